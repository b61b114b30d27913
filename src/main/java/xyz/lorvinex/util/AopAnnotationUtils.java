/*
 * Finds annotations of one type that apply to a method or a class, with meta-annotations merged by
 * Spring's AnnotatedElementUtils. A method's result joins its declaring class's annotations with
 * the method's own and is cached per annotation type and method, while a class lookup is computed
 * again on each call.
 */
package xyz.lorvinex.util;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.experimental.UtilityClass;

import org.springframework.core.annotation.AnnotatedElementUtils;
import org.springframework.util.ClassUtils;

@UtilityClass
public final class AopAnnotationUtils {

    // Resolved annotations, keyed by annotation type and then by method
    private static final Map<Class<?>, Map<Method, List<Annotation>>> annotationCache = new ConcurrentHashMap<>();

    public static <T extends Annotation> List<T> getApplicableAnnotations(Method method, Class<T> annotation) {
        // The inner map is made once per annotation type, and computeIfAbsent on both concurrent
        // maps gives parallel callers one shared entry per key.
        Map<Method, List<Annotation>> methodCache = annotationCache.computeIfAbsent(annotation, a -> new ConcurrentHashMap<>());
        List<Annotation> annotations = methodCache.computeIfAbsent(method, m -> {
            // getUserClass unwraps a CGLIB-generated subclass, so the class the user declared is
            // the one searched.
            Class<?> declaringClass = ClassUtils.getUserClass(method.getDeclaringClass());
            Set<T> methodAnnotations = AnnotatedElementUtils.findAllMergedAnnotations(method, annotation);
            Set<T> classAnnotations = AnnotatedElementUtils.findAllMergedAnnotations(declaringClass, annotation);
            // Class annotations come first and method annotations after them, and an empty result
            // is cached like any other.
            return Collections.unmodifiableList(Stream.concat(classAnnotations.stream(), methodAnnotations.stream()).collect(Collectors.toList()));
        });
        return (List<T>) annotations;
    }

    public static <T extends Annotation> Set<T> getApplicableAnnotations(Class<?> clazz, Class<T> annotation) {
        return AnnotatedElementUtils.findAllMergedAnnotations(clazz, annotation);
    }
}
