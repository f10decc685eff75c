/*
 * Holds the Chapter entities to download in one public list field, which is null until assigned.
 */
package com.cynonor.goodreels.model;

import com.cynonor.goodreels.db.entity.Chapter;
import java.io.Serializable;
import java.util.List;

public class DLVideoModel implements Serializable {
    public List<Chapter> downloadList;
}
