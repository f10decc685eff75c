/*
 * A public list of chapters plus cdnExpireTime, a boxed Long that may be null.
 */
package com.cynonor.goodreels.model;

import com.cynonor.goodreels.db.entity.Chapter;
import java.io.Serializable;
import java.util.List;

public class ChapterListInfo implements Serializable {
    public Long cdnExpireTime;
    public List<Chapter> list;
}
