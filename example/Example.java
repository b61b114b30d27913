/*
 * Runs the library's lookups against the nested classes and prints one line for each result. The
 * lines cover whether a class counts as injectable, how many @NoProxy annotations apply to a
 * method, which @NoProxy methods each MethodType yields, instance methods picked by a name test,
 * and fields with and without an annotation filter.
 */
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Member;
import java.util.Collection;
import java.util.stream.Collectors;

import org.pacesys.reflect.Reflect.MethodType;

import xyz.lorvinex.Injectable;
import xyz.lorvinex.aop.NoProxy;
import xyz.lorvinex.stereotype.Bootstrapper;
import xyz.lorvinex.stereotype.ContextBootstrapper;
import xyz.lorvinex.util.AopAnnotationUtils;
import xyz.lorvinex.util.ReflectionUtil;

/**
 * Prints one line for each job of the library, computed by its own calls on the small classes below.
 */
public class Example {

    /**
     * Runtime retention is what lets getFields see this annotation through reflection.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @interface Setting {
    }

    @Bootstrapper
    static class AppBootstrapper {
    }

    /**
     * Carries no annotation of its own, but the SubBoot test expects a subclass like this to count
     * as injectable through its superclass.
     */
    static class CustomBootstrapper extends AppBootstrapper {
    }

    @ContextBootstrapper
    @NoProxy
    static class Context {

        @Setting
        String name;

        int counter;

        @NoProxy
        static void init() {
        }

        @NoProxy
        void refresh() {
        }

        void close() {
        }
    }

    public static void main(String[] args) throws Exception {
        // Example has no stereotype annotation, so like Plain in the tests it prints false.
        for (Class<?> type : new Class<?>[] {AppBootstrapper.class, CustomBootstrapper.class, Context.class, Example.class}) {
            boolean injectable = !AopAnnotationUtils.getApplicableAnnotations(type, Injectable.class).isEmpty();
            System.out.println("injectable " + type.getSimpleName() + ": " + injectable);
        }
        System.out.println("@NoProxy on refresh: " + AopAnnotationUtils.getApplicableAnnotations(Context.class.getDeclaredMethod("refresh"), NoProxy.class).size()
                + ", on close: " + AopAnnotationUtils.getApplicableAnnotations(Context.class.getDeclaredMethod("close"), NoProxy.class).size());
        // Following the ReflectionUtil test, STATIC gives [init], INSTANCE gives [refresh] and ALL
        // gives [init, refresh].
        for (MethodType methodType : MethodType.values()) {
            System.out.println(methodType + " @NoProxy methods: " + names(ReflectionUtil.getMethods(methodType, Context.class, NoProxy.class)));
        }
        // Only close matches, since init is static and refresh does not start with c.
        System.out.println("instance methods starting with c: " + names(ReflectionUtil.getMethods(MethodType.INSTANCE, Context.class, m -> m.getName().startsWith("c"))));
        System.out.println("@Setting fields: " + names(ReflectionUtil.getFields(Context.class, Setting.class)) + ", all fields: " + names(ReflectionUtil.getFields(Context.class)));
    }

    /**
     * Sorting makes each line's order independent of reflection order, and an empty collection
     * prints as "[]".
     */
    private static String names(Collection<? extends Member> members) {
        return members.stream().map(Member::getName).sorted().collect(Collectors.joining(", ", "[", "]"));
    }
}
