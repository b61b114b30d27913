/*
 * Checks ReflectionUtil against Service, which mixes static and instance methods and annotated and
 * plain fields. It tests that annotation-filtered getMethods follows the MethodType and that
 * getMethods also takes a predicate. It also tests that getFields keeps fields carrying any listed
 * annotation, or returns every declared field when given none.
 */
package xyz.lorvinex.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Method;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.pacesys.reflect.Reflect.MethodType;

import xyz.lorvinex.aop.NoProxy;

import static org.junit.jupiter.api.Assertions.assertEquals;

class ReflectionUtilTest {

    @Retention(RetentionPolicy.RUNTIME)
    @interface Inject {
    }

    @Retention(RetentionPolicy.RUNTIME)
    @interface Value {
    }

    static class Service {

        @Inject
        Object dependency;

        @Value
        String name;

        int counter;

        @NoProxy
        static void startStatic() {
        }

        @NoProxy
        void startInstance() {
        }

        void stop() {
        }
    }

    @Test
    void methodsByAnnotationFollowTheMethodType() throws Exception {
        Method startStatic = Service.class.getDeclaredMethod("startStatic");
        Method startInstance = Service.class.getDeclaredMethod("startInstance");
        assertEquals(Set.of(startStatic), ReflectionUtil.getMethods(MethodType.STATIC, Service.class, NoProxy.class));
        assertEquals(Set.of(startInstance), ReflectionUtil.getMethods(MethodType.INSTANCE, Service.class, NoProxy.class));
        // ALL returns the union of the STATIC and INSTANCE results.
        assertEquals(Set.of(startStatic, startInstance), ReflectionUtil.getMethods(MethodType.ALL, Service.class, NoProxy.class));
    }

    @Test
    void methodsByPredicate() throws Exception {
        // The start prefix also matches startStatic, which INSTANCE leaves out.
        assertEquals(Set.of(Service.class.getDeclaredMethod("startInstance")),
                ReflectionUtil.getMethods(MethodType.INSTANCE, Service.class, m -> m.getName().startsWith("start")));
    }

    @Test
    void fieldsByAnyAnnotationOrAllWithoutOne() throws Exception {
        Set<?> annotated = Set.of(Service.class.getDeclaredField("dependency"), Service.class.getDeclaredField("name"));
        // A field needs only one of the listed annotations, so dependency and name match and the
        // unannotated counter does not.
        assertEquals(annotated, ReflectionUtil.getFields(Service.class, Inject.class, Value.class));
        // With no annotation arguments the filter drops nothing, so counter is included.
        assertEquals(Set.of(Service.class.getDeclaredFields()), ReflectionUtil.getFields(Service.class));
    }
}
