/*
 * Builds unstarted threads that request a 256 KB stack, and factories that name them by prefix
 * plus a running number.
 */
package com.cynonor.goodreels.utils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadFactoryUtils {

    /**
     * 按 [namePrefix]+序号 命名的小栈线程工厂。
     */
    public static ThreadFactory namedSmallStack(String namePrefix) {
        // Each factory has its own counter, and numbering starts at 1.
        AtomicInteger seq = new AtomicInteger();
        return r -> newSmallStackThread(r, namePrefix + seq.incrementAndGet());
    }

    /**
     * 构造一个栈大小为 256KB 的线程（不启动）。
     */
    public static Thread newSmallStackThread(Runnable r, String name) {
        return new Thread(null, r, name, 262144L);
    }
}
