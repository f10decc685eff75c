/*
 * Pairs a push authorization task int with a WebNotifyAuthorizeVo object. Both are read-only, and
 * the object is null when never set.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class AuthorizationModel implements Serializable {
    private int pushAuthorizationTask;
    private WebNotifyAuthorizeVo webNotifyAuthorizeVo;

    public int getPushAuthorizationTask() {
        return pushAuthorizationTask;
    }

    public WebNotifyAuthorizeVo getWebNotifyAuthorizeVo() {
        return webNotifyAuthorizeVo;
    }
}
