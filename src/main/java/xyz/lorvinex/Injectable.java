package xyz.lorvinex;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Indicates that the annotated type is a Quartz-managed component.
 *
 * <p>The annotation does not imply any specific Spring role or behavior.
 * Instead, it serves as a Quartz-specific marker to identify types
 * that should be considered for inclusion in the application context.
 *
 * <p>This annotation is intended for use on types.
 *
 * <p>The presence of {@code @Injectable} does not affect the inheritance of annotations.
 * If annotation inheritance is desired, {@link java.lang.annotation.Inherited} or
 * {@link org.springframework.core.annotation.AnnotatedElementUtils#findMergedAnnotation}
 * can be used at runtime.
 */
@Documented
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Injectable {
}
