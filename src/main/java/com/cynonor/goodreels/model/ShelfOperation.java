/*
 * Public holder pairing a ShelfBanner with a list of LabelsBean labels.
 */
package com.cynonor.goodreels.model;

import java.util.List;

public class ShelfOperation {
    public ShelfBanner shelfBannerResponse;
    public List<LabelsBean> labels;
}
