/*
 * Carries the fields of one video record: ids, quality, uri, state, size and chapter price. Two
 * static helpers split a videoId at its first underscore. getBidAndCid returns both parts, or
 * {"0","0"} when either part is missing. getChapterIds collects only the second parts and drops
 * malformed ids.
 */
package com.cynonor.goodreels.db.entity;

import android.text.TextUtils;

import com.cynonor.goodreels.utils.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Video implements Serializable {
    private static final long serialVersionUID = -3920961878158015033L;

    public Long id;
    public String videoId;
    public String quality;
    public String bookId;
    public String bookName;
    public int chapterIndex;
    public String image;
    public String uri;
    public int state;

    public int chapterPrice;

    public long fileSize;

    /**
     * Not set by the constructor, so it stays null unless assigned directly.
     */
    public List<Chapter.VideoItem> multiVideos;

    /**
     * Assigns the eleven given values; multiVideos is left null.
     */
    public Video(Long id, String videoId, String quality, String bookId, String bookName, int chapterIndex, String image, String uri, int state, long fileSize, int chapterPrice) {
        this.id = id;
        this.videoId = videoId;
        this.quality = quality;
        this.bookId = bookId;
        this.bookName = bookName;
        this.chapterIndex = chapterIndex;
        this.image = image;
        this.uri = uri;
        this.state = state;
        this.fileSize = fileSize;
        this.chapterPrice = chapterPrice;
    }

    // 获取videoId中的bookId和chapterId,若不合法则返回{"0","0"}
    public static String[] getBidAndCid(String videoId){
        // Splitting with limit 2 breaks only at the first underscore, so "12_34_5" gives {"12",
        // "34_5"}. An empty side, as in "12_" or "_34", falls to the {"0","0"} result. On success
        // the split array itself is returned, fresh on each call.
        if (!TextUtils.isEmpty(videoId) && videoId.contains("_")) {
            String[] ids = videoId.split("_",2);
            if (ids.length == 2) {
                if (!TextUtils.isEmpty(ids[0]) && !TextUtils.isEmpty(ids[1])) {
                    return ids;
                }else {
                    return new String[]{"0","0"};
                }
            }else {
                return new String[]{"0","0"};
            }
        }else {
            return new String[]{"0","0"};
        }
    }

    // videoIds --》chapterId
    public static List<String> getChapterIds(List<String> videoIds) {
        // Returns null, not an empty list, for a null or empty input.
        if (ListUtils.isEmpty(videoIds)) {
            return null;
        }
        List<String> videoIdList=new ArrayList<>();
        String[] ids;
        // Each id is split as in getBidAndCid, but a malformed one is skipped rather than
        // contributing "0". The result can therefore be shorter than the input: ["1_2", "bad",
        // "3_4_5"] gives ["2", "4_5"].
        for (String videoId:videoIds) {
            if (!TextUtils.isEmpty(videoId) && videoId.contains("_")) {
                ids = videoId.split("_",2);
                if (ids.length == 2) {
                    if (!TextUtils.isEmpty(ids[0]) && !TextUtils.isEmpty(ids[1])) {
                        videoIdList.add(ids[1]);
                    }
                }
            }
        }
        return videoIdList;
    }

    public String getBookId() {
        return this.bookId;
    }

    public String getBookName() {
        return this.bookName;
    }

    public int getChapterIndex() {
        return this.chapterIndex;
    }

    public int getChapterPrice() {
        return chapterPrice;
    }

    public long getFileSize() {
        return this.fileSize;
    }

    public Long getId() {
        return this.id;
    }

    public String getImage() {
        return this.image;
    }

    public String getQuality() {
        return this.quality;
    }

    public int getState() {
        return this.state;
    }

    public String getUri() {
        return this.uri;
    }

    public String getVideoId() {
        return this.videoId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    public void setChapterPrice(int chapterPrice) {
        this.chapterPrice = chapterPrice;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;

    }

    public Video() {
    }

}
