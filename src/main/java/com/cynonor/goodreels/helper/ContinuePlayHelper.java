/*
 * Holds the in-memory state of the continue-watching float: the offered model and book, the
 * episode it resumes from, the count of unlocks since it was offered, and sets that make exposure
 * reports and unlock marks happen only once. Whether the float shows depends on the config error
 * flag, the user's close, and forceHide, which checkShow derives from the server's tab list.
 * clearContinuePlay drops only the offered entry, while setUserChanged also clears records, unlock
 * marks and reported exposures when the account switches.
 */
package com.cynonor.goodreels.helper;

import android.text.TextUtils;

import com.cynonor.goodreels.model.BookCoverListModel;
import com.cynonor.goodreels.model.ContinueBook;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * State of the "continue watching" float: the book to continue, where it shows, what was unlocked
 * since, and which exposures were already reported. Kept in memory for the process.
 */
public class ContinuePlayHelper {

    /**
     * volatile for the double-checked lock in getHelper.
     */
    private static volatile ContinuePlayHelper helper;

    /** The book the float offers to continue, with the float's style. */
    public static class ContinuePlayModel {
        public ContinueBook book;
        public int serialFloatStyle;

        public boolean isSerialFloat() {
            // Any positive style means the serial float; 0 or a negative style does not.
            return serialFloatStyle > 0;
        }
    }

    public ContinuePlayModel continuePlayModel;
    public ContinueBook continuePlayBook;
    public long chapterId;
    public int shelfRank;
    public int colPos;
    public boolean closedByUser;
    public boolean hasCollapsed;
    public boolean forceHide;
    public boolean imgBgHidden;

    private String bookId = "";
    private int chapterIndex;
    private int chapterCount;
    private int currentNum;
    private int unlockType;
    private boolean clickedContinue;
    private boolean configError;
    private int serialFloatStyle;
    private int watchedVideo;
    private int watchedStyle;
    private String watchedBookId = "";
    private final List<Integer> watchedShowPositions = new ArrayList<>();
    private final List<ContinueBook> watchedRecords = new ArrayList<>();
    private final Set<String> consumptionUnlocked = new HashSet<>();
    private final Set<String> reportedExposures = new HashSet<>();

    public static ContinuePlayHelper getHelper() {
        if (helper == null) {
            synchronized (ContinuePlayHelper.class) {
                if (helper == null) {
                    helper = new ContinuePlayHelper();
                }
            }
        }
        return helper;
    }

    /** The float shows when there is a book to continue, the config loaded and the user did not close it. */
    public boolean canShowContinuePlay() {
        // All four conditions must hold; "config loaded" means no onGlobalConfigError since the
        // last setSerialFloatStyle.
        return isContinuePlayEnabled() && !closedByUser && !forceHide && continuePlayModel != null;
    }

    public boolean isContinuePlayEnabled() {
        return !configError;
    }

    /** Hides the float on a tab the server config does not list (all tabs when it lists none). */
    public void checkShow(int tabPosition) {
        // Example: positions [0, 2] hide the float on tab 1 and show it on tab 2; an empty list
        // never hides it.
        forceHide = !watchedShowPositions.isEmpty() && !watchedShowPositions.contains(tabPosition);
    }

    public void clearContinuePlay() {
        continuePlayModel = null;
        continuePlayBook = null;
        bookId = "";
        chapterId = 0;
        chapterIndex = 0;
        chapterCount = 0;
        currentNum = 0;
        // closedByUser, forceHide and the watched settings survive this; only the offered entry
        // and its progress are reset.
        hasCollapsed = false;
    }

    public int getShowType() {
        return watchedStyle;
    }

    /** Episodes unlocked in the continued book since it was offered. */
    public int getCurrentNum() {
        return currentNum;
    }

    public int getTryVersion() {
        return serialFloatStyle;
    }

    /** True once per book, chapter and place: later exposures of the same float are not reported. */
    public boolean shouldReportExposure(String bookId, String chapterId, int shelfRank, int colPos) {
        // Set.add returns false for a key already present, so "b1_9_0_3" is reported the first
        // time and not after; null parts appear as "null" in the key.
        return reportedExposures.add(bookId + "_" + chapterId + "_" + shelfRank + "_" + colPos);
    }

    public void markConsumptionUnlock(String bookId) {
        if (!TextUtils.isEmpty(bookId)) consumptionUnlocked.add(bookId);
    }

    public void addUnlockCount(int count, String bookId) {
        if (!TextUtils.isEmpty(bookId) && TextUtils.equals(bookId, this.bookId)) {
            // Counts only for the book currently offered; unlocks for any other book are ignored.
            currentNum += count;
        }
    }

    public void onChapterUnlocked(String bookId) {
        markConsumptionUnlock(bookId);
    }

    public void updateUnlockType(int type, String bookId) {
        if (TextUtils.equals(bookId, this.bookId)) unlockType = type;
    }

    public void onGlobalConfigError() {
        configError = true;
    }

    public void setSerialFloatStyle(int style) {
        // A successful config clears an earlier error and also pushes the style into the current
        // model.
        configError = false;
        serialFloatStyle = style;
        if (continuePlayModel != null) continuePlayModel.serialFloatStyle = style;
    }

    public List<ContinueBook> getWatchedRecords() {
        // The live list itself is returned, so changes made by callers alter the helper's records.
        return watchedRecords;
    }

    public void setWatchedVideo(int watchedVideo) {
        this.watchedVideo = watchedVideo;
    }

    public void setWatchedStyle(int watchedStyle) {
        this.watchedStyle = watchedStyle;
    }

    public void setWatchedShowPositions(List<Integer> positions) {
        watchedShowPositions.clear();
        if (positions != null) watchedShowPositions.addAll(positions);
    }

    public void setWatchedBookId(String watchedBookId) {
        this.watchedBookId = watchedBookId == null ? "" : watchedBookId;
    }

    /** The episode the float continues from. */
    public void updateProgress(long catalogId, int chapterIndex, int chapterCount) {
        this.chapterId = catalogId;
        this.chapterIndex = chapterIndex;
        this.chapterCount = chapterCount;
    }

    public void setClickedContinue(boolean clickedContinue) {
        this.clickedContinue = clickedContinue;
    }

    /** The book shown in the float; an empty id drops the continue entry. */
    public void setBookId(String bookId) {
        if (TextUtils.isEmpty(bookId)) {
            clearContinuePlay();
            return;
        }
        // Switching to another book restarts the unlock count; setting the same id keeps it.
        if (!TextUtils.equals(bookId, this.bookId)) currentNum = 0;
        this.bookId = bookId;
    }

    public List<BookCoverListModel> getBookCoverList() {
        List<BookCoverListModel> covers = new ArrayList<>();
        for (ContinueBook book : watchedRecords) {
            // Entries that are null or have no cover are skipped.
            if (book != null && !TextUtils.isEmpty(book.getCover())) covers.add(new BookCoverListModel(book.getCover()));
        }
        return covers;
    }

    /** A new account starts with no continue entry, records or reported exposures. */
    public void setUserChanged(boolean changed) {
        // false does nothing; true clears the continue entry, the user's close, the records, the
        // unlock marks and the reported exposures.
        if (!changed) return;
        clearContinuePlay();
        closedByUser = false;
        watchedRecords.clear();
        consumptionUnlocked.clear();
        reportedExposures.clear();
    }
}
