/*
 * Loads a book store feed page by page and handles adding books to and removing them from the
 * shelf, with results reported through LiveData. A page load needs a cached filter tab. When there
 * is none, loadBooks calls requestFilterTab and stops, so the page load has to be started again
 * after filterTabLiveData emits. Paging state (pageIndex, totalCount, shownTagIds) carries over
 * between loadBooks calls and is reset on refresh. Adding a book checks the local database first;
 * if the book is not there, the server returns it and it is inserted. Removing a book clears the
 * local record and then deletes it on the server.
 */
package com.cynonor.goodreels.viewmodels

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.cynonor.goodreels.R
import com.cynonor.goodreels.base.BaseViewModel
import com.cynonor.goodreels.db.DBUtils
import com.cynonor.goodreels.model.BookStoreModel
import com.cynonor.goodreels.model.ErrorModel
import com.cynonor.goodreels.model.ForUFilterTabModel
import com.cynonor.goodreels.model.NavItemInfo
import com.cynonor.goodreels.model.ShelfV1Added
import com.cynonor.goodreels.net.BaseObserver
import com.cynonor.goodreels.net.GnSchedulers
import com.cynonor.goodreels.net.RequestApiLib
import com.cynonor.goodreels.utils.BusEvent
import com.cynonor.goodreels.utils.ListUtils
import com.cynonor.goodreels.utils.SpData
import com.cynonor.goodreels.utils.rxbus.RxBus
import io.reactivex.disposables.Disposable
import org.json.JSONObject

class AllDramsViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Receives each page response; it is set only on success, while failures go to errorLiveData.
     */
    val bookStoreLiveData = MutableLiveData<BookStoreModel>()
    val filterTabLiveData = MutableLiveData<ForUFilterTabModel>()
    val errorLiveData = MutableLiveData<ErrorModel>()
    /**
     * Emits the server response only when a book that was not stored locally has been added and
     * then inserted into the database.
     */
    val shelfAddedLiveData = MutableLiveData<ShelfV1Added>()

    /** Emits the bookId after a locally stored book is put on the shelf. */
    val addToShelfLiveData = MutableLiveData<String>()

    /** Emits the bookId after a remove-from-shelf request has been handled locally. */
    val removeFromShelfLiveData = MutableLiveData<String>()

    /**
     * Page number of the last request: 0 before the first load and 1 after a refresh. It goes up
     * by one for each further page and is stepped back when that page fails.
     */
    var pageIndex = 0
    /**
     * totalCount and shownTagIds are copied from the last successful response and sent with the
     * next page request; a refresh clears them to 0 and null.
     */
    var totalCount = 0
    var shownTagIds: List<String>? = null
    var filterTab: ForUFilterTabModel? = null

    /**
     * Holds the readerFrom JSON per bookId, stored before the add request so the success callback
     * can attach it to the returned book.
     */
    val readerFromMap = hashMapOf<String, JSONObject>()

    /**
     * Request attributes in insertion order; when empty, loadBooks sends a single default
     * "popular" entry instead.
     */
    val navItems = linkedMapOf<String, NavItemInfo.Fields>()

    /**
     * Must run before the request is built so the request carries the new page number, e.g.
     * pageIndex 2 becomes 3 on load more, or 1 on refresh.
     */
    private fun updatePaging(isRefresh: Boolean) {
        if (isRefresh) {
            pageIndex = 1
            totalCount = 0
            shownTagIds = null
        } else {
            pageIndex++
        }
    }

    fun loadBooks(isRefresh: Boolean) {
        // Nothing is loaded without a stored user id, and the filter tab is not requested either.
        if (TextUtils.isEmpty(SpData.getUserId())) return
        val tab = filterTab ?: run {
            requestFilterTab()
            return
        }
        updatePaging(isRefresh)
        // Zero channel values fall back to defaults: a tab with filterChannelId 0 and
        // filterChannelType 0 sends cid "-4" and ctp 4; any other values are sent as they are.
        val cid = if (tab.filterChannelId == 0) "-4" else tab.filterChannelId.toString()
        val ctp = if (tab.filterChannelType == 0) 4 else tab.filterChannelType
        // A fresh map is built so the default "popular" entry is never added to navItems itself.
        val attrs = linkedMapOf<String, NavItemInfo.Fields>()
        if (navItems.isNotEmpty()) {
            attrs.putAll(navItems)
        } else {
            attrs["popular"] = NavItemInfo.Fields("RECOMMENDATION", "RECOMMENDATION")
        }

        RequestApiLib.getInstance().getBookStoreByChannel(
            pageIndex,
            cid,
            ctp,
            "",
            0,
            attrs,
            totalCount,
            shownTagIds,
            object : BaseObserver<BookStoreModel>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // The subscription is handed to rxManager so it is tracked with the view
                    // model's other requests.
                    rxManager.add(d)
                }

                override fun onNetError(code: Int, msg: String?) {
                    // Undoes the increment so the next load more retries the same page; page 1 is
                    // never decremented, so a failed refresh stays on 1.
                    if (pageIndex > 1) pageIndex--
                    errorLiveData.postValue(ErrorModel(code, msg, R.string.str_fail))
                    setRefresh(true)
                }

                override fun onNetSuccess(model: BookStoreModel?) {
                    if (model != null) {
                        // setValue must be called on the main thread, so this callback is expected
                        // to arrive there; a null model only triggers setRefresh.
                        totalCount = model.aggregateBookCount
                        shownTagIds = model.aggregateShownTagIds
                        bookStoreLiveData.setValue(model)
                    } else {
                        setRefresh(true)
                    }
                }
            }
        )
    }

    /**
     * Remove book from shelf on a background thread: clean the local DB, delete it on the server
     * if it was stored locally, then notify observers.
     */
    fun removeFromShelf(bookId: String) {
        if (TextUtils.isEmpty(bookId)) return
        GnSchedulers.child {
            // The server delete is sent only when a local record existed, but observers are
            // notified for every non-empty bookId.
            val book = DBUtils.getBookInstance().findBookInfo(bookId)
            if (book != null) {
                DBUtils.getBookInstance().cancleAddBook(book)
                deleteShelfBookByNet(listOf(bookId))
            }
            removeFromShelfLiveData.postValue(bookId)
        }
    }

    /**
     * Add book to shelf on the server; when [search] is set, the returned book is saved locally.
     */
    fun addBookToShelfNet(
        bookId: String,
        search: Boolean,
        readerFrom: JSONObject?
    ) {
        if (TextUtils.isEmpty(bookId)) return
        // Kept in readerFromMap rather than passed along, so the success handler looks it up by
        // the bookId the server returns.
        if (readerFrom != null) readerFromMap[bookId] = readerFrom

        RequestApiLib.getInstance().addBookToShelfV1(
            bookId, search,
            object : BaseObserver<ShelfV1Added>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    rxManager.add(d)
                }

                override fun onNetError(code: Int, msg: String?) {  }

                override fun onNetSuccess(bookData: ShelfV1Added?) {
                    val book = bookData?.book
                    // Only the search path writes to the database and emits. When addToShelf calls
                    // with search false, the local record was already updated and nothing is
                    // emitted.
                    if (search && book != null) {
                        // Write to local DB
                        val readerFromObj = readerFromMap[book.bookId]
                        if (readerFromObj != null) book.readerFrom = readerFromObj.toString()
                        // Uses the same shelf flags that addToShelf sets on an existing record, so
                        // both paths store books alike.
                        book.isAddBook = 1
                        book.bookMark = "normal"
                        book.initStatus = 2
                        DBUtils.getBookInstance().insertBook(book)

                        shelfAddedLiveData.setValue(bookData)

                    }
                }
            }
        )
    }


    fun addToShelf(bookId: String, readerFrom: JSONObject?) {
        if (TextUtils.isEmpty(bookId)) return
        GnSchedulers.child {
            // Runs on a background thread because of the database lookup and update; the server
            // calls made from here are asynchronous.
            val book = DBUtils.getBookInstance().findBookInfo(bookId)
            if (book != null) {
                // A book already on the shelf is not rewritten or sent again, but
                // addToShelfLiveData still fires for it.
                if (book.isAddBook != 1) {
                    if (readerFrom != null) {
                        book.readerFrom = readerFrom.toString()
                    }
                    book.isAddBook = 1
                    book.bookMark = "normal"
                    book.initStatus = 2
                    DBUtils.getBookInstance().addShelfAndUpdateBook(book)
                    addBookToShelfNet(bookId, false, null)
                }
                addToShelfLiveData.postValue(bookId)
            } else {
                // The book is unknown locally, so the server is asked with search true and
                // addBookToShelfNet inserts the returned book.
                addBookToShelfNet(bookId, true, readerFrom)
            }
        }
    }

    fun deleteShelfBookByNet(
        bookIds: List<String>
    ) {
        if (ListUtils.isEmpty(bookIds)) return
        // Bus event 10112 with the ids is posted before the request starts, so subscribers hear of
        // the removal whatever the network result.
        RxBus.getDefault().post(BusEvent(10112, bookIds))
        RequestApiLib.getInstance().deleteShelfBooks(
            bookIds,
            null,
            object : BaseObserver<Any?>() {
                override fun onNetError(code: Int, msg: String?) {
                }

                override fun onNetSuccess(data: Any?) {
                }
            }
        )
    }

    fun requestFilterTab() {
        if (TextUtils.isEmpty(SpData.getUserId())) return
        RequestApiLib.getInstance().getForUFilterTab(object : BaseObserver<ForUFilterTabModel>() {
            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                rxManager.add(d)
            }

            override fun onNetError(code: Int, msg: String?) {
                // A failed or empty tab response ends loading through setComplete and setRefresh;
                // filterTab stays null, so the next loadBooks asks again.
                setComplete(true)
                setRefresh(true)
            }

            override fun onNetSuccess(data: ForUFilterTabModel?) {
                if (data == null) {
                    setComplete(true)
                    setRefresh(true)
                } else {
                    // Cached so later loadBooks calls skip this request and go straight to the
                    // page load.
                    filterTab = data
                    filterTabLiveData.setValue(data)
                }
            }

        })
    }

}
