/*
 * Callback interface of a pay helper; onPayState may run several times before the single onResult.
 */
package com.lib.recharge.listener;

import com.lib.recharge.bean.ResultInfo;

/**
 * What a pay helper reports: progress states (1 ordering, 2 order failed, 3 querying product,
 * 4 verifying, 5 verified, 6 verification failed) and one result per request.
 */
public interface PayListener {
    void onPayState(int state);

    void onResult(ResultInfo<?> info);
}
