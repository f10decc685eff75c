/*
 * Read-only serializable holder for store navigation: the nav items, the aggregate channel type
 * strings and an int flag for aggregate recommendations, exposed through getters only.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;
import java.util.List;

public class StoreNavModel implements Serializable {
    private List<String> aggregateChannelTypes;
    private List<NavItemInfo> navList;
    private int showAggregateRecommend;

    public List<String> getAggregateChannelTypes() {
        return aggregateChannelTypes;
    }

    public List<NavItemInfo> getNavList() {
        return navList;
    }

    public int getShowAggregateRecommend() {
        return showAggregateRecommend;
    }
}
