/*
 * Thin wrappers over the Reflect library's method and field finders that copy each result list
 * into a HashSet, which drops duplicates and any ordering.
 */
package xyz.lorvinex.util;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lombok.experimental.UtilityClass;

import org.pacesys.reflect.Reflect;
import org.pacesys.reflect.types.Predicate;

@UtilityClass
public final class ReflectionUtil {

    @SafeVarargs
    public static Set<Method> getMethods(Reflect.MethodType methodType, Class<?> clazz, Class<? extends Annotation>... annotations) {
        // methodType picks which kind of methods the finder scans before the annotation filter is
        // applied.
        Reflect.MethodFinder methodFinder = Reflect.on(clazz).methods(methodType);
        List<Method> methods = methodFinder.annotatedWith(annotations);
        return new HashSet<>(methods);
    }

    public static Set<Method> getMethods(Reflect.MethodType methodType, Class<?> clazz, Predicate<Method> predicate) {
        Reflect.MethodFinder methodFinder = Reflect.on(clazz).methods(methodType);
        // The predicate alone decides which methods are kept, with no annotation filter.
        List<Method> methods = methodFinder.match(predicate);
        return new HashSet<>(methods);
    }

    @SafeVarargs
    public static Set<Field> getFields(Class<?> clazz, Class<? extends Annotation>... annotations) {
        Reflect.FieldFinder fieldFinder = Reflect.on(clazz).fields();
        // A call with no annotation types returns every field the finder reports rather than
        // filtering.
        List<Field> fields = annotations.length == 0 ? fieldFinder.all() : fieldFinder.annotatedWith(annotations);
        return new HashSet<>(fields);
    }
}
