/*
 * Scope annotation kept at runtime; bindings and components marked with it share one instance per
 * component instance.
 */
package tr.com.sydenor.yolo.di.help;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface HelpScope {

}
