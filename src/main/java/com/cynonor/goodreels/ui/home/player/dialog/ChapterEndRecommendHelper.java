/*
 * Holds one process-wide state for the end-of-chapter recommendation. setEndRecommendBaseData
 * stores the book, chapter and configuration, derives a cache key from them and starts a single
 * network fetch whose result fills detailModel. tryShowDialog later requires a non-empty result
 * and no active flow or dialog. It marks each recommended book's library state through
 * GnSchedulers.child, then continues on the main thread to build and show a dialog chosen by the
 * configuration's interaction type. Each early exit of that flow, and the dialog's dismiss
 * callback, calls the flow listener's onFlowEvent so the caller can move on.
 */
package com.cynonor.goodreels.ui.home.player.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.cynonor.goodreels.db.DBUtils;
import com.cynonor.goodreels.db.entity.Book;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.ChapterEndRecommendBookItem;
import com.cynonor.goodreels.model.ChapterEndRecommendConf;
import com.cynonor.goodreels.model.ChapterEndRecommendDetailModel;
import com.cynonor.goodreels.net.BaseObserver;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.net.RequestApiLib;
import com.cynonor.goodreels.ui.home.VideoPlayerActivity;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.LogUtils;
import com.cynonor.goodreels.utils.StringUtil;
import com.cynonor.goodreels.utils.TimeUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChapterEndRecommendHelper {
    private final String tag = "ChapterEndRecommendCacheHelper";
    private ChapterEndRecommendConf recommendConf;
    private ChapterEndRecommendDetailModel detailModel;
    /**
     * Has the form bookId#chapterId#confId and names the request that detailModel belongs to. For
     * example, book "b1", chapter "c9" and conf 42 give "b1#c9#42". A pending showDialog compares
     * its snapshot against this key, so nulling or replacing it cancels that dialog.
     */
    private String cacheKey;
    private String bookId = "";
    private String chapterId = "";
    /**
     * Set while a detail request is outstanding so fetchDetail does not start a second one. It is
     * cleared on success, on error and whenever the base data changes.
     */
    private boolean fetching = false;
    /**
     * Captured in onSubscribe so cancelRequest can dispose the request still in flight.
     */
    private Disposable requestDisposable;
    /**
     * Brings the continuation after the library-state sync back to the main looper, where the
     * dialog is created and shown.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * True from the moment tryShowDialog passes its checks until showDialog starts. It rejects a
     * second flow while the library sync is still running.
     */
    private boolean flowInProgress;
    /**
     * The dialog currently shown. It is set in showDialog and nulled by the dismiss callback, by
     * clearRecommendState and by reset when a dialog is showing.
     */
    private IChapterEndDialogListener dialogListener;
    /**
     * Handed to every newly created dialog in bindDialog.
     */
    private ChapterEndCollectListener collectListener;

    private ChapterEndRecommendHelper() {}

    /**
     * The nested holder class creates the single instance during its class initialization on the
     * first call, so every caller gets the same object.
     */
    public static ChapterEndRecommendHelper getInstance() {
        return InstanceHolder.get();
    }


    public void setCollectListener(ChapterEndCollectListener collectListener) {
        this.collectListener = collectListener;
    }

    /**
     * Replaces the stored recommendation context and restarts loading. detailModel becomes null at
     * once, so tryShowDialog and isRecommendReady report nothing until the new response arrives.
     */
    public void setEndRecommendBaseData(String bookId, String chapterId, ChapterEndRecommendConf recommendConf) {
        if (LogUtils.isDebuggable()) {
            LogUtils.med(tag + " setEndRecommendBaseData, bookId=" + bookId + ", cid=" + chapterId);
        }
        // A null configuration cancels and clears the data but leaves the previous bookId and
        // chapterId in place for tracking.
        if (recommendConf == null) {
            cancelRequest();
            this.recommendConf = null;
            detailModel = null;
            cacheKey = null;
            fetching = false;
            return;
        }
        this.bookId = bookId;
        this.chapterId = chapterId;

        String key = bookId + "#" + chapterId + "#" + recommendConf.getConfId();
        // Cancelling first and then clearing fetching lets fetchDetail start a fresh request even
        // if the previous one never reported back, because fetchDetail returns early while
        // fetching is true.
        cancelRequest();
        fetching = false;
        this.recommendConf = recommendConf;
        detailModel = null;
        cacheKey = key;
        // Starts no request when the configuration is not shown or its id is 0 or below;
        // detailModel then stays null.
        fetchDetail(bookId, chapterId, recommendConf.getConfId());
    }

    /**
     * Starts the show flow. It needs a non-empty recommendation list, no flow already running and
     * no dialog already showing. Otherwise the listener is notified immediately so the caller is
     * never left waiting.
     */
    public void tryShowDialog(Activity activity, ChapterEndRecommendFlowListener listener) {
        if (CheckUtils.activityIsDestroy(activity)) {
            notifyFlowCancelled(listener);
            return;
        }
        if (recommendConf == null || detailModel == null
                || detailModel.getRecommendBooks() == null
                || detailModel.getRecommendBooks().isEmpty()) {
            notifyFlowCancelled(listener);
            return;
        }
        if (flowInProgress
                || (dialogListener != null && dialogListener.isDialogShowing())) {
            notifyFlowCancelled(listener);
            return;
        }
        flowInProgress = true;
        // Snapshots are taken because the fields can be replaced while the library state syncs off
        // the main thread. showDialog uses the key snapshot to detect that case.
        ChapterEndRecommendDetailModel modelSnapshot = detailModel;
        String keySnapshot = cacheKey;
        syncLocalLibraryStateAsync(modelSnapshot,
                () -> showDialog(activity, listener, keySnapshot, modelSnapshot));
    }

    /**
     * Issues the detail request. Callbacks write detailModel and fetching directly, and the
     * disposable is kept for cancellation.
     */
    private void fetchDetail(String bookId, String cid, long confId) {
        if (recommendConf == null || !recommendConf.isShow() || confId <= 0L) {
            return;
        }
        if (fetching) {
            return;
        }
        fetching = true;
        cancelRequest();
        RequestApiLib.getInstance().getChapterEndRecommendDetail(bookId, cid, confId, new BaseObserver<ChapterEndRecommendDetailModel>() {
            @Override
            public void onNetError(int code, String msg) {
                // A failed request leaves no detail, so the dialog cannot show until base data is
                // set again.
                fetching = false;
                detailModel = null;
                if (LogUtils.isDebuggable()) {
                    LogUtils.med(tag + " fetch detail fail code=" + code + " msg=" + msg);
                }
            }

            @Override
            public void onNetSuccess(ChapterEndRecommendDetailModel detailModel) {
                fetching = false;
                // A null body keeps the current detailModel, which setEndRecommendBaseData has
                // already cleared.
                if (detailModel == null) {
                    return;
                }
                // The parameter shadows the field, so the outer instance is named explicitly.
                ChapterEndRecommendHelper.this.detailModel = detailModel;
                if (LogUtils.isDebuggable()) {
                    LogUtils.med(tag + " fetch detail success, list size=" + detailModel);
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                requestDisposable = disposable;
            }
        });
    }

    /**
     * Marks each recommended item as in the library or not, using one local database lookup. Items
     * whose id is absent from the result get false. For example, items A, B and C with database
     * rows A (isAddBook 1) and B (isAddBook 0) end up as true, false and false. Items are mutated
     * in place, and they are the same objects the dialog later binds.
     */
    private void syncLocalLibraryState(ChapterEndRecommendDetailModel model) {
        if (model == null || ListUtils.isEmpty(model.getRecommendBooks())) {
            return;
        }
        List<String> bookIdList = new ArrayList<>();
        for (ChapterEndRecommendBookItem item : model.getRecommendBooks()) {
            if (item != null && !TextUtils.isEmpty(item.getBookId())) {
                bookIdList.add(item.getBookId());
            }
        }
        List<Book> localBooks = DBUtils.getBookInstance().findBooksListInfo(bookIdList);
        Map<String, Boolean> localState = new HashMap<>();
        if (ListUtils.isNotEmpty(localBooks)) {
            for (Book book : localBooks) {
                if (book == null || TextUtils.isEmpty(book.bookId)) {
                    continue;
                }
                localState.put(book.bookId, book.isAddBook == 1);
            }
        }
        for (ChapterEndRecommendBookItem item : model.getRecommendBooks()) {
            if (item == null || TextUtils.isEmpty(item.getBookId())) {
                continue;
            }
            Boolean inLibrary = localState.get(item.getBookId());
            item.setInLibrary(Boolean.TRUE.equals(inLibrary));
        }
    }

    /**
     * The finally block posts afterSync even when the sync throws. Without it, showDialog would
     * never run and flowInProgress would stay true, blocking every later flow.
     */
    private void syncLocalLibraryStateAsync(ChapterEndRecommendDetailModel model, Runnable afterSync) {
        GnSchedulers.child(() -> {
            try {
                syncLocalLibraryState(model);
            } catch (Exception e) {
                LogUtils.e(tag + " syncLocalLibraryStateAsync error: " + e.getMessage());
            } finally {
                mainHandler.post(afterSync);
            }
        });
    }

    /**
     * Gives the hint an 8 dp bottom margin right away. On each insets dispatch the margin is
     * recomputed as 8 dp plus the larger bottom inset of system bars and navigation bars. For
     * example, a 24 px base and a 126 px navigation bar give 150 px. The insets are returned
     * unconsumed so child views still receive them.
     */
    public void applyBottomInsets(Context context, View root, TextView tvHint) {
        final int baseMargin = DimensionPixelUtil.dip2px(context, 8);
        setBottomMargin(tvHint, baseMargin);
        ViewCompat.setOnApplyWindowInsetsListener(root, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets navBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            int bottomInset = Math.max(systemBars.bottom, navBars.bottom);
            int targetBottom = baseMargin + bottomInset;
            setBottomMargin(tvHint, targetBottom);
            return insets;
        });
        // Forces a dispatch so the listener runs even if insets were already delivered before it
        // was registered.
        requestInsetsWhenAttached(root);
    }

    /**
     * The hint's layout params must be MarginLayoutParams or the cast throws. Setting params only
     * on change avoids needless layout passes.
     */
    private void setBottomMargin(TextView tvHint, int targetBottom) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) tvHint.getLayoutParams();
        if (lp.bottomMargin == targetBottom) {
            return;
        }
        lp.bottomMargin = targetBottom;
        tvHint.setLayoutParams(lp);
    }

    /**
     * Requests insets once the view is attached. The attach listener removes itself, so it fires
     * only for the first attach.
     */
    private void requestInsetsWhenAttached(View root) {
        if (ViewCompat.isAttachedToWindow(root)) {
            root.post(() -> ViewCompat.requestApplyInsets(root));
            return;
        }
        root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                v.post(() -> ViewCompat.requestApplyInsets(v));
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /**
     * Null or empty action and position become "". bookId and chapterId are whatever
     * setEndRecommendBaseData last stored, or "" after reset. showDialog sends action "1", and the
     * dialog sends "2" for clicks.
     */
    public void trackClick(String action, String position, String recommendId) {
        String positionValue = StringUtil.isEmpty(position) ? "" : position;
        String actionValue = StringUtil.isEmpty(action) ? "" : action;
        HashMap<String, Object> params = buildTrackParams(actionValue, positionValue, bookId, chapterId, recommendId);
        NRTrackLog.INSTANCE.logRawEvent("chapterEndRecommend", params);
    }

    /**
     * book must be non-null; its id, module, source, session and experiment fields are forwarded
     * as they are.
     */
    public void trackBookItemExposure(String eventType, String pageNo, ChapterEndRecommendBookItem book) {
        GnLog.getInstance().logExposureDetailed("zmtj", eventType, "zmtj", "ChapterEndRecommend", "0", "zmtj", "ChapterEndRecommend_C", pageNo, book.getBookId(),
                book.getBookName(), pageNo, "READER", "",  TimeUtils.getFormatDate(), "", book.getBookId(), book.getModuleId(), book.getRecommendSource(),book.getSessionId(),book.getExperimentId(),"","");
    }

    /**
     * Serves as the single end-of-flow signal, used both for rejected flows and after a dialog
     * dismissal.
     */
    private void notifyFlowCancelled(ChapterEndRecommendFlowListener listener) {
        if (listener != null) {
            listener.onFlowEvent();
        }
    }

    private void cancelRequest() {
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
        requestDisposable = null;
    }

    /**
     * Full teardown. It cancels loading, dismisses a dialog that is showing, and clears
     * configuration, result, key, ids and the collect listener.
     */
    public void reset() {
        cancelRequest();
        if (dialogListener != null && dialogListener.isDialogShowing()) {
            dialogListener.dismissDialog();
            dialogListener = null;
        }
        recommendConf = null;
        detailModel = null;
        cacheKey = null;
        bookId = "";
        chapterId = "";
        fetching = false;
        collectListener = null;
    }

    /**
     * Drops only the loaded result, its key and the dialog reference; configuration and ids stay.
     * The dialog calls this when it closes, so the same result cannot be shown twice.
     */
    public void clearRecommendState() {
        detailModel = null;
        cacheKey = null;
        dialogListener = null;
    }

    private void showDialog(Activity activity, ChapterEndRecommendFlowListener listener, String key, ChapterEndRecommendDetailModel modelSnapshot) {
        // Cleared before any check so that every return path below reopens the gate for the next
        // tryShowDialog.
        flowInProgress = false;
        if (CheckUtils.activityIsDestroy(activity)) {
            notifyFlowCancelled(listener);
            return;
        }
        // A changed key means the data was replaced or cleared during the library sync, so the
        // stale snapshot is not shown.
        if (!TextUtils.equals(key, cacheKey)) {
            notifyFlowCancelled(listener);
            return;
        }
        IChapterEndDialogListener dialog = createDialog(activity);
        if (dialog == null) {
            notifyFlowCancelled(listener);
            return;
        }
        bindDialog(modelSnapshot, dialog, listener);
        // Stored before showing so that a concurrent tryShowDialog sees isDialogShowing and backs
        // off.
        dialogListener = dialog;
        dialog.showDialog();
        if (activity instanceof VideoPlayerActivity) {
            ((VideoPlayerActivity) activity).onChapterEndDialogShown();
        }
        trackClick("1", "", "");
    }

    /**
     * Interaction type 1 selects the six-grid dialog; every other value selects the landscape
     * dialog.
     */
    private IChapterEndDialogListener createDialog(Activity activity) {
        if (recommendConf == null) {
            return null;
        }
        if (recommendConf.getInteractionType() == 1){
          return  new ChapterEndSixGridDialog(activity);
        }else {

            return new ChapterEndLandScapeDialog(activity);
        }

    }

    private void bindDialog(ChapterEndRecommendDetailModel modelSnapshot, IChapterEndDialogListener dialog, ChapterEndRecommendFlowListener listener) {
        dialog.bindRecommend(modelSnapshot, recommendConf.isClickPlay());
        dialog.setCollectListener(collectListener);
        // On dismissal the helper forgets the dialog and ends the flow for the caller.
        dialog.setOnDismissListener(() -> {
            dialogListener = null;
            notifyFlowCancelled(listener);
        });
    }

    /**
     * Unlike tryShowDialog, this does not require a non-empty book list.
     */
    public boolean isRecommendReady() {
        return recommendConf != null && recommendConf.isShow() && recommendConf.getConfId() > 0 && detailModel != null;
    }


    private static final class InstanceHolder {
        private static final ChapterEndRecommendHelper instance = new ChapterEndRecommendHelper();

        private static ChapterEndRecommendHelper get() {
            return instance;
        }
    }

    /**
     * Null action and position become "". recommendId, bookId and chapterId are stored as passed,
     * which may be null.
     */
    private HashMap<String, Object> buildTrackParams(String action, String position, String bookId, String chapterId, String recommendId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("action", action != null ? action : "");
        params.put("position", position != null ? position : "");
        params.put("recommend_id", recommendId);
        params.put("book_id", bookId);
        params.put("chapter_id", chapterId);
        return params;
    }
}
