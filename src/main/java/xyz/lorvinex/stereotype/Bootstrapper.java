package xyz.lorvinex.stereotype;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import xyz.lorvinex.Injectable;

/**
 * Indicates that the annotated class provides Quartz bootstrapping configuration.
 *
 * <p>This stereotype is meta-annotated with {@code @Injectable},
 * and is intended to identify user-defined bootstrap configuration classes which are
 * specific to the context creation process in Quartz.
 *
 * <p>The annotation is inherited, allowing subclasses to inherit bootstrapper behavior.
 */
@Injectable
@Inherited
@Documented
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Bootstrapper {
}
