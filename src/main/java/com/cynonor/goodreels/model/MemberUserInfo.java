/*
 * Serializable pair of public strings, avatar and desc, both null until assigned.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class MemberUserInfo implements Serializable {
    public String avatar;
    public String desc;
}
