/*
 * Callback interface of the app: success and failure each get the string map, status changes add
 * an int status, and store prices arrive as a LocalizationInfo list beside the map.
 */
package com.lib.recharge.listener;

import com.lib.recharge.bean.LocalizationInfo;

import java.util.List;
import java.util.Map;

/**
 * The app's side of a MainPay request. Maps carry the request's own parameters plus the result
 * keys (err_code, errdes, recharge_order_num, remain_sum, ...).
 */
public interface RechargeStatusListener {
    void onSuccess(Map<String, String> map);

    void onFail(Map<String, String> map);

    void onStatusChange(int status, Map<String, String> map);

    void onSkuDetails(Map<String, String> map, List<LocalizationInfo> list);
}
