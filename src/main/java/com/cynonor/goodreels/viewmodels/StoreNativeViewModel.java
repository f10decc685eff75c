/*
 * Drives one store channel: loadData and loadRankData send the page request, and the observer
 * built by storeObserver writes each answer into the LiveData the fragment watches (storeModel,
 * hasMore, emptyState, refreshState, loadResult, errorModel). pageIndex is the only paging state
 * and advances only when a page arrives. When rankType is 0 or more, a refresh loads the ranking
 * instead of the channel sections. Shelf and reminder calls are separate requests that post their
 * answer or an ErrorModel.
 */
package com.cynonor.goodreels.viewmodels;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cynonor.goodreels.base.BaseViewModel;
import com.cynonor.goodreels.model.BookStoreModel;
import com.cynonor.goodreels.model.ErrorModel;
import com.cynonor.goodreels.model.LogInfo;
import com.cynonor.goodreels.model.NavItemInfo;
import com.cynonor.goodreels.model.RemindBookCheckInfo;
import com.cynonor.goodreels.model.ReportRemindInfo;
import com.cynonor.goodreels.model.SectionInfo;
import com.cynonor.goodreels.model.ShelfV1Added;
import com.cynonor.goodreels.model.StoreItemInfo;
import com.cynonor.goodreels.net.BaseObserver;
import com.cynonor.goodreels.net.RequestApiLib;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * One store channel: pages through its sections (or its ranking), the genre filter of a category
 * channel, shelf adds and removes, and the "remind me" of coming-soon books.
 */
public class StoreNativeViewModel extends BaseViewModel {
    /** The channel type of a category (genre grid) channel. */
    public static final int CHANNEL_CATEGORY = 4;

    public MutableLiveData<Boolean> activeState = new MutableLiveData<>();
    /**
     * Set only for the first page: true when that page came back with no sections.
     */
    public MutableLiveData<Boolean> emptyState = new MutableLiveData<>();
    /**
     * true while a requested load is pending, false once any page answer or error arrives.
     */
    public MutableLiveData<Boolean> refreshState = new MutableLiveData<>();
    public MutableLiveData<ErrorModel> errorModel = new MutableLiveData<>();
    public MutableLiveData<BookStoreModel> categoryModel = new MutableLiveData<>();
    /**
     * A copy of the filter a category page was loaded with, posted together with that page.
     */
    public MutableLiveData<HashMap<String, NavItemInfo.Fields>> conditionMap = new MutableLiveData<>();
    public MutableLiveData<RemindBookCheckInfo> remindCheckInfo = new MutableLiveData<>();
    public MutableLiveData<ReportRemindInfo> reportRemindInfo = new MutableLiveData<>();
    public MutableLiveData<ShelfV1Added> shelfAdded = new MutableLiveData<>();
    /** The genre filter of a category channel, field name to chosen value. */
    public LinkedHashMap<String, NavItemInfo.Fields> searchFields = new LinkedHashMap<>();
    /** The page last requested; 1 is the first page. */
    public int pageIndex = 0;

    /**
     * Holds only the last answer received; each page that arrives replaces the previous value.
     */
    private final MutableLiveData<BookStoreModel> storeModel = new MutableLiveData<>();
    /**
     * true whenever the last page had at least one section; false after an empty or null page and
     * after any error.
     */
    private final MutableLiveData<Boolean> hasMore = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadResult = new MutableLiveData<>();
    public String channelId;
    public int channelType;
    public String layerId;
    public int channelPos;
    /** The rank list a rankings page opens on (-1: a store channel). */
    public int rankType = -1;

    public StoreNativeViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<BookStoreModel> getStoreModel() {
        return storeModel;
    }

    public MutableLiveData<Boolean> getHasMore() {
        return hasMore;
    }

    /** true when the load ended (content or empty), false while the first page is loading. */
    public MutableLiveData<Boolean> getLoadResult() {
        return loadResult;
    }

    /**
     * Only stores the channel identity; no request is sent.
     */
    public void initChannelData(String channelId, int channelType, String layerId, int channelPos) {
        this.channelId = channelId;
        this.channelType = channelType;
        this.layerId = layerId;
        this.channelPos = channelPos;
    }

    /**
     * A refresh of the given channel that keeps the current genre filter and is not a preload.
     */
    public void reloadChannel(String channelId, int channelType, String layerId) {
        loadData(true, channelId, channelType, layerId, false, searchFields);
    }

    /** A channel whose first section is a full-width banner draws under the status bar. */
    public boolean isNeedImmersive() {
        // Reads the last posted answer, so after a next-page load this checks that page's first
        // section.
        BookStoreModel model = storeModel.getValue();
        if (model == null || model.getRecords() == null || model.getRecords().isEmpty()) {
            return false;
        }
        SectionInfo first = model.getRecords().get(0);
        return first != null && TextUtils.equals(first.getStyle(), "SLIDE_BANNER");
    }

