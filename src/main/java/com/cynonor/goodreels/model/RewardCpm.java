/*
 * Holds revenue figures for reward, inter and appOpen, each as a string value plus a list typed as
 * Object. The private fields have no setters and are filled by Companion.getRevParam.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class RewardCpm implements Serializable {
    public static final Companion Companion = new Companion();
    private Object appOpenPreRevList;
    private String appOpenRev;
    private Object interPreRevList;
    private String interRev;
    private Object rewardPreRevList;
    private String rewardRev;

    /** The ad revenue figures sent with ad requests and handed to the H5 pages. */
    public static final class Companion {
        /**
         * Arguments are stored as given, nulls included. Both list parameters are Object, so
         * passing rewardPreRevList and interPreRevList in swapped order still compiles.
         */
        public RewardCpm getRevParam(String rewardRev, String interRev, Object rewardPreRevList,
                                     Object interPreRevList, String appOpenRev, Object appOpenPreRevList) {
            RewardCpm cpm = new RewardCpm();
            cpm.rewardRev = rewardRev;
            cpm.interRev = interRev;
            cpm.rewardPreRevList = rewardPreRevList;
            cpm.interPreRevList = interPreRevList;
            cpm.appOpenRev = appOpenRev;
            cpm.appOpenPreRevList = appOpenPreRevList;
            return cpm;
        }
    }
}
