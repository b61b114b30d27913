package xyz.lorvinex.aop;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation used to exclude the target class or method from being proxied.
 * This can be applied to classes or methods to ensure that they are not eligible for AOP proxying,
 * even if other conditions would normally allow proxying.
 */
@Documented
@Target({ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface NoProxy {
}
