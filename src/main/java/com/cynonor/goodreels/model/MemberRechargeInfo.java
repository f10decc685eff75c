/*
 * Holds one serializable flag, showMemberCenter, read through its getter and false unless set.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class MemberRechargeInfo implements Serializable {
    private boolean showMemberCenter;

    public boolean isShowMemberCenter() {
        return showMemberCenter;
    }
}
