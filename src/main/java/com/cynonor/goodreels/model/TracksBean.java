/*
 * Serializable data holder pairing one match record with an untyped not-matched value; callers
 * fill it through setters and read it back through getters, with no checks in between. The nested
 * record keeps its integer ids at -1 until set, so an unset id differs from zero.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class TracksBean implements Serializable {

    /**
     * Null until setMatch runs; getMatch returns the same instance, so edits to it show through
     * this bean.
     */
    private MatchBean match;
    /**
     * Typed as Object, so any value is accepted and readers must check and cast it themselves.
     */
    private Object notMatchList;

    public MatchBean getMatch() {
        return match;
    }

    public Object getNotMatchList() {
        return notMatchList;
    }

    public void setMatch(MatchBean match) {
        this.match = match;
    }

    public void setNotMatchList(Object notMatchList) {
        this.notMatchList = notMatchList;
    }

    /**
     * Static nested, so instances exist without an outer bean; it must stay Serializable for the
     * outer match field to serialize.
     */
    public static class MatchBean implements Serializable {

        /**
         * Starts at -1, as do userSetId and groupId, while the String fields start null; a getter
         * returning -1 means its setter never ran or received -1.
         */
        private int confId=-1;
        private int userSetId=-1;
        private String userSetName;
        private String resourceId;
        private String resourceName;
        private String groupName;
        private int groupId=-1;

        public int getConfId() {
            return confId;
        }

        public int getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getResourceId() {
            return resourceId;
        }

        public String getResourceName() {
            return resourceName;
        }

        public int getUserSetId() {
            return userSetId;
        }

        public String getUserSetName() {
            return userSetName;
        }

        public void setConfId(int confId) {
            this.confId = confId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        public void setResourceName(String resourceName) {
            this.resourceName = resourceName;
        }

        public void setUserSetId(int userSetId) {
            this.userSetId = userSetId;
        }

        public void setUserSetName(String userSetName) {
            this.userSetName = userSetName;
        }
    }
}
