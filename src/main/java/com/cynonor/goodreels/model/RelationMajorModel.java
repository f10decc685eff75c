/*
 * Holds one related entry: names, an image reference in avator, an entity id, an int gender code
 * and relationBookCnt. It has getters only, so both ints read 0 until filled.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class RelationMajorModel implements Serializable {
    private String avator;
    private String entityId;
    private int gender;
    private String majorName;
    private int relationBookCnt;
    private String roleName;

    public String getAvator() {
        return avator;
    }

    public String getEntityId() {
        return entityId;
    }

    public int getGender() {
        return gender;
    }

    public String getMajorName() {
        return majorName;
    }

    public int getRelationBookCnt() {
        return relationBookCnt;
    }

    public String getRoleName() {
        return roleName;
    }
}
