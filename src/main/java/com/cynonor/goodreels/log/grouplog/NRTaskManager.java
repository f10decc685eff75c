/*
 * Holds one shared, unbounded FIFO queue of Runnables that NRGroupLog fills and
 * NRTaskManagerThread drains. enqueue does not wait for space, take waits until a task is
 * available, and poll returns null at once when the queue is empty. Each method logs and swallows
 * exceptions, so an interrupted take returns null.
 */
package com.cynonor.goodreels.log.grouplog;

import com.cynonor.goodreels.utils.LogUtils;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Task任务队列
 */
public class NRTaskManager {
    public static volatile NRTaskManager instance = null;

    /**
     * Thread names handed to ThreadFactoryUtils for the queue consumer thread and the executor
     * thread.
     */
    public interface ThreadNameConstants {
        String THREAD_TASK_QUEUE = "NR.TaskQueueThread";
        String THREAD_TASK_EXECUTE = "NR.TaskExecuteThread";
    }

    public final LinkedBlockingQueue<Runnable> queue;

    public NRTaskManager() {
        // 是否需要限制其大小？
        queue = new LinkedBlockingQueue<Runnable>();
    }

    /**
     * synchronized, so concurrent first callers all receive the same instance.
     */
    public static synchronized NRTaskManager getInstance() {
        try {
            if (instance == null) {
                instance = new NRTaskManager();
            }
        } catch (Exception e) {
            LogUtils.e("takeTrackEventTask error:" + e.getMessage());
        }

        return instance;
    }

    public void enqueue(Runnable task) {
        try {
            queue.put(task);
        } catch (Exception e) {
            LogUtils.e("takeTrackEventTask error:" + e.getMessage());
        }
    }

    public Runnable poll() {
        Runnable task = null;
        try {
            task = queue.poll();
        } catch (Exception e) {
            LogUtils.e("takeTrackEventTask error:" + e.getMessage());
        }

        return task;
    }

    public Runnable take() {
        Runnable task = null;
        try {
            task = queue.take();
        } catch (Exception e) {
            LogUtils.e("takeTrackEventTask error:" + e.getMessage());
        }

        return task;
    }
}
