/*
 * The texts of a membership card (title, subtitle, savings line and button) plus its list of
 * benefit lines. The list is null when never set.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;
import java.util.List;

public class BasicUserMemberInfo implements Serializable {
    private List<BasicMemberListModel> benefits;
    private String button;
    private String savesMoneyBold;
    private String subTitle;
    private String title;

    public List<BasicMemberListModel> getBenefits() {
        return benefits;
    }

    public String getButton() {
        return button;
    }

    public String getSavesMoneyBold() {
        return savesMoneyBold;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }
}
