/*
 * Holds an id, a priority, an integer type, log text, a creation time and a public failsTimes
 * counter. Instances are ordered by priority alone, so lower values come first when sorted.
 */
package com.cynonor.goodreels.db.entity;

public class Events implements Comparable<Events> {

    public int priority = 0;
    private Long id;
    public int type;
    private String log;
    private long createTime = 0;

    /**
     * Not set by either constructor, so it starts at 0.
     */
    public int failsTimes = 0;

    public Events(Long id, int priority, int type, String log, long createTime) {
        this.id = id;
        this.priority = priority;
        this.type = type;
        this.log = log;
        this.createTime = createTime;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public Long getId() {
        return this.id;
    }

    public String getLog() {
        return this.log;
    }

    public int getPriority() {
        return this.priority;
    }

    public int getType() {
        return this.type;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Subtracting the priorities gives the order: priority 1 against 3 yields -2, so the first
     * sorts ahead. createTime is ignored, so equal priorities compare as 0.
     */
    @Override
    public int compareTo(Events o) {
        return this.priority - o.priority;
    }

    public Events() {
    }
}
