/*
 * A feed of recommendations. Each entry pairs a Book with its chapter, the next chapter and the
 * next book's chapter, together with shelf and like counters. inLibrary is private with a setter,
 * recentlyReadBook is private and read-only, and everything else is public.
 */
package com.cynonor.goodreels.model;

import com.cynonor.goodreels.db.entity.Book;
import com.cynonor.goodreels.db.entity.Chapter;
import java.io.Serializable;
import java.util.List;

public class ForYouModel implements Serializable {
    public List<Recomment> list;

    public static class Recomment implements Serializable {
        public Book book;
        public Chapter chapter;
        private boolean inLibrary;
        public Chapter nextBookChapter;
        /**
         * nextChapter and nextBookChapter are separate Chapter references, and either may be null
         * when not populated.
         */
        public Chapter nextChapter;
        private boolean recentlyReadBook;

        /** Shelf and like counts shown beside the short (Display: the text form, e.g. "1K"). */
        public int inLibraryNum;
        public String inLibraryNumDisplay;
        public int praiseCount;
        public String praiseCountDisplay;
        /**
         * A public boolean field, not an accessor method, despite its is-prefixed name.
         */
        public boolean isPraise;

        public boolean isInLibrary() {
            return inLibrary;
        }

        public void setInLibrary(boolean inLibrary) {
            this.inLibrary = inLibrary;
        }

        public boolean isRecentlyReadBook() {
            return recentlyReadBook;
        }
    }
}
