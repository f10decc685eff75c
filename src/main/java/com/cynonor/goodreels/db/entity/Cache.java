/*
 * Plain data holder for one cache row. It is filled either through the all-fields constructor or,
 * after the no-argument constructor, field by field through the setters.
 */
package com.cynonor.goodreels.db.entity;

/**
 * One row of the key-value cache: the JSON data stored under a key, when it was written and how
 * long (ms) it stays valid; an expireTime of 0 or less counts as already expired.
 */
public class Cache {

    private String key;
    private String data;
    /**
     * Boxed, so it can be null when the no-argument constructor is used and the field is never
     * set.
     */
    private Long createTime;
    /**
     * Primitive, so a Cache made with the no-argument constructor starts at 0, which the rule
     * above treats as already expired.
     */
    private long expireTime;

    public Cache(String key, String data, Long createTime, long expireTime) {
        this.key = key;
        this.data = data;
        this.createTime = createTime;
        this.expireTime = expireTime;
    }

    public Cache() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }
}
