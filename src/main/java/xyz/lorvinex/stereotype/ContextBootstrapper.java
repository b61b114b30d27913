package xyz.lorvinex.stereotype;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import xyz.lorvinex.Injectable;

/**
 * Indicates that the annotated class is a context bootstrapper for Quartz.
 *
 * <p>This stereotype is meta-annotated with {@link Injectable} and is meant
 * to be used on classes responsible for initializing or customizing
 * the application context during startup.
 *
 * <p>The annotation is inherited, allowing subclasses to inherit the context bootstrapper role,
 * and is itself annotated with {@code @Inherited} and {@code @Documented} for visibility and tooling.
 */
@Injectable
@Inherited
@Documented
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ContextBootstrapper {
}
