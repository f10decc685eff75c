/*
 * Consumer loop that takes tasks from the shared NRTaskManager queue and hands each to a
 * single-thread executor. Queued work therefore runs one task at a time, in queue order, on the
 * NR.TaskExecuteThread thread. While stopped is false the loop waits on take; once it is true, the
 * loop drains the rest with poll and shuts the executor down.
 */
package com.cynonor.goodreels.log.grouplog;

import com.cynonor.goodreels.utils.LogUtils;
import com.cynonor.goodreels.utils.ThreadFactoryUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class NRTaskManagerThread implements Runnable {
    public NRTaskManager taskManager;

    // 是否应该停止
    public boolean stopped;

    public ExecutorService executor;

    public NRTaskManagerThread() {
        stopped = false;
        try {
            taskManager = NRTaskManager.getInstance();
            // One core and one maximum thread over an unbounded queue, so tasks never run at the
            // same time and are not rejected for lack of capacity.
            executor = new ThreadPoolExecutor(1, 1,
                    0L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(),
                    new ThreadFactory() {
                        @Override
                        public Thread newThread(Runnable runnable) {
                            return ThreadFactoryUtils.newSmallStackThread(runnable, NRTaskManager.ThreadNameConstants.THREAD_TASK_EXECUTE);
                        }
                    });
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    @Override
    public void run() {
        try {
            // stopped is checked once per task, and take waits, so a change is noticed only after
            // the next task arrives.
            while (!stopped) {
                Runnable task = taskManager.take();
                // A null task from an interrupted take makes execute throw; the catch below logs
                // it, and the consumer loop ends.
                executor.execute(task);
            }

            while (true) {
                Runnable task = taskManager.poll();
                if (task != null) {
                    executor.execute(task);
                } else {
                    break;
                }
            }

            executor.shutdown();
        }
        catch(Exception e){
            LogUtils.e(e.getMessage());
        }
    }
}
