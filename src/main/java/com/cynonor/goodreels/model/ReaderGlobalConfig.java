/*
 * Wraps one WebBannerAdInfo in a public field, null when absent.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class ReaderGlobalConfig implements Serializable {
    public WebBannerAdInfo webBannerAdConfVo;
}
