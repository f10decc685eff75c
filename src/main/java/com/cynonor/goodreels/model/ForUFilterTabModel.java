/*
 * Filter tab settings: quick-favourite fields and search conditions typed from NavItemInfo, plus a
 * channel id and type that default to 0.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;
import java.util.List;

public class ForUFilterTabModel implements Serializable {
    public List<NavItemInfo.Fields> filterQuickFavorites;
    public List<NavItemInfo.GenerSearchConditions> filterSearchConditions;
    public int filterChannelId;
    public int filterChannelType;
}
