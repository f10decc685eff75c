package com.cynonor.goodreels.utils;

import android.util.Log;

public class LogUtils {

    /**
     * Defaults to true, so output appears until setDebug(false) is called.
     */
    private static boolean debuggable = true;

    private static String medPrefix = "MED====> ";
    private static String fileName;
    private static String methodName;
    private static int lineNumber;

    private LogUtils() {
    }

    public static boolean isDebuggable() {
        return debuggable;
    }

    private static String createLog(String log) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(methodName);
        // The result reads, for example, "onCreate:  (MainActivity.java:42)  message".
        buffer.append(":  (").append(fileName).append(":").append(lineNumber).append(")  ");
        buffer.append(log);

        return buffer.toString();
    }

    /**
     * Index 0 is the log method that created the Throwable, so index 1 is its caller. This is why
     * the Throwable must be made inside each public method, not in a helper.
     */
    private static void getMethodNames(StackTraceElement[] sElements) {
        fileName = sElements[1].getFileName();
        methodName = sElements[1].getMethodName();
        lineNumber = sElements[1].getLineNumber();
    }

    public static void e(String message) {
        if (!isDebuggable())
            return;

        // Throwable instance must be created before any methods
        getMethodNames(new Throwable().getStackTrace());
        Log.e(fileName, createLog(message));  //Error日志
    }

    public static void i(String message) {
        if (!isDebuggable())
            return;

        // Throwable instance must be created before any methods
        getMethodNames(new Throwable().getStackTrace());
        Log.i(fileName, createLog(message));  //Info日志
    }

    public static void d(String message) {
        if (!isDebuggable())
            return;

        // Throwable instance must be created before any methods
        getMethodNames(new Throwable().getStackTrace());
        Log.d(fileName, createLog(message));  //Debug日志
    }

    public static void v(String message) {
        if (!isDebuggable())
            return;

        // Throwable instance must be created before any methods
        getMethodNames(new Throwable().getStackTrace());
        Log.v(fileName, createLog(message));  //Verbose日志
    }

    public static void w(String message) {
        if (!isDebuggable())
            return;

        // Throwable instance must be created before any methods
        getMethodNames(new Throwable().getStackTrace());
        Log.w(fileName, createLog(message));  //Warn日志
    }

    public static void wtf(String message) {
        if (!isDebuggable())
            return;

        // Throwable instance must be created before any methods
        getMethodNames(new Throwable().getStackTrace());
        Log.wtf(fileName, createLog(message));  //wtf日志
    }

    public static void med(String message) {
        if (!isDebuggable())
            return;

        // Throwable instance must be created before any methods
        getMethodNames(new Throwable().getStackTrace());
        // The prefix lets these entries be filtered apart from ordinary debug logs.
        Log.d(medPrefix + fileName, createLog(message));  //Debug日志
    }


    /**
     * 设置Debug状态
     */
    public static void setDebug(boolean ifDebug) {
        debuggable = ifDebug;
    }


    /**
     * 打印超长文本
     */
    public static void logLongMsg(String tag, String msg) {
        if(!isDebuggable()) {
            return;
        }
        if(tag == null || tag.length() == 0
                || msg == null || msg.length() == 0)
            return;

        // Each chunk is 3 * 1024 = 3072 chars, below logcat's per-entry limit of about 4 KB. For
        // example, 7000 chars print as 3072, 3072 and 856.
        long segmentSize = 3 * 1024;
        long length = msg.length();
        if (length <= segmentSize ) {// 长度小于等于限制直接打印
            Log.e(tag, msg);
        }else {
            while (msg.length() > segmentSize ) {// 循环分段打印日志
                String logContent = msg.substring(0, (int) segmentSize );
                msg = msg.substring((int) segmentSize);
                Log.e(tag, logContent);
            }
            Log.e(tag, msg);// 打印剩余日志
        }
    }
}
