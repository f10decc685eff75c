/*
 * Serializable ad-free rights state held in three public fields that are read and written
 * directly.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class UserAdFreeRightsInfo implements Serializable {
    public boolean adFreeTaskModeSwitch;
    public int remainSeconds;
    public int userRightStatus;
}
