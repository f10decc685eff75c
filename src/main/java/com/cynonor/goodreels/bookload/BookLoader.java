/*
 * Loads and unlocks chapters for playback: it builds order requests, merges server book and
 * chapter data into the local database, and writes chapter records for download. loadSingleChapter
 * and preLoadChapter send an order through loadChapterAndOrder, and the result goes to
 * ChapterOrderCallback or PreLoadCallback. Those callbacks call back into startChapterDownload for
 * a chapter needed now and syncChapter for the rest. syncChapter feeds LoadQueue, a worker that
 * takes tasks in order and skips repeats by book and chapter key. quickOpenBook fetches a book
 * with its chapters in one request, stores them and picks a playable chapter, and getInstance
 * hands out one shared loader.
 */
package com.cynonor.goodreels.bookload;

import com.cynonor.goodreels.db.manager.ChapterManager;
import android.text.TextUtils;

import com.cynonor.goodreels.AppConst;
import com.cynonor.goodreels.db.DBUtils;
import com.cynonor.goodreels.db.entity.Book;
import com.cynonor.goodreels.db.entity.Chapter;
import com.cynonor.goodreels.db.manager.BookManager;
import com.cynonor.goodreels.helper.CdnExpirationCheckHelper;
import com.cynonor.goodreels.helper.ReCapHelper;
import com.cynonor.goodreels.listener.PreLoadListener;
import com.cynonor.goodreels.model.ChapterListInfo;
import com.cynonor.goodreels.model.ChapterOrderInfo;
import com.cynonor.goodreels.model.QuickBookModel;
import com.cynonor.goodreels.net.BaseObserver;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.net.RequestApiLib;
import com.cynonor.goodreels.utils.ALog;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.GsonUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.utils.rxbus.RxBus;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONException;
import org.json.JSONObject;

public class BookLoader extends BaseLoader {

    /**
     * Created lazily by getInstance; volatile so a thread reading it outside the lock sees a fully
     * built object.
     */
    public volatile static BookLoader instance;
    /**
     * Shared by every caller of enqueueDownload, so repeated chapters queued from different
     * callbacks are dropped in one place.
     */
    public LoadQueue loadQueue = new LoadQueue();



    public static BookLoader getInstance() {
        if (instance == null) {
            synchronized (BookLoader.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // creating two loaders.
                if (instance == null) {
                    instance = new BookLoader();
                }
            }
        }
        return instance;
    }


