/*
 * One page of like records: hasMore flags further pages, nextLikeTime is a long time value, and
 * list holds entries with book, cover, a boxed id and an index.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;
import java.util.List;

public class LikeRecordModel implements Serializable {
    public boolean hasMore;
    public List<LikeModel> list;
    public long nextLikeTime;

    public static class LikeModel implements Serializable {
        public String bookId;
        public String bookName;
        public String cover;
        public Long id;
        public int index;
    }
}
