/*
 * Opens books in the player and handles the shelf and unlock steps around opening. openReader runs
 * its database lookups inside a Runnable given to GnSchedulers.child. It falls back to
 * quickOpenBook when the book or its target chapter is missing locally. Otherwise it copies
 * GHUtils.ghInfo into the book and, for an unavailable chapter, loads it through BookLoader. Load
 * callbacks show and hide the activity's loading indicator and route to login or to showOrder,
 * which posts the order as a sticky RxBus event. Failures show a toast and are logged as "dksjsb"
 * events.
 */
package com.cynonor.goodreels.utils;

import android.text.TextUtils;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.bookload.BookLoader;
import com.cynonor.goodreels.db.DBUtils;
import com.cynonor.goodreels.db.entity.Book;
import com.cynonor.goodreels.db.entity.Chapter;
import com.cynonor.goodreels.log.GHUtils;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.log.ThirdLog;
import com.cynonor.goodreels.model.ChapterOrderInfo;
import com.cynonor.goodreels.model.ChapterPayInfoModel;
import com.cynonor.goodreels.model.ShelfAdded;
import com.cynonor.goodreels.model.SimpleChapterInfo;
import com.cynonor.goodreels.net.BaseObserver;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.net.RequestApiLib;
import com.cynonor.goodreels.utils.rxbus.RxBus;
import com.cynonor.goodreels.view.toast.ToastAlone;

import java.text.DecimalFormat;
import java.util.HashMap;

import org.json.JSONObject;

public class ReaderUtils {

    /**
     * The % pattern multiplies by 100 before formatting, so 0.1234f becomes "12.34%" and 1f
     * becomes "100.00%".
     */
    public static final DecimalFormat percentFormat = new DecimalFormat("##0.00%");

    public static String getPercentStr(float readProgress){
        return percentFormat.format(readProgress);
    }

    /**
     * 加入书架
     */
    public static void addBookToShelf(final String bookId) {
        // An empty or null id sends no request and writes no shelf log.
        if(TextUtils.isEmpty(bookId)){
            return;
        }
        // A network error is reported through ErrorUtils, and a successful response needs no local
        // handling here.
        RequestApiLib.getInstance().addBookToShelf(bookId, new BaseObserver<ShelfAdded>() {
            @Override
            public void onNetError(int code, String msg) {
                ErrorUtils.errorToast(code,msg,"");
            }

            @Override
            public void onNetSuccess(ShelfAdded shelfAdded) {
            }
        });
        // Logged as soon as the request is issued, without waiting for its callback, so the entry
        // is written even if the request later fails.
        ThirdLog.addShelfLog(bookId);
    }

    /**
     * 是否在书架上
     */
    public static boolean isInShelf(String bookId){
        if(TextUtils.isEmpty(bookId)){
            return false;
        }
        Book book = DBUtils.getBookInstance().findBookInfo(bookId);
        // A local record alone is not enough: isAddBook must be 1 and bookMark must equal
        // "normal". A missing record yields false.
        return book!=null && 1 == book.isAddBook && "normal".equals(book.bookMark);
    }

