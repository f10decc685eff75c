/*
 * Holds a download's status and byte counts, each starting at -1.
 */
package com.cynonor.goodreels.bookload;

/**
 * describe：文件下载时、状态跟下载进度
 */

public class DownLoadFileBean {
    public int status = -1;
    public long downloadedBytes = -1L;
    public long totalBytes = -1L;
}
