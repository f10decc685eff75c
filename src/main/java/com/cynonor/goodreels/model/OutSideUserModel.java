/*
 * Read-only holder of three flags and a UserInfo; with no setters, the values change only through
 * reflection, and getUser returns null when no user was set.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class OutSideUserModel implements Serializable {
    private boolean needSwitch;
    private boolean popUp;
    private boolean sameDevice;
    private UserInfo user;

    public UserInfo getUser() {
        return user;
    }

    public boolean isNeedSwitch() {
        return needSwitch;
    }

    public boolean isPopUp() {
        return popUp;
    }

    public boolean isSameDevice() {
        return sameDevice;
    }
}
