/*
 * Schedules and runs a WorkManager background job that uploads buffered group logs through
 * NRGroupLog. enqueueWork builds a one-time request that needs a connected network, waits one
 * minute and runs under the unique name log_upload_work, so it replaces any pending one. When the
 * app is closing, it also enqueues an undelayed extra request outside that name. cancelWork
 * cancels only the unique-named job. When WorkManager runs either request, doWork checks
 * connectivity, calls flushImmediately, and asks for a retry only if an exception escapes.
 */
package com.cynonor.goodreels.log.grouplog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.cynonor.goodreels.utils.LogUtils;
import com.cynonor.goodreels.utils.NRNetworkUtils;

import java.util.concurrent.TimeUnit;

public class NRUploadWorker extends Worker {

    public NRUploadWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    /**
     * 取消后台任务
     */
    public static void cancelWork(Context context) {
        try {
            // The name must match the one used in enqueueWork; the extra undelayed request from an
            // app-close call has no name and is not cancelled here.
            WorkManager.getInstance(context).cancelUniqueWork("log_upload_work");

            if (LogUtils.isDebuggable()) {
                LogUtils.e("[NRGroupLog] 取消后台上报任务");
            }
        } catch (Throwable e) {

            if (LogUtils.isDebuggable()) {
                LogUtils.e("[NRGroupLog] exception : " + e.getMessage());
            }


        }
    }

    /**
     * 发起后台任务
     */
    public static void enqueueWork(Context context, boolean isAppClose) {


        try {
            // Only connectivity is required; battery, charging and storage are explicitly not
            // required, so the job can run in any device state once a network is up.
            Constraints constraints = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .setRequiresBatteryNotLow(false)
                    .setRequiresCharging(false)
                    .setRequiresStorageNotLow(false)
                    .build();

            // The one-minute delay, combined with REPLACE below, means repeated calls keep pushing
            // the upload back until one minute passes without a new call.
            OneTimeWorkRequest uploadWorkRequest =
                    new OneTimeWorkRequest.Builder(NRUploadWorker.class)
                            .setInitialDelay(1, TimeUnit.MINUTES)
                            .setConstraints(constraints)
                            .build();

            WorkManager workManager = WorkManager.getInstance(context);
            // REPLACE cancels a still-pending request with the same name, so at most one delayed
            // upload is queued under this name.
            workManager.enqueueUniqueWork(
                    "log_upload_work",
                    ExistingWorkPolicy.REPLACE, // 替换已有任务
                    uploadWorkRequest
            );

            if (LogUtils.isDebuggable()) {
                LogUtils.e("[NRGroupLog] 创建一次性工作请求");
            }

            // On app close a second request without delay is added as a backup, in case the
            // delayed one is replaced or runs too late.
            if (isAppClose) {
                // 立即执行
                OneTimeWorkRequest backupWork =
                        new OneTimeWorkRequest.Builder(NRUploadWorker.class)
                                .setConstraints(constraints)
                                .build();

                // Plain enqueue, not unique, so this request is neither replaced by later
                // enqueueWork calls nor removed by cancelWork.
                workManager.enqueue(backupWork);
            }


        } catch (Throwable e) {

            if (LogUtils.isDebuggable()) {
                LogUtils.e("[NRGroupLog] e : " + e.getMessage());
            }


        }
    }


    @NonNull
    @Override
    public Result doWork() {
        try {

            // Without a network the job reports success rather than retry, so WorkManager does not
            // reschedule it; the next enqueueWork call is what triggers another attempt.
            if (!NRNetworkUtils.isNetworkAvailable(getApplicationContext())) {
                if (LogUtils.isDebuggable()) {
                    LogUtils.e("[NRGroupLog] isNetworkAvailable false");
                }

                return Result.success();
            }

            if (LogUtils.isDebuggable()) {
                LogUtils.e("[NRGroupLog] 执行上报逻辑开始");
            }
            NRGroupLog.getInstance().flushImmediately();
            if (LogUtils.isDebuggable()) {
                LogUtils.e("[NRGroupLog] 执行上报逻辑完毕");
            }
            return Result.success();
        } catch (Exception e) {
            if (LogUtils.isDebuggable()) {
                LogUtils.e("[NRGroupLog] doWork error: " + e.getMessage());
            }

            // Only an exception leads to retry, and WorkManager then reruns the job with its
            // backoff policy.
            return Result.retry();
        }

    }
}
