/*
 * Builds analytics events for content exposure and clicks, purchase prompts, comments, shelf
 * changes and chapter reading, then queues them for upload. Each public method hands its work to a
 * GnSchedulers child task. That task assembles a content map, often starting from the book's
 * readerFrom data and chapter position in the local database, and calls uploadLog. uploadLog
 * schedules one more task that wraps the content in an envelope of device and user fields from
 * getV3LogParams, plus key, sub_key and tag 106, and passes it to GnLog's queue. The class holds
 * no state of its own; the order-show counter lives in SpData.
 */
package com.cynonor.goodreels.log;

import android.text.TextUtils;

import com.cynonor.goodreels.db.DBUtils;
import com.cynonor.goodreels.db.entity.Book;
import com.cynonor.goodreels.db.entity.Chapter;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.utils.ALog;
import com.cynonor.goodreels.utils.AppUtils;
import com.cynonor.goodreels.utils.NetworkUtils;
import com.cynonor.goodreels.utils.SpData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

import org.json.JSONObject;

public class ThirdLog {
    @Retention(RetentionPolicy.SOURCE)
    public @interface Key {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SubKey {
    }


    public static void logNewExposure(String origin, String action, String channelId, String channelName, String channelPos,
                                      String dramaBoard, String dramaName, String dramaPos, String dramaId, String scriptName,
                                      String scriptPos, String dramaType, String time) {
        // Routes by dramaType: BOOK or READER go to the book events, URL to the activity events,
        // and anything else, including null, to the native events. Within each group, action "1"
        // is an exposure and "2" a click; any other action logs nothing.
        boolean isReader = "BOOK".equals(dramaType) || "READER".equals(dramaType);
        if (isReader) {
            if ("1".equals(action)) {
                bookExposure(origin, action, channelId, channelName, channelPos,
                        dramaBoard, dramaName, dramaPos, dramaId, scriptName,
                        scriptPos, dramaType, time);
            } else if ("2".equals(action)) {
                bookClick(origin, action, channelId, channelName, channelPos,
                        dramaBoard, dramaName, dramaPos, dramaId, scriptName,
                        scriptPos, dramaType, time);
            }

        } else if ("URL".equals(dramaType)) {
            if ("1".equals(action)) {
                activityExposure(origin, action, channelId, channelName, channelPos,
                        dramaBoard, dramaName, dramaPos, dramaId, scriptName,
                        scriptPos, dramaType, time);
            } else if ("2".equals(action)) {
                activityClick(origin, action, channelId, channelName, channelPos,
                        dramaBoard, dramaName, dramaPos, dramaId, scriptName,
                        scriptPos, dramaType, time);
            }

        } else {
            if ("1".equals(action)) {
                nativeExposure(origin, action, channelId, channelName, channelPos,
                        dramaBoard, dramaName, dramaPos, dramaId, scriptName,
                        scriptPos, dramaType, time);
            } else if ("2".equals(action)) {
                nativeClick(origin, action, channelId, channelName, channelPos,
                        dramaBoard, dramaName, dramaPos, dramaId, scriptName,
                        scriptPos, dramaType, time);
            }
        }
    }

    /**
     * 书籍点击
     */
    public static void bookClick(String origin, String action, String channelId, String channelName, String channelPos,
                                 String dramaBoard, String dramaName, String dramaPos, String dramaId, String scriptName,
                                 String scriptPos, String dramaType, String time) {
        // bookClick and bookExposure differ only in the key passed on, click or show.
        bookExposureOrClick("click", "book", origin, action, channelId, channelName, channelPos,
                dramaBoard, dramaName, dramaPos, dramaId, scriptName,
                scriptPos, dramaType, time);
    }

    /**
     * 书籍展示
     */
    public static void bookExposure(String origin, String action, String channelId, String channelName, String channelPos,
                                    String dramaBoard, String dramaName, String dramaPos, String dramaId, String scriptName,
                                    String scriptPos, String dramaType, String time) {
        bookExposureOrClick("show", "book", origin, action, channelId, channelName, channelPos,
                dramaBoard, dramaName, dramaPos, dramaId, scriptName,
                scriptPos, dramaType, time);
    }

