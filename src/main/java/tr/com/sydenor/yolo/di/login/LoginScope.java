/*
 * Declares a javax.inject scope annotation, kept at runtime, under which Dagger holds one instance
 * of each binding marked with it per component that carries the scope.
 */
package tr.com.sydenor.yolo.di.login;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface LoginScope {}
