/*
 * Keeps a lazily created shared instance carrying a caller-managed memberChanged flag, and fetches
 * member recharge info from the server. When the server's show-member-center flag differs from
 * what AppConst reports, it stores the new value through SpData and posts BusEvent 51019 on RxBus.
 * A matching value or a null response changes nothing.
 */
package com.cynonor.goodreels.helper;

import com.cynonor.goodreels.AppConst;
import com.cynonor.goodreels.model.MemberRechargeInfo;
import com.cynonor.goodreels.net.BaseObserver;
import com.cynonor.goodreels.net.RequestApiLib;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.utils.rxbus.RxBus;

public class MemberChangeHelper {
    public static MemberChangeHelper instance;
    public boolean memberChanged = false;

    /**
     * Double-checked creation, so concurrent first calls take the lock and create at most one
     * instance through this method.
     */
    public static MemberChangeHelper getHelper() {
        if (instance == null) {
            synchronized (MemberChangeHelper.class) {
                if (instance == null) {
                    instance = new MemberChangeHelper();
                }
            }
        }
        return instance;
    }

    public boolean getMemberChanged() {
        return memberChanged;
    }

    public void setMemberChanged(boolean changed) {
        memberChanged = changed;
    }

    public void fetchMemberRechargeInfo() {
        RequestApiLib.getInstance().getMemberRechargeInfo(new BaseObserver<MemberRechargeInfo>() {
            @Override
            public void onNetSuccess(MemberRechargeInfo rechargeInfo) {
                if (rechargeInfo == null) {
                    return;
                }
                // Nothing is written or posted when the value already matches, so subscribers see
                // the event only on an actual change.
                if (AppConst.isNewMemberCenterEnabled() == rechargeInfo.isShowMemberCenter()) {
                    return;
                }
                SpData.setNewMemberCenter(rechargeInfo.isShowMemberCenter());
                RxBus.getDefault().post(new BusEvent(51019));
            }
        });
    }
}
