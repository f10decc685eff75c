/*
 * Holds one process-wide copy of the exit recommendation settings, together with the book id and
 * chapter id they belong to, and replaces all of them on each set call.
 */
package com.cynonor.goodreels.ui.home.player.dialog;

import com.cynonor.goodreels.model.ChapterEndRecommendConf;

/**
 * Keeps the "leaving the player" recommendation settings the server sent with the episode being
 * played, for the book and episode they came with.
 */
public final class PBRecommendHelper {
    private static final PBRecommendHelper INSTANCE = new PBRecommendHelper();

    private String bookId;
    private long chapterId;
    private ChapterEndRecommendConf exitRecommendConf;

    private PBRecommendHelper() {
    }

    public static PBRecommendHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Each call overwrites all three fields, so only the latest episode's settings are kept, and a
     * null conf is stored as given.
     */
    public void setExitRecommendData(String bookId, long chapterId, ChapterEndRecommendConf conf) {
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.exitRecommendConf = conf;
    }
}
