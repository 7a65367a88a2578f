/*
 * Declares a runtime-retained Dagger scope annotation that ties scoped bindings to one component
 * instance.
 */
package tr.com.sydenor.yolo.di.profile;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ProfileScope {}
