/*
 * Runtime-retained scope annotation: bindings marked with it keep one instance per component
 * bearing it.
 */
package tr.com.sydenor.yolo.di.settings;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope @Documented @Retention(RetentionPolicy.RUNTIME) public @interface SettingsScope {
}
