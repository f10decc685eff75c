/*
 * Counts scheduling calls per call site, keyed as ShortClassName#method from the current thread's
 * stack. recordSource resolves the key and increments its AtomicInteger in a concurrent map capped
 * near 128 keys. The comparator and formatter sort those entries by descending count and print
 * them as a list. install has an empty body, and dumpSourceStats always returns an empty string.
 */
package com.cynonor.goodreels.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class RxJavaScheduleMonitor {
    public static final ConcurrentHashMap<String, AtomicInteger> sourceCounts = new ConcurrentHashMap<>();
    private static final int MAX_SOURCES = 128;

    public static void install() {
    }

    public static String dumpSourceStats(int limit) {
        return "";
    }

    private static int compareSourceEntries(Map.Entry<String, AtomicInteger> left,
                                            Map.Entry<String, AtomicInteger> right) {
        // Sorts by descending count: left 3 and right 7 give 4, which places right first.
        return right.getValue().get() - left.getValue().get();
    }

    private static void appendSourceEntry(StringBuilder builder, Map.Entry<String, AtomicInteger> entry) {
        if (builder.length() > 0) {
            builder.append(", ");
        }
        builder.append(entry.getKey()).append('=').append(entry.getValue().get());
    }

    private static void recordSource() {
        String source = resolveScheduleSource();
        // Past 128 distinct keys, new call sites are folded into "other", which can itself become
        // one further key.
        if (sourceCounts.size() >= MAX_SOURCES && !sourceCounts.containsKey(source)) {
            source = "other";
        }
        sourceCounts.computeIfAbsent(source, ignored -> new AtomicInteger()).incrementAndGet();
    }

    private static String resolveScheduleSource() {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        StackTraceElement fallback = null;
        for (StackTraceElement element : stack) {
            String className = element.getClassName();
            if (shouldSkip(className)) {
                continue;
            }
            if (fallback == null) {
                fallback = element;
            }
            // The first app or com.lib. frame wins. Failing that, the first non-skipped frame is
            // used, and "unknown" is returned only if every frame was skipped.
            if (className.startsWith("com.cynonor.goodreels")
                    || className.startsWith("com.lib.")) {
                return shortClassName(className) + "#" + element.getMethodName();
            }
        }
        if (fallback != null) {
            return shortClassName(fallback.getClassName()) + "#" + fallback.getMethodName();
        }
        return "unknown";
    }

    private static String shortClassName(String className) {
        int idx = className.lastIndexOf('.');
        // "com.a.Foo" becomes "Foo", and a name without a dot is returned whole.
        return idx >= 0 ? className.substring(idx + 1) : className;
    }

    private static boolean shouldSkip(String className) {
        // Skips the monitor's own frames, thread and VM stack plumbing, RxJava internals and
        // ThreadMonitor, so the key names the real caller.
        return className == null
                || className.startsWith(RxJavaScheduleMonitor.class.getName())
                || className.startsWith("java.lang.Thread")
                || className.startsWith("dalvik.system.VMStack")
                || className.startsWith("io.reactivex.")
                || className.startsWith("com.cynonor.goodreels.utils.ThreadMonitor");
    }
}