    /**
     * Returns silently if any argument is null. Otherwise it loads one chapter with source
     * "PLAYER" and maps each callback to UI. onStart shows loading; onOrderInfo, onNeedLogin,
     * onNeedOrder and onError hide it; onMemberExpired and onFinish do nothing.
     */
    private static  void loadSingleChapter(final BaseActivity mActivity, final Book book, final Chapter chapterInfo,
                                           boolean goImmediately, boolean isVip ) {
        if (mActivity == null || book == null || chapterInfo == null) {
            return;
        }

        BookLoader.getInstance().loadSingleChapter(book, chapterInfo, goImmediately, isVip, false, "PLAYER", false, new BookLoader.LoadSingleChapterListener() {
            @Override
            public void onStart() {
                mActivity.showLoading();
            }

            @Override
            public void onOrderInfo(ChapterOrderInfo orderInfo) {
                mActivity.dismissLoading();

            }

            @Override
            public void onMemberExpired() {

            }

            //需要登陆
            @Override
            public void onNeedLogin(ChapterOrderInfo orderInfo){
                mActivity.dismissLoading();
                JumpPageUtils.lunchLogin(mActivity, "player");
            }

            @Override
            public void onFinish() {

            }

            //订购页面
            @Override
            public void onNeedOrder(ChapterOrderInfo orderInfo) {
                mActivity.dismissLoading();
                ChapterPayInfoModel chapterPayInfoModel = orderInfo.multiChapterPurchaseMoneyResponse;
                if(ReaderChaptersPayUtil.isPayEnabled){
                    if(chapterPayInfoModel!=null){
                        chapterPayInfoModel.getList();
                    }
                }
                // Hands the order to showOrder with isAutoOrder false and the book id as tag.
                showOrder(mActivity,orderInfo, chapterInfo, false, book.bookId);
            }

            @Override
            public void onError(int errorCode, String msg) {
                mActivity.dismissLoading();
                // Type 2 marks a failure from the single-chapter load, unlike the type 1
                // quick-open failures.
                logFailEvent(book.bookId,book.bookName,book.currentCatalogId,msg,2);
                ToastAlone.showShort(R.string.str_open_book_fail);
            }
        });
    }

    /**
     * Sends one "dksjsb" event with book id, name, catalog id, message and failure type. Callers
     * pass "" and 0 when the book name or catalog id is unknown.
     */
    private static void logFailEvent(String bookId, String bookName, long currentCatalogId, String errorMsg, int type) {
        HashMap<String,Object> hashMap = new HashMap<>();
        hashMap.put("bid",bookId);
        hashMap.put("bookName",bookName);
        hashMap.put("cid",currentCatalogId);
        hashMap.put("desc",errorMsg);
        hashMap.put("type",type);
        GnLog.getInstance().logEvent("dksjsb",hashMap);
    }

    /**
     * Uses catalogId -1, which openReader replaces with the book's currentCatalogId, and forces
     * loading.
     */
    public static void openReader(BaseActivity activity, String bookId, boolean isSkipGHInfo) {
        openReader(activity, bookId, -1L, -1, isSkipGHInfo,true);
    }

    /**
     * Used when the local database lacks the book or the chapter. The flag b is passed to
     * setBookGhInfo as its skip switch.
     */
    public static void quickOpenBook(BaseActivity activity, String bookId, long catalogId, boolean b) {
        if(activity==null){
            return;
        }
        BookLoader.getInstance().quickOpenBook(bookId, catalogId, "", new BookLoader.QuickOpenBookListener() {
            @Override
            public void onSuccess(String s, Chapter chapter) {
                // Loading is hidden before the result is checked, so every success path ends with
                // the indicator gone.
                activity.dismissLoading();
                // A null or unavailable chapter counts as failure even though the listener
                // reported success.
                if(chapter==null|| !chapter.isAvailable()){
                    ToastAlone.showShort(R.string.str_open_book_fail);
                    logFailEvent(s,"",0L,"fail",1);
                    return;
                }
                // The book is read by the id the listener returns. The book record may be absent,
                // but the chapter index is stored either way.
                Book book = DBUtils.getBookInstance().findBookInfo(s);
                if (book != null) {
                    book.getBookType();
                    setBookGhInfo(book,b);
                }
                int indexNum = chapter.index;
                DBUtils.getBookInstance().putBookIndex(s, indexNum);

            }

            @Override
            public void onStart() {
                activity.showLoading();
            }

            @Override
            public void onFail(String msg) {
                activity.dismissLoading();
                logFailEvent(bookId,"",0L,msg,1);
                ToastAlone.showShort(R.string.str_open_book_fail);
            }


        });
    }

    /**
     * 设置固化信息
     */
    private static void setBookGhInfo(Book book, boolean isSkipGHInfo) {
        // Writes only when skipping is off and GHUtils.ghInfo is set, and then persists the whole
        // book with updateBook.
        if(book!=null && !isSkipGHInfo){
            JSONObject ghJObject = GHUtils.ghInfo;
            if(ghJObject!=null){
                book.readerFrom = ghJObject.toString();
                DBUtils.getBookInstance().updateBook(book);
                LogUtils.d("更新书籍固化信息："+book.readerFrom);
            }
        }
    }