    /** refresh loads the first page, otherwise the next one. */
    public void loadData(boolean refresh, String channelId, int channelType, String layerId, boolean preload,
                         LinkedHashMap<String, NavItemInfo.Fields> fields) {
        // Only a refresh is redirected to the ranking; a next-page call continues below with the
        // channel request.
        if (refresh && rankType >= 0) {
            loadRankData(channelId, rankType, layerId);
            return;
        }
        // Example: after page 3 arrived pageIndex is 3, so loading more asks for page 4; a refresh
        // asks for page 1 whatever pageIndex holds.
        int page = refresh ? 1 : pageIndex + 1;
        refreshState.postValue(refresh);
        // loadResult false marks a first-page load in progress; later pages leave it as it is.
        if (page == 1) {
            loadResult.postValue(false);
        }
        RequestApiLib.getInstance().getBookStoreByChannel(page, channelId, channelType, "", 0, fields, 0, null,
                storeObserver(page, channelType, fields));
    }

    public void loadRankData(String channelId, int rankType, String layerId) {
        loadResult.postValue(false);
        // Always handled as page 1 with no filter, so conditionMap is not posted and pageIndex
        // returns to 1; the stored channelType field is used.
        RequestApiLib.getInstance().getBookStore(channelId, rankType, storeObserver(1, channelType, null));
    }

    /**
     * page, type and fields are captured when the request is made, so each answer is applied to
     * the page it was asked for, even if pageIndex changed meanwhile.
     */
    private BaseObserver<BookStoreModel> storeObserver(int page, int type, LinkedHashMap<String, NavItemInfo.Fields> fields) {
        return new BaseObserver<BookStoreModel>() {
            @Override
            protected void onNetSuccess(BookStoreModel data) {
                // Advances only on success; on error pageIndex keeps the last loaded page, so the
                // next call asks for the same page again.
                pageIndex = page;
                List<SectionInfo> records = data == null ? null : data.getRecords();
                // A null answer counts as empty: hasMore becomes false and page 1 shows the empty
                // state, but storeModel is not posted.
                boolean empty = records == null || records.isEmpty();
                refreshState.postValue(false);
                hasMore.postValue(!empty);
                if (page == 1) {
                    emptyState.postValue(empty);
                }
                if (data != null) {
                    // Only a category channel with a filter posts it; the copy is a plain HashMap,
                    // so the insertion order of the LinkedHashMap is not kept.
                    if (type == CHANNEL_CATEGORY && fields != null) {
                        conditionMap.postValue(new HashMap<>(fields));
                    }
                    storeModel.postValue(data);
                }
                // Posted true in both the content and the empty case, ending the load.
                loadResult.postValue(true);
            }

            @Override
            protected void onNetError(int code, String message) {
                // Ends the refresh and paging and posts the error; pageIndex is left unchanged.
                refreshState.postValue(false);
                hasMore.postValue(false);
                errorModel.postValue(new ErrorModel(code, message, 0));
                loadResult.postValue(true);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // The subscription is also handed to rxManager, which comes from BaseViewModel.
                rxManager.add(d);
            }
        };
    }

    /** Adds a book to the shelf; with showBook the answer carries the book for the cell update. */
    public void addShelf(String bookId, boolean showBook, JSONObject extra) {
        RequestApiLib.getInstance().addBookToShelfV1(bookId, showBook, new BaseObserver<ShelfV1Added>() {
            @Override
            protected void onNetSuccess(ShelfV1Added data) {
                // Without showBook a success posts nothing.
                if (showBook) {
                    shelfAdded.postValue(data);
                }
            }

            @Override
            protected void onNetError(int code, String message) {
                errorModel.postValue(new ErrorModel(code, message, 0));
            }
        });
    }

    public void removeShelf(List<String> bookIds) {
        // Success changes no LiveData here, so only a failure reaches the view, as an ErrorModel.
        ShelfCalls.deleteFromShelf(bookIds, new BaseObserver<Object>() {
            @Override
            protected void onNetSuccess(Object data) {
            }

            @Override
            protected void onNetError(int code, String message) {
                errorModel.postValue(new ErrorModel(code, message, 0));
            }
        });
    }

    public void checkRemindBook(String bookId, boolean scheduledRelease, String source, LogInfo logInfo) {
        // The server's answer on the reminder state of the book goes to remindCheckInfo as
        // received.
        RequestApiLib.getInstance().checkRemindBook(bookId, scheduledRelease, new BaseObserver<RemindBookCheckInfo>() {
            @Override
            protected void onNetSuccess(RemindBookCheckInfo data) {
                remindCheckInfo.postValue(data);
            }

            @Override
            protected void onNetError(int code, String message) {
                errorModel.postValue(new ErrorModel(code, message, 0));
            }
        });
    }

    /** type 1 sets the reminder, 0 cancels it. */
    public void reportRemind(String bookId, int type, long releaseTime, StoreItemInfo item, String source) {
        // releaseTime is sent with the request; the answer is posted to reportRemindInfo, a
        // failure to errorModel.
        RequestApiLib.getInstance().reportRemind(bookId, type, releaseTime, new BaseObserver<ReportRemindInfo>() {
            @Override
            protected void onNetSuccess(ReportRemindInfo data) {
                reportRemindInfo.postValue(data);
            }

            @Override
            protected void onNetError(int code, String message) {
                errorModel.postValue(new ErrorModel(code, message, 0));
            }
        });
    }
}