    /**
     * Orders one chapter and reports the outcome to singleCallback through ChapterOrderCallback.
     * The listener gets no call at all when singleCallback or book is null.
     */
    public void loadSingleChapter(Book book, Chapter chapter, boolean autoPay, boolean tryBonus, boolean useLocalTicket,
                                  String from, boolean isNotice, LoadSingleChapterListener singleCallback) {
        if (singleCallback == null) return;
        if (book == null) return;
        List<Long> chapterIds = new ArrayList<>();
        chapterIds.add(chapter.id);
        // Stays empty when book.readerFrom is empty or when parsing it fails; a parse error is
        // only printed.
        String readerJson = "";
        if (!TextUtils.isEmpty(book.readerFrom)) {
            try {
                JSONObject readerFrom = new JSONObject(book.readerFrom);
                readerFrom.put("from", from);
                readerFrom.put("unreal_book_id", book.unrealBookId);
                // The push label is added only for books that have an entry in
                // AppConst.pushAnalyticsLabelMap.
                if(!TextUtils.isEmpty(book.bookId)  && AppConst.pushAnalyticsLabelMap.containsKey(book.bookId)){
                    readerFrom.put("push_analytics_label", AppConst.pushAnalyticsLabelMap.get(book.bookId));
                }
                readerFrom.put("member_status", SpData.getTimeMemberStatus());
                readerJson = readerFrom.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The count 1 matches the single id in chapterIds; preLoadChapter passes true in the slot
        // where this call passes false.
        loadChapterAndOrder(book.bookName, book.bookId, 1, chapterIds,
                autoPay, tryBonus, useLocalTicket, readerJson, false, new ChapterOrderCallback(BookLoader.this,singleCallback,book,chapter));
    }

    /**
     * Writes the chapter record straight away through downloadChapter, unlike syncChapter, which
     * queues it behind other tasks and drops repeats.
     */
    public static void startChapterDownload(BookLoader bookLoader, Book book, Chapter chapter, DownLoadListener listener) {
        bookLoader.downloadChapter(book, chapter, listener);
    }

    public static void syncChapter(BookLoader bookLoader, Book book, Chapter chapter) {
        bookLoader.enqueueDownload(book, chapter);
    }





    /**
     * Non-positive ids are ignored before anything is scheduled; otherwise preLoadChapter runs
     * through GnSchedulers.child.
     */
    public void preLoadAsync(String bookId, long chapterId, PreLoadListener preLoadListener) {
        if (chapterId <= 0) return;
        GnSchedulers.child(() -> preLoadChapter(bookId, chapterId, preLoadListener));
    }

    /**
     * Asks the server for the order state of one chapter. The listener hears only of a redirect
     * (redirectChapterId above 0), and network errors end with no call.
     */
    public void checkChapterOrder(String bookId, String from, long chapterId, LoadPlayChapterListener listener) {
        if (listener == null) return;
        List<Long> chapterIds = new ArrayList<>();
        chapterIds.add(chapterId);
        try {
            RequestApiLib.getInstance().getChapterOrderSimple(chapterIds, from, new BaseObserver<ChapterOrderInfo>() {
                @Override
                public void onNetError(int code, String msg) {
                }

                @Override
                public void onNetSuccess(ChapterOrderInfo data) {
                    if (data != null && data.redirectChapterId > 0) {
                        listener.onChapterResolved(data.redirectChapterId);
                    }
                    // Runs even when data is null or carries no redirect.
                    ReCapHelper.INSTANCE.checkChapter(data);
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while the request is being issued land here; failures after
            // that arrive in onNetError.
            ALog.e("pay Exception---------------" + e.getMessage());
        }
    }

    /**
     * Opens a book from one request that returns the book and a chapter list, stores both, and
     * hands the listener a stored chapter that has a cdn. onStart fires before any check, and
     * fires again on the retry below.
     */
    public void quickOpenBook(String requestBookId, long chapterId, String from, QuickOpenBookListener listener) {
        if (listener == null) return;
        listener.onStart();

        if (TextUtils.isEmpty(requestBookId)) {
            listener.onFail("BookId为空");
            return;
        }

        RequestApiLib.getInstance().getQuickBook(requestBookId, chapterId, from, new BaseObserver<QuickBookModel>() {
            @Override
            public void onNetError(int code, String msg) {
                listener.onFail("Quick open fail, code =  " + code);
            }

            @Override
            public void onNetSuccess(QuickBookModel data) {
                if (data == null || data.book == null || ListUtils.isEmpty(data.list)) {
                    BookLoader.this.log("Book or chapter list is null");
                    listener.onFail("Book or chapter list is null");
                    return;
                }

                //首章内容检验
                for (Chapter chapter : data.list) {
                    if (chapter == null) continue;
                    if (chapterId != chapter.id) continue;

                    // Only the requested chapter is checked: a free one (price 0 or less) with no
                    // cdn fails the whole open. With chapterId 0, the check applies only to a
                    // chapter whose id is 0.
                    if (chapter.price <= 0 && TextUtils.isEmpty(chapter.cdn)) {
                        BookLoader.this.log("Chapter content is null");
                        listener.onFail("First Chapter content is null");
                        return;
                    }
                }

                String bookId = data.book.bookId;
                Book book = DBUtils.getBookInstance().findBookInfo(bookId);
                // A new book is stored with the server's list and content versions; an existing
                // book keeps its stored versions.
                if (book == null) {
                    data.book.chapterListVersion = data.chapterListVersion;
                    data.book.chapterContentVersion = data.chapterContentVersion;
                    DBUtils.getBookInstance().insertBook(data.book);
                } else {
                    Book serverBook = data.book;
                    String unrealBookId = serverBook.unrealBookId;
                    boolean hasRemind = serverBook.hasRemind;
                    int chapterCount = serverBook.chapterCount;
                    String contentGrading = serverBook.contentGrading;
                    String contentMark = serverBook.contentMark;
                    String restrictionCode = serverBook.restrictionCode;
                    String grade = serverBook.grade;
                    boolean comeSoon = serverBook.isComeSoonBook;

                    boolean isScheduledRelease = serverBook.scheduledReleaseBook;
                    Long scheduledReleaseTimeLong = serverBook.scheduledReleaseTime;

                    // An existing book is updated only when the server sends a non-empty
                    // unrealBookId that differs from the stored one. Otherwise every server field
                    // read above is discarded.
                    if (!TextUtils.isEmpty(unrealBookId) && !TextUtils.equals(unrealBookId, book.unrealBookId)) {
                        book.unrealBookId = unrealBookId;
                        book.hasRemind = hasRemind;
                        book.scheduledReleaseBook = isScheduledRelease;
                        // A missing release time is stored as 0.
                        book.scheduledReleaseTime = scheduledReleaseTimeLong == null? 0: scheduledReleaseTimeLong;
                        book.isComeSoonBook = comeSoon;
                        book.chapterCount = chapterCount;
                        book.grade = grade;
                        book.contentGrading = contentGrading;
                        book.contentMark = contentMark;
                        book.restrictionCode = restrictionCode;
                        DBUtils.getBookInstance().updateBook(book);
                    }
                }

                long quickOpenPlayChapterId = 0;
                List<Chapter> list = data.list;
                //初始化章节content信息
                for (int i = 0; i < list.size(); i++) {
                    Chapter chapter = list.get(i);
                    if (chapter == null) continue;
                    // Existing rows keep their local fields and take the server's navigation,
                    // price, payment and playback fields.
                    Chapter chapterTemp = DBUtils.getChapterInstance().findChapterInfo(bookId, chapter.id);
                    if (chapterTemp == null) {
                        DBUtils.getChapterInstance().insertChapter(chapter);
                    } else {
                        //content信息
                        chapterTemp.id = chapter.id;
                        chapterTemp.nextChapterId = chapter.nextChapterId;
                        chapterTemp.prevChapterId = chapter.prevChapterId;
                        chapterTemp.chapterName = chapter.chapterName;
                        chapterTemp.index = chapter.index;
                        chapterTemp.price = chapter.price;
                        chapterTemp.buyWay = chapter.buyWay;
                        chapterTemp.payWay = chapter.payWay;
                        chapterTemp.consumeType = chapter.consumeType;
                        chapterTemp.type = chapter.type;
                        chapterTemp.cdn = chapter.cdn;
                        chapterTemp.cdnList = chapter.cdnList;
                        chapterTemp.multiVideos = chapter.multiVideos;
                        // The read flag is copied only when the server sends "0"; any other value
                        // leaves the local flag as it is.
                        if ("0".equals(chapter.isRead))
                            chapterTemp.isRead = chapter.isRead;
                        // Empty subtitles or an empty node list from the server never clear the
                        // stored ones.
                        if(!TextUtils.isEmpty(chapter.subtitles)){
                            chapterTemp.subtitles = chapter.subtitles;
                        }
                        chapterTemp.charged = chapter.charged;
                        if (!ListUtils.isEmpty(chapter.nodes)) {
                                try {
                                    chapterTemp.nodes = chapter.nodes;
                                    chapterTemp.nodesJsonString = GsonUtils.toJson(chapter.nodes);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                        }
                        DBUtils.getChapterInstance().updateChapter(chapterTemp);
                    }

                    // The last chapter in list order that has a cdn wins. For example, chapters 5
                    // (cdn), 6 (cdn) and 7 (none) give 6; with no cdn at all the id stays 0.
                    if (!TextUtils.isEmpty(chapter.cdn)) {
                        quickOpenPlayChapterId = chapter.id;
                    }
                }

                // Read back from the database, so the listener gets the merged row rather than the
                // server object.
                Chapter quickOpenPlayChapter = DBUtils.getChapterInstance().findChapterInfo(bookId, quickOpenPlayChapterId);
                if (quickOpenPlayChapter == null) {
                    // A failed request for a specific chapter retries once with chapterId 0 and an
                    // empty from. That retry cannot recurse, because its chapterId is 0, so it
                    // ends in onFail instead.
                    if (chapterId > 0) {
                        quickOpenBook(requestBookId, 0, "", listener);
                    } else {
                        listener.onFail("Chapter cdn is null");
                    }
                } else {
                    //Quick open 成功
                    listener.onSuccess(bookId, quickOpenPlayChapter);
                }
            }
        });
    }

    /**
     * Reloads the book's chapter list from the server (chapterCount chapters after lastId, 0 for
     * all) and saves it, e.g. after the whole book was unlocked.
     */
    public void f(String bookId, int chapterCount, long lastId) {
        RequestApiLib.getInstance().getChapterList(bookId, chapterCount, lastId, false, new BaseObserver<ChapterListInfo>() {
            @Override
            public void onNetSuccess(ChapterListInfo data) {
                // A null response or an empty list saves nothing; a non-empty list is saved on a
                // child thread through saveChapters.
                if (data != null && ListUtils.isNotEmpty(data.list)) {
                    saveChapters(data.list, bookId, true);
                }
            }
        });
    }

    /**
     * Stores chapters the server sent with an order, keeping the book's chapter list version (the
     * order carries only part of the list). async true saves on a child thread.
     */
    public void saveChapters(List<Chapter> chapters, String bookId, boolean async) {
        // With async false the rows are written before this returns, so the downloads that
        // PreLoadCallback queues right after find them stored.
        if (async) {
            GnSchedulers.child(() -> ChapterManager.getInstance().dealAllChapterUpdate(bookId, chapters, -1));
        } else {
            ChapterManager.getInstance().dealAllChapterUpdate(bookId, chapters, -1);
        }
    }

    /**
     * Runs inside a GnSchedulers.child task and calls the listener from there; the listener may be
     * null. A missing book, a missing chapter or an empty cdn ends with code 17, which isSuccess
     * treats as failure.
     */
    public final void downloadChapter(Book book, Chapter chapter, DownLoadListener listener) {
        GnSchedulers.child(new Runnable() {
            @Override
            public void run() {
                LoadResult result;
                if (book == null || chapter == null || TextUtils.isEmpty(chapter.cdn)) {
                    result = new LoadResult(17);
                    if (listener != null)
                        listener.onResult(result);
                    return;
                }

                //章节content信息维护
                Chapter chapterTemp = DBUtils.getChapterInstance().findChapterInfo(book.bookId, chapter.id);
                if (chapterTemp == null) {
                    chapter.isDownload = "0";
                    DBUtils.getChapterInstance().insertChapter(chapter);
                } else {
                    // A stored row gets isDownload "0", charged true and the delivery fields of
                    // the given chapter. This is the only path that reports code 1.
                    chapterTemp.isDownload = "0";
                    chapterTemp.charged = true;
                    //content信息
                    chapterTemp.buyWay = chapter.buyWay;
                    chapterTemp.payWay = chapter.payWay;
                    chapterTemp.consumeType = chapter.consumeType;
                    chapterTemp.note = chapter.note;
                    chapterTemp.type = chapter.type;
                    chapterTemp.formatType = chapter.formatType;
                    chapterTemp.cdn = chapter.cdn;
                    chapterTemp.cdnList = chapter.cdnList;
                    chapterTemp.multiVideos = chapter.multiVideos;
                    if (!ListUtils.isEmpty(chapter.nodes)) {
                        try {
                            chapterTemp.nodes = chapter.nodes;
                            chapterTemp.nodesJsonString = GsonUtils.toJson(chapter.nodes);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    DBUtils.getChapterInstance().updateChapter(chapterTemp);
                    result = new LoadResult(1);
                    if (listener != null)
                        listener.onResult(result);
                    return;
                }

                result = new LoadResult(17);
                if (listener != null)
                    listener.onResult(result);
            }
        });
    }

    /**
     * Starts the worker on first use, or after it stopped on an error, and then queues the task;
     * enqueue drops a task whose key is already pending.
     */
    public final void enqueueDownload(Book book, Chapter chapter) {
        if (!loadQueue.isRunning()) loadQueue.start();
        LoadTask task = new LoadTask(book, chapter);
        loadQueue.enqueue(task);
    }

    /**
     * Orders one stored chapter that is not yet available, tagged from "PLAYER", and hands the
     * outcome to PreLoadCallback. Unknown books, unknown chapters and chapters already available
     * return without a request.
     */
    public final void preLoadChapter(String bookId, long chapterId, PreLoadListener preLoadListener) {
        Book book = BookManager.getInstance().findBookInfo(bookId);
        if (book == null) return;

        Chapter chapter = DBUtils.getChapterInstance().findChapterInfo(bookId, chapterId);
        if (chapter == null || chapter.isAvailable()) return;
        List<Long> chapterIds = new ArrayList<>();
        chapterIds.add(chapterId);

        // The auto-pay switch goes into the slot that loadSingleChapter fills with autoPay; the
        // bonus and local-ticket slots are false.
        boolean tryBonus = SpData.getAutoPaySwitch();
        String readerJson = "";
        if (!TextUtils.isEmpty(book.readerFrom)) {
            try {
                JSONObject readerFrom = new JSONObject(book.readerFrom);
                readerFrom.put("from", "PLAYER");
                readerFrom.put("unreal_book_id", book.unrealBookId);
                if(!TextUtils.isEmpty(book.bookId)  && AppConst.pushAnalyticsLabelMap.containsKey(book.bookId)){
                    readerFrom.put("push_analytics_label", AppConst.pushAnalyticsLabelMap.get(book.bookId));
                }
                readerFrom.put("member_status", SpData.getTimeMemberStatus());
                readerJson = readerFrom.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        loadChapterAndOrder(book.bookName, book.bookId, chapterIds.size(), chapterIds, tryBonus, false, false, readerJson, true, new PreLoadCallback(BookLoader.this,book,preLoadListener));

        // Checked after the request is sent, whatever its outcome; only a non-empty, expired cdn
        // posts the event.
        if (!TextUtils.isEmpty(chapter.cdn) && CdnExpirationCheckHelper.isCdnExpired(chapter.cdn)) {
            RxBus.getDefault().post(new BusEvent(52004));
        }
    }


    public interface DownLoadListener {
        void onResult(LoadResult result);
    }

    public interface QuickOpenBookListener {
        void onSuccess(String bookId, Chapter chapter);

        void onFail(String errMsg);

        void onStart();
    }

    public interface LoadPlayChapterListener {
        void onChapterResolved(long chapterId);
    }

    /**
     * On every success ChapterOrderCallback calls onFinish first, then at most one of
     * onMemberExpired, onNeedLogin, onNeedOrder, onOrderInfo or onError.
     */
    public interface LoadSingleChapterListener {
        void onOrderInfo(ChapterOrderInfo orderInfo);

        void onNeedOrder(ChapterOrderInfo orderInfo);

        void onError(int errorCode, String msg);

        void onNeedLogin(ChapterOrderInfo orderInfo);

        void onMemberExpired();

        void onStart();

        void onFinish();
    }




    /**
     * One queued chapter download. getKey joins bookId and chapter id, so book "123" with chapter
     * 45 gives "123+45", the key LoadQueue dedupes on.
     */
    public static class LoadTask {
        public Book book;
        public Chapter chapter;

        public LoadTask(Book book, Chapter chapter) {
            this.book = book;
            this.chapter = chapter;
        }

        public String getKey() {
            return book.bookId + "+" + chapter.id;
        }
    }

    /**
     * A single consumer loop over taskQueue. pendingKeys holds the keys of tasks queued and not
     * yet handed off, so enqueue can drop repeats. isRunning is read and written under the queue's
     * own lock.
     */
    public class LoadQueue implements Runnable {
        public BlockingQueue<LoadTask> taskQueue;
        public Set<String> pendingKeys;
        public LoadTask currentTask;
        public volatile boolean isRunning;

        public LoadQueue() {
            taskQueue = new LinkedBlockingQueue<>();
            pendingKeys = Collections.newSetFromMap(new ConcurrentHashMap<>());
        }

        public void enqueue(LoadTask task) {
            // add returns false for a key that is already pending, so a chapter queued twice
            // before the worker reaches it is handled once.
            if (pendingKeys.add(task.getKey())) {
                try {
                    taskQueue.put(task);
                } catch (InterruptedException e) {
                    ALog.printStackTrace(e);
                }
            }
        }

        public boolean isRunning() {
            synchronized (this) {
                return isRunning;
            }
        }

        public void start() {
            synchronized (this) {
                // The flag is set under the same lock that isRunning() takes, so a caller that
                // checks it after start returns sees true.
                GnSchedulers.child(this);
                isRunning = true;
            }
        }

        @Override
        public void run() {
            while (true) {
                try {
                    // take blocks until a task arrives, so an empty queue leaves the worker
                    // waiting instead of ending the loop.
                    currentTask = taskQueue.take();

                    if (currentTask == null) break;

                    // The download result is ignored. The key is freed once startChapterDownload
                    // returns, so the same chapter can be queued again after that.
                    startChapterDownload(BookLoader.this, currentTask.book, currentTask.chapter, new DownLoadListener() {
                        @Override
                        public void onResult(LoadResult result) {

                        }
                    });

                    pendingKeys.remove(currentTask.getKey());
                } catch (Exception e) {
                    ALog.printStackTrace(e);
                    synchronized (this) {
                        isRunning = false;
                    }
                    break;
                }
            }
        }

    }
}