    public static void showOrder(final BaseActivity mActivity, ChapterOrderInfo orderInfo, final Chapter targetChapter, boolean isAutoOrder, String tag) {
        // A rapid repeat tap returns without posting, so one click cannot post the unlock event
        // twice.
        if (CheckDoubleClick.isFastDoubleClick()) return;

        // Nothing is posted for a null order or an empty chapter list.
        if (orderInfo != null && !ListUtils.isEmpty(orderInfo.list)) {
            if(targetChapter!=null) {

                SimpleChapterInfo simpleChapterInfo = new SimpleChapterInfo();
                simpleChapterInfo.setBookId(targetChapter.bookId);
                simpleChapterInfo.setChapterId( targetChapter.id + "");
                simpleChapterInfo.setChapterName(targetChapter.chapterName);
                simpleChapterInfo.setChapterIndex(targetChapter.index + 1);
            }
            // The target chapter, which may be null, is attached to the order before it is posted.
            orderInfo.indexChapter=targetChapter;


            // Posted as a sticky event, so a "chapter_unlock" subscriber that registers after this
            // call still receives it.
            RxBus.getDefault().postSticky(orderInfo, "chapter_unlock");

        }

    }
    /**
     * Same as the three-argument form, but with an explicit catalog id; loading is still forced.
     */
    public static void openReader(BaseActivity activity, String bookId, long catalogId, boolean isSkipGHInfo) {
        openReader(activity, bookId, catalogId, -1, isSkipGHInfo,true);
    }

    public static void openReader(BaseActivity activity, String bookId, long catalogId, int chapterIndex, boolean isSkipGHInfo, boolean isForceLoad) {
        //bookId  不能为空
        if(TextUtils.isEmpty(bookId)){
            ToastAlone.showShort(R.string.str_no_bookid);
            return;
        }
        GnSchedulers.child(new Runnable() {
            @Override
            public void run() {
                Book book = DBUtils.getBookInstance().findBookInfo(bookId);
                //本地找不到书籍信息
                if(book==null){
                    // Passes the caller's original catalogId, which may still be -1, because no
                    // book record exists to resolve it against.
                    quickOpenBook(activity, bookId, catalogId,isSkipGHInfo);
                    return;
                }
                long targetCatalogId = catalogId;
                // A non-positive catalog id means "resume": for example, -1 becomes the book's
                // saved currentCatalogId.
                if (targetCatalogId <= 0L) {
                    targetCatalogId = book.currentCatalogId;
                }

                final Chapter chapterInfo = DBUtils.getChapterInstance().findChapterInfo(book.bookId,targetCatalogId);
                if (null == chapterInfo ) {
                    LogUtils.d(" null == chapterInfo 本地没有章节信息 进行快速打开");
                    // Here the resolved targetCatalogId is used, so a resume request asks for the
                    // saved chapter.
                    quickOpenBook(activity, bookId, targetCatalogId,isSkipGHInfo);
                }else {
                    // Applied only when both the book and the chapter exist locally; quickOpenBook
                    // applies it itself on success.
                    setBookGhInfo(book,isSkipGHInfo);
                    if(chapterInfo.isAvailable()){
                        LogUtils.d(" chapterInfo.isAvailable 直接进入阅读器");
                    }else {
                        LogUtils.d(" chapterInfo.isUnvailable 先进行下载，再进入阅读器");
                        // isForceLoad is passed as goImmediately and isVip as false.
                        loadSingleChapter(activity, book, chapterInfo, isForceLoad,false);
                    }
                    int indexNum = chapterInfo.index;

                    // The chapter index is saved right after the lookup, without waiting for any
                    // load callback, so it is written even if that load later fails.
                    DBUtils.getBookInstance().putBookIndex(bookId, indexNum);
                }

            }
        });
    }
}
