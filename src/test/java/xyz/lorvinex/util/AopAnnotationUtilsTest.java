/*
 * Checks AopAnnotationUtils.getApplicableAnnotations against small nested fixtures. Each
 * stereotype annotation must make a class injectable, including through a superclass. A method's
 * applicable list must put the class-level annotation before the method's own. Lookups of
 * different annotation types on one method must not mix, and repeated calls must return one
 * shared, unmodifiable list.
 */
package xyz.lorvinex.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Method;
import java.util.List;

import org.junit.jupiter.api.Test;

import xyz.lorvinex.Injectable;
import xyz.lorvinex.aop.NoProxy;
import xyz.lorvinex.stereotype.Bootstrapper;
import xyz.lorvinex.stereotype.ContextBootstrapper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class AopAnnotationUtilsTest {

    /**
     * A second runtime-visible annotation type, so one method can carry two annotations for the
     * cache-key test.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @interface Traced {
    }

    @Bootstrapper
    static class Boot {
    }

    /**
     * Has no annotation itself, so passing here means a class can count as injectable through the
     * stereotype on its superclass.
     */
    static class SubBoot extends Boot {
    }

    @ContextBootstrapper
    static class ContextBoot {
    }

    @NoProxy
    static class Unproxied {

        @NoProxy
        void annotated() {
        }

        void plain() {
        }
    }

    static class Plain {

        @NoProxy
        @Traced
        void both() {
        }

        void none() {
        }
    }

    @Test
    void stereotypesAreInjectable() {
        // Each stereotype type must yield exactly one Injectable, and the type name is the failure
        // message so a failing case shows which class broke.
        for (Class<?> type : List.of(Boot.class, SubBoot.class, ContextBoot.class)) {
            assertEquals(1, AopAnnotationUtils.getApplicableAnnotations(type, Injectable.class).size(), type.getName());
        }
        assertTrue(AopAnnotationUtils.getApplicableAnnotations(Plain.class, Injectable.class).isEmpty());
    }

    @Test
    void classAnnotationComesBeforeMethodAnnotation() throws Exception {
        Method annotated = Unproxied.class.getDeclaredMethod("annotated");
        NoProxy onClass = Unproxied.class.getAnnotation(NoProxy.class);
        List<NoProxy> applicable = AopAnnotationUtils.getApplicableAnnotations(annotated, NoProxy.class);
        // Both are equal as values, so the order shows only in which instance stands where.
        assertEquals(2, applicable.size());
        assertSame(onClass, applicable.get(0));
        assertSame(annotated.getAnnotation(NoProxy.class), applicable.get(1));
        List<NoProxy> plain = AopAnnotationUtils.getApplicableAnnotations(Unproxied.class.getDeclaredMethod("plain"), NoProxy.class);
        assertEquals(1, plain.size());
        assertSame(onClass, plain.get(0));
        // Neither none nor its class Plain carries @NoProxy, so the list is empty.
        assertTrue(AopAnnotationUtils.getApplicableAnnotations(Plain.class.getDeclaredMethod("none"), NoProxy.class).isEmpty());
    }

    @Test
    void cacheIsKeyedByAnnotationType() throws Exception {
        Method both = Plain.class.getDeclaredMethod("both");
        // If results were cached only by method, the second lookup on both would return this
        // @NoProxy list instead of the @Traced one.
        assertEquals(List.of(both.getAnnotation(NoProxy.class)), AopAnnotationUtils.getApplicableAnnotations(both, NoProxy.class));
        assertEquals(List.of(both.getAnnotation(Traced.class)), AopAnnotationUtils.getApplicableAnnotations(both, Traced.class));
    }

    @Test
    void cachedListIsSharedAndUnmodifiable() throws Exception {
        Method annotated = Unproxied.class.getDeclaredMethod("annotated");
        List<NoProxy> first = AopAnnotationUtils.getApplicableAnnotations(annotated, NoProxy.class);
        // Same instance, not merely an equal list, so the result is cached rather than rebuilt on
        // each call.
        assertSame(first, AopAnnotationUtils.getApplicableAnnotations(annotated, NoProxy.class));
        // Because the cached list is shared between callers, it must reject changes.
        assertThrows(UnsupportedOperationException.class, first::clear);
    }
}
