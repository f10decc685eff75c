package com.lanbefen.google;

import com.nr.RequestObserver;

/**
 * Receives one payment server answer; the data is the call's own model (OrderInfo, NotifyInfo).
 */
public abstract class PayCallback extends RequestObserver<Object> {
}