    /**
     * Arguments arrive by position from the public wrappers. dramaBoard, dramaName and dramaPos
     * become column_id, column_name and column_pos, and dramaId, scriptName and scriptPos become
     * content_id, content_name and content_pos. dramaType becomes content_type and time becomes
     * trigger_time. key is show or click, and subKey is book, active or native.
     */
    private static void bookExposureOrClick(String key, String subKey, String origin, String action, String channelId, String channelName,
                                            String channelPos, String column_id, String column_name, String column_pos,
                                            String content_id, String content_name, String content_pos,
                                            String content_type, String trigger_time) {
        GnSchedulers.child(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> content = new HashMap<>();
                // Every field goes through getEmptyString, so a null argument is sent as an empty
                // string rather than left out.
                content.put("origin", getEmptyString(origin));
                content.put("action", getEmptyString(action));
                content.put("channel_id", getEmptyString(channelId));
                content.put("channel_name", getEmptyString(channelName));
                content.put("channel_pos", getEmptyString(channelPos));

                content.put("column_id", getEmptyString(column_id));
                content.put("column_name", getEmptyString(column_name));
                content.put("column_pos", getEmptyString(column_pos));

                content.put("content_id", getEmptyString(content_id));
                content.put("content_name", getEmptyString(content_name));
                content.put("content_pos", getEmptyString(content_pos));
                content.put("content_type", getEmptyString(content_type));

                content.put("trigger_time", getEmptyString(trigger_time));
                // Only book events carry is_bshelf. It is "1" when content_id names a stored book
                // whose isAddBook is 1, otherwise "2", including when content_id is empty or the
                // book is not found.
                if ("book".equals(subKey)) {
                    boolean isBook = false;
                    if (!TextUtils.isEmpty(content_id)) {
                        Book book = DBUtils.getBookInstance().findBookInfo(content_id);
                        if (book != null && book.isAddBook == 1) {
                            isBook = true;
                        }
                    }

                    content.put("is_bshelf", isBook ? "1" : "2");
                }

                // key and subKey pass straight through to become the envelope's key and sub_key.
                uploadLog(key, subKey, content);
            }
        });
    }

    /**
     * 活动点击
     */
    public static void activityClick(String origin, String action, String channelId, String channelName, String channelPos,
                                     String dramaBoard, String dramaName, String dramaPos, String dramaId, String scriptName,
                                     String scriptPos, String dramaType, String time) {

        // Activity events share the book field mapping but skip the is_bshelf lookup, because
        // subKey is active.
        bookExposureOrClick("click", "active", origin, action, channelId, channelName, channelPos,
                dramaBoard, dramaName, dramaPos, dramaId, scriptName,
                scriptPos, dramaType, time);
    }

    /**
     * 活动展示
     */
    public static void activityExposure(String origin, String action, String channelId, String channelName, String channelPos,
                                        String dramaBoard, String dramaName, String dramaPos, String dramaId, String scriptName,
                                        String scriptPos, String dramaType, String time) {
        bookExposureOrClick("show", "active", origin, action, channelId, channelName, channelPos,
                dramaBoard, dramaName, dramaPos, dramaId, scriptName,
                scriptPos, dramaType, time);
    }

    /**
     * native点击
     */
    public static void nativeClick(String origin, String action, String channelId, String channelName, String channelPos,
                                   String dramaBoard, String dramaName, String dramaPos, String dramaId, String scriptName,
                                   String scriptPos, String dramaType, String time) {
        bookExposureOrClick("click", "native", origin, action, channelId, channelName, channelPos,
                dramaBoard, dramaName, dramaPos, dramaId, scriptName,
                scriptPos, dramaType, time);
    }

    /**
     * native展示
     */
    public static void nativeExposure(String origin, String action, String channelId, String channelName, String channelPos,
                                      String dramaBoard, String dramaName, String dramaPos, String dramaId, String scriptName,
                                      String scriptPos, String dramaType, String time) {
        bookExposureOrClick("show", "native", origin, action, channelId, channelName, channelPos,
                dramaBoard, dramaName, dramaPos, dramaId, scriptName,
                scriptPos, dramaType, time);
    }


    /**
     * 订购点击
     */
    public static void orderClick(String bookId, String chapterId, String award, String amount, String price, String pageType, String cidNumb, String unit) {
        orderUpload("dz", "dgy_click", bookId, chapterId, award, amount, price, pageType, cidNumb, unit);
    }

    /**
     * 批量订购点击
     */
    public static void bulkOrderClick(String bookId, String chapterId, String award, String amount, String price, String pageType, String cidNumb) {
        // Bulk orders always report unit CHAPTER and use key pl instead of dz.
        orderUpload("pl", "dgy_click", bookId, chapterId, award, amount, price, pageType, cidNumb, "CHAPTER");
    }

    /**
     * 订购展示
     */
    public static void orderShow(String bookId, String chapterId, String award, String amount, String price, String pageType, String cidNumb, String unit) {
        orderUpload("dz", "dgy_show", bookId, chapterId, award, amount, price, pageType, cidNumb, unit);
    }

    /**
     * 批量订购展示
     */
    public static void bulkOrderShow(String bookId, String chapterId, String award, String amount, String price, String pageType, String cidNumb) {
        orderUpload("pl", "dgy_show", bookId, chapterId, award, amount, price, pageType, cidNumb, "CHAPTER");
    }

    /**
     * In a child task, starts from the book's readerFrom data and chapter index, then adds
     * first_show and the order figures. It uploads under key dz or pl with event dgy_show or
     * dgy_click.
     */
    private static void orderUpload(String key, String event, String bookId, String chapterId, String award, String amount, String price, String pageType, String cidNumb, String unit) {
        GnSchedulers.child(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> content = getGhBookInfo(bookId, chapterId);
                if ("dgy_click".equals(event)) {
                    // Clicks only read the per-book show counter: a count above 1 gives "2",
                    // otherwise "1". For example, after one show the stored count is 1, so a click
                    // still reports "1"; after two shows it reports "2".
                    content.put("first_show", SpData.getBookOrderFirstShow(bookId) > 1 ? "2" : "1");
                } else {
                    // Shows increment the counter but compare the value read before the increment.
                    // The first show reads 0, reports "1" and stores 1; every later show reads a
                    // non-zero count and reports "2".
                    int showCount = SpData.getBookOrderFirstShow(bookId);
                    SpData.setBookOrderFirstShow(bookId, showCount + 1);
                    content.put("first_show", showCount != 0 ? "2" : "1");
                }
                // These values go in as given, so a null argument stays null in the map, unlike
                // the exposure fields.
                content.put("award", award);
                content.put("amount", amount);
                content.put("price", price);
                content.put("unit", unit);
                content.put("page_type", pageType);
                content.put("cid_numb", cidNumb);
                uploadLog(key, event, content);
            }
        });
    }

    /**
     * 书籍评论
     */
    public static void logBookComment(String bid, String rate) {
        // An empty bid returns before any task is scheduled.
        if (TextUtils.isEmpty(bid)) return;

        GnSchedulers.child(new Runnable() {
            @Override
            public void run() {
                Book book = DBUtils.getBookInstance().findBookInfo(bid);
                HashMap<String, Object> content = new HashMap<>();
                // Source data comes from the stored book when it is found, otherwise from
                // GHUtils.currentReaderFrom if that is set; with neither, the map starts empty.
                if (book != null) {
                    content = GHUtils.addReaderFrom(content, book.readerFrom);
                } else {
                    JSONObject readerFromJson = GHUtils.currentReaderFrom;
                    if (readerFromJson != null) {
                        content = GHUtils.addReaderFrom(content, readerFromJson.toString());
                    }

                }
                content.put("bid", bid);
                if (!TextUtils.isEmpty(rate)) {
                    content.put("rate", rate);
                }
                uploadLog("comment", "book", content);
            }
        });

    }


    /**
     * 章节评论
     */
    public static void logChapterComment(String bid, long cid) {
        GnSchedulers.child(new Runnable() {
            @Override
            public void run() {
                // cid becomes text only for the lookup; the map keeps it as a long.
                HashMap<String, Object> content = getGhBookInfo(bid, String.valueOf(cid));
                content.put("bid", bid);
                content.put("cid", cid);
                uploadLog("comment", "chapter", content);
            }
        });
    }

    /**
     * 段落评论
     */
    public static void logParagraphComment(String bid, String cid) {
        GnSchedulers.child(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> content = getGhBookInfo(bid, String.valueOf(cid));
                content.put("bid", bid);
                content.put("cid", cid);
                uploadLog("comment", "paragraph", content);
            }
        });
    }

    /**
     * 回复评论
     */
    public static void logReplyComment(String bid, String commentid) {
        GnSchedulers.child(new Runnable() {
            @Override
            public void run() {
                Book book = DBUtils.getBookInstance().findBookInfo(bid);
                HashMap<String, Object> content = new HashMap<>();
                // When the book is not in the local database, no reply event is uploaded at all.
                if (book != null) {
                    content = GHUtils.addReaderFrom(content, book.readerFrom);
                    content.put("bid", bid);
                    content.put("commentid", commentid);
                    uploadLog("comment", "reply", content);
                }
            }
        });
    }


    /**
     * 书籍加入书架统计
     */
    public static void addShelfLog(String bookId) {
        if (TextUtils.isEmpty(bookId)) return;
        // Scheduled with a delay of 100 instead of at once; if the book is missing, the event is
        // still sent with an empty content map.
        GnSchedulers.childDelay(new Runnable() {
            @Override
            public void run() {
                Book book = DBUtils.getBookInstance().findBookInfo(bookId);
                HashMap<String, Object> content = new HashMap<>();
                if (book != null) {
                    content = GHUtils.addReaderFrom(content, book.readerFrom);
                }
                uploadLog("add_shelf", "book", content);
            }
        }, 100);

    }

    /**
     * 阅读章节结束统计
     */
    public static void readerChapterEnd(Chapter readChapter, String totalWords, String readTime) {
        if (readChapter == null) return;
        GnSchedulers.child(new Runnable() {
            @Override
            public void run() {
                // getGhBookInfo adds cid_numb only if both book and chapter are stored; the lines
                // below set it again from readChapter.index in any case.
                HashMap<String, Object> content = getGhBookInfo(readChapter.bookId, String.valueOf(readChapter.id));
                if (readChapter != null) {
                    content.put("ispay", readChapter.charged);
                    content.put("cid_numb", readChapter.index + "");
                }
                content.put("word_cnt", totalWords);
                // first_read is "1" only when isRead is exactly the string "1"; anything else,
                // including null, gives "2".
                content.put("first_read", TextUtils.equals("1", readChapter.isRead) ? "1" : "2");
                content.put("read_ts", readTime);//阅读时长
                uploadLog("reader", "chapter", content);
            }
        });
    }

    /**
     * 书籍移除书架
     */
    public static void removeBookFromShelf(Book book) {
        if (book == null) return;
        GnSchedulers.child(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> content = new HashMap<>();
                // Uses the Book object passed in directly, with no database lookup; bft is its
                // format as text.
                content = GHUtils.addReaderFrom(content, book.readerFrom);
                content.put("bft", book.format + "");//书籍类型
                uploadLog("del_shelf", "book", content);
            }
        });

    }

    private static void uploadLog(String key, String subKey, HashMap<String, Object> params) {
        // Queues a second task even though callers already run in one, so the envelope and its ts
        // value are built only when this task runs.
        GnSchedulers.child(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> logContent = getV3LogParams();
                logContent.put("key", key);
                // The tag is 106 both inside the envelope and in the enqueue call below.
                logContent.put("tag", 106);
                logContent.put("sub_key", subKey);
                logContent.put("content", params);
                ALog.e("InterceptionLog", "s-logKeyContent :" + logContent.toString());
                GnLog.getInstance().enqueueLog(logContent, 106);
            }
        });
    }

    /**
     * 获取书籍来源信息和章节序号
     */
    private static HashMap<String, Object> getGhBookInfo(String bookId, String chapterId) {
        // Returns a new mutable map in every case. It stays empty when either id is empty or the
        // book is not stored, and gains cid_numb only when the chapter is found too. chapterId
        // must parse as a long.
        HashMap<String, Object> content = new HashMap<>();
        if (!TextUtils.isEmpty(bookId) && !TextUtils.isEmpty(chapterId)) {
            Book book = DBUtils.getBookInstance().findBookInfo(bookId);
            if (book != null) {
                content = GHUtils.addReaderFrom(content, book.readerFrom);
                Chapter chapter = DBUtils.getChapterInstance().findChapterInfo(bookId, Long.valueOf(chapterId));
                if (chapter != null) {
                    int cid_numb = chapter.index;
                    content.put("cid_numb", cid_numb + "");
                }
            }
        }
        return content;
    }

    /**
     * Builds a new map on each call with device, app and user fields. Text values from AppUtils
     * and SpData pass through getEmptyString. ts, time_zone, network, os and its go in as
     * returned, and vc becomes text. idfv, idfa, oaid, imsi and imei are always empty.
     */
    public static HashMap<String, Object> getV3LogParams() {
        HashMap<String, Object> content = new HashMap<>();
        content.put("os_type", "android");
        content.put("p", "142");
        content.put("ts", System.currentTimeMillis());
        content.put("time_zone", AppUtils.getSystemTimeZone());
        content.put("android_id", getEmptyString(AppUtils.getAndroidID()));
        content.put("lanuage", getEmptyString(AppUtils.getLanguage()));
        content.put("uid", getEmptyString(SpData.getUserId()));
        content.put("mchid", getEmptyString(SpData.getVariableChannelCode()));
        content.put("mbid", getEmptyString(SpData.getTFBIid()));
        content.put("chid", getEmptyString(AppUtils.getChannelCode()));
        content.put("utdid", getEmptyString(AppUtils.getGAID()));
        content.put("network", NetworkUtils.getInstance().getNetworkType());
        content.put("pkna", getEmptyString(AppUtils.getPkna()));
        content.put("vn", getEmptyString(AppUtils.getAppVersionName()));
        content.put("vc", AppUtils.getAppVersionCode() + "");
        content.put("brand", getEmptyString(AppUtils.getBrand()));
        content.put("model", getEmptyString(AppUtils.getModel()));
        content.put("os", AppUtils.getOsVersionNum());
        content.put("idfv", "");
        content.put("idfa", "");
        content.put("oaid", "");
        content.put("imsi", "");
        content.put("imei", "");
        content.put("its", SpData.getInstallTimeStamp());
        return content;
    }

    /**
     * Maps null and empty to "" and returns any other text unchanged.
     */
    private static String getEmptyString(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return text;
    }
}
