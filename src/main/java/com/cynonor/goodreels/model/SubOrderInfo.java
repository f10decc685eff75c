/*
 * Serializable wrapper around one TimesLoadOrderInfoModel, read and replaced through its getter
 * and setter; the field stays null until set.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class SubOrderInfo implements Serializable {
    private TimesLoadOrderInfoModel timesLoadOrderInfo;

    public TimesLoadOrderInfoModel getTimesLoadOrderInfo() {
        return timesLoadOrderInfo;
    }

    public void setTimesLoadOrderInfo(TimesLoadOrderInfoModel timesLoadOrderInfo) {
        this.timesLoadOrderInfo = timesLoadOrderInfo;
    }
}
