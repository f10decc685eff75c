/*
 * Generic reply envelope. It wraps the typed payload with status, message, server time and caller
 * location.
 */
package com.lib.http.model;

/**
 * The envelope of every reply: status 0 is success and data holds the payload; any other status
 * is an answered failure with its message. timestamp is the server clock in milliseconds, path the
 * request path without the service prefix, ip and prov where the server saw the caller.
 */
public class BaseEntity<T> {
    /**
     * int defaults to 0, so a reply that carries no status field counts as a success in
     * isSuccess().
     */
    private int status;
    private String message;
    private T data;
    /**
     * Public as well as exposed through getTimestamp, so it can be read or set directly.
     */
    public long timestamp;
    private String path;
    private String ip;
    private String prov;

    public boolean isSuccess() {
        return status == 0;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return message;
    }

    public T getData() {
        return data;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getPath() {
        return path;
    }

    public String getIp() {
        return ip;
    }

    public String getProv() {
        return prov;
    }

    @Override
    public String toString() {
        // Leaves out ip and prov.
        return "BaseEntity{status=" + status + ", message=" + message + ", path=" + path
                + ", timestamp=" + timestamp + ", data=" + data + "}";
    }
}
