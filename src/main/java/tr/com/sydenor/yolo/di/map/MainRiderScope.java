package tr.com.sydenor.yolo.di.map;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Identifies a type that the annotated with scope lives
 * as long as the main rider.
 */
@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface MainRiderScope {
}
