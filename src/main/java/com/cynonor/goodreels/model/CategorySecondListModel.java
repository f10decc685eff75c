/*
 * Serializable object tree for a category listing response. AttributeBean carries two lists of
 * id/image/name options, and ContentBean carries paging counters plus a list of RecordsBean book
 * entries, each of which may nest LabelObjectsBean labels and a PromotionInfo. No class here has a
 * setter, so ordinary calls from other code cannot change the fields after creation. Unfilled
 * fields keep Java defaults: null for lists and strings, 0 for ints and false for booleans. Every
 * nested class declares Serializable, so the whole tree can go through Java serialization together
 * with the outer object.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;
import java.util.List;

public class CategorySecondListModel implements Serializable {
    /**
     * Either block may be null when the source did not supply it, so callers check before reading
     * nested lists.
     */
    private AttributeBean attribute;
    private ContentBean content;

    /**
     * Returns the stored reference directly, so changes made through it change this model.
     */
    public AttributeBean getAttribute() {
        return attribute;
    }

    public ContentBean getContent() {
        return content;
    }

    /**
     * Groups two option lists whose items have the same id/image/name shape but distinct element
     * types.
     */
    public static class AttributeBean implements Serializable{
        private List<BookWordsOptionsBean> bookWordsOptions;
        private List<PopularsBean> populars;

        /**
         * Returns the internal list itself, not a copy, and null if none was set; adding or
         * removing items through it alters this object.
         */
        public List<BookWordsOptionsBean> getBookWordsOptions() {
            return bookWordsOptions;
        }

        /**
         * Same contract as getBookWordsOptions: a live reference or null.
         */
        public List<PopularsBean> getPopulars() {
            return populars;
        }
        /**
         * Has the same three string fields as BookWordsOptionsBean, but as a separate type its
         * instances cannot go into that list.
         */
        public static class PopularsBean implements Serializable{
            private String id;
            private String image;
            private String name;

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * Id is kept as a String here, so comparing it with int ids elsewhere needs an explicit
         * conversion.
         */
        public static class BookWordsOptionsBean implements Serializable{
            private String id;
            private String image;
            private String name;

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }
        }
    }

    /**
     * Paging state is stored exactly as received; nothing here checks that current lies within
     * pages or that the records list length matches size or total.
     */
    public static class ContentBean implements Serializable{
        private int current;
        private int pages;
        private List<RecordsBean> records;
        private int size;
        private int total;

        public int getCurrent() {
            return current;
        }

        public int getPages() {
            return pages;
        }

        /**
         * Null when no records were delivered; an empty list and null are different cases for
         * callers iterating it.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        /**
         * One book entry. Several values come in pairs, a raw int and a preformatted String such
         * as gemCount/gemCountDisplay and viewCount/viewCountDisplay; the two are stored
         * independently, so neither is derived from the other here.
         */
        public static class RecordsBean implements Serializable{
            private String action;
            private String actionType;
            /**
             * authorId is an int while bookId is a String, so code joining the two ids must
             * convert types.
             */
            private int authorId;
            private String bookId;
            private String bookName;
            private String bookSource;
            private int bookType;
            private int chapterCount;
            private int commentCount;
            private String contractStatus;
            private String cover;
            /**
             * Time values such as ctime and lastChapterTime stay unparsed strings; any date
             * handling happens outside this class.
             */
            private String ctime;
            private String displayVal;
            private String ext;
            private int firstRate;
            private int followCount;
            /**
             * free and tts are ints, not booleans, so callers test them against specific numbers
             * rather than true/false.
             */
            private int free;
            private int gemCount;
            private String gemCountDisplay;
            private String grade;
            private String image;
            /**
             * The boolean fields inLibrary and read default to false when absent, so a missing
             * value reads the same as an explicit false.
             */
            private boolean inLibrary;
            private String introduction;
            /**
             * Labels come in two independent forms, structured LabelObjectsBean entries and plain
             * strings in labels; nothing keeps them in step.
             */
            private List<LabelObjectsBean> labelObjects;
            private List<String> labels;
            private String language;
            private String languageDisplay;
            private int lastChapterId;
            private String lastChapterName;
            private String lastChapterTime;
            private String lastUpdateTimeDisplay;
            private int libraryId;
            /**
             * For a RecordsBean to serialize, a non-null promotionInfo must itself be
             * Serializable, or Java serialization throws NotSerializableException.
             */
            private PromotionInfo promotionInfo;
            private String pseudonym;
            private String publisher;
            private String ratings;
            private boolean read;
            private String recommend;
            private String shareUrl;
            private String style;
            /**
             * Held as an int, so the word count is bounded by Integer.MAX_VALUE.
             */
            private int totalWords;
            private int tts;
            private String unit;
            private int viewCount;
            private String viewCountDisplay;
            /**
             * List of strings returned as-is, possibly null.
             */
            private List<String> voices;
            private String writeStatus;

            public String getAction() {
                return action;
            }

            public String getActionType() {
                return actionType;
            }

            public int getAuthorId() {
                return authorId;
            }

            public String getBookId() {
                return bookId;
            }

            public String getBookName() {
                return bookName;
            }

            public String getBookSource() {
                return bookSource;
            }

            public int getBookType() {
                return bookType;
            }

            public int getChapterCount() {
                return chapterCount;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public String getContractStatus() {
                return contractStatus;
            }

            public String getCover() {
                return cover;
            }

            public String getCtime() {
                return ctime;
            }

            public String getDisplayVal() {
                return displayVal;
            }

            public String getExt() {
                return ext;
            }

            public int getFirstRate() {
                return firstRate;
            }

            public int getFollowCount() {
                return followCount;
            }

            public int getFree() {
                return free;
            }

            public int getGemCount() {
                return gemCount;
            }

            public String getGemCountDisplay() {
                return gemCountDisplay;
            }

            public String getGrade() {
                return grade;
            }

            public String getImage() {
                return image;
            }

            public String getIntroduction() {
                return introduction;
            }

            /**
             * Uses the "is" prefix because the field is a primitive boolean; false when the source
             * omitted it.
             */
            public boolean isInLibrary() {
                return inLibrary;
            }

            public List<LabelObjectsBean> getLabelObjects() {
                return labelObjects;
            }

            public List<String> getLabels() {
                return labels;
            }

            public String getLanguage() {
                return language;
            }

            public String getLanguageDisplay() {
                return languageDisplay;
            }

            public int getLastChapterId() {
                return lastChapterId;
            }

            public String getLastChapterName() {
                return lastChapterName;
            }

            public String getLastChapterTime() {
                return lastChapterTime;
            }

            public String getLastUpdateTimeDisplay() {
                return lastUpdateTimeDisplay;
            }

            public int getLibraryId() {
                return libraryId;
            }

            public PromotionInfo getPromotionInfo() {
                return promotionInfo;
            }

            public String getPseudonym() {
                return pseudonym;
            }

            public String getPublisher() {
                return publisher;
            }

            public String getRatings() {
                return ratings;
            }

            /**
             * Same default rule as isInLibrary: absent means false.
             */
            public boolean isRead() {
                return read;
            }

            public String getRecommend() {
                return recommend;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public String getStyle() {
                return style;
            }

            public int getTotalWords() {
                return totalWords;
            }

            public int getTts() {
                return tts;
            }

            public String getUnit() {
                return unit;
            }

            public int getViewCount() {
                return viewCount;
            }

            public String getViewCountDisplay() {
                return viewCountDisplay;
            }

            public List<String> getVoices() {
                return voices;
            }

            public String getWriteStatus() {
                return writeStatus;
            }

            /**
             * Structured label with a numeric id, unlike the String ids used by the option beans
             * above.
             */
            public static class LabelObjectsBean implements Serializable{
                private boolean hot;
                private int id;
                private String labelGroup;
                private String name;

                public int getId() {
                    return id;
                }

                public String getLabelGroup() {
                    return labelGroup;
                }

                public String getName() {
                    return name;
                }

                /**
                 * Defaults to false when the source did not set hot.
                 */
                public boolean isHot() {
                    return hot;
                }
            }
        }
    }
}
