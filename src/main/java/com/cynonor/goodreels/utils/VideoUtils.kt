/*
 * Opens a book for reading by first checking the local database for the book and the requested
 * chapter. If either is missing, loading is handed to BookLoader's quick open with a callback that
 * shows and hides loading and logs and toasts on failure. When both are stored locally, it only
 * persists the book's readerFrom information.
 */
package com.cynonor.goodreels.utils

import com.cynonor.goodreels.R
import com.cynonor.goodreels.base.BaseActivity
import com.cynonor.goodreels.bookload.BookLoader
import com.cynonor.goodreels.db.DBUtils
import com.cynonor.goodreels.db.entity.Book
import com.cynonor.goodreels.db.entity.Chapter
import com.cynonor.goodreels.log.GHUtils
import com.cynonor.goodreels.log.GnLog
import com.cynonor.goodreels.view.toast.ToastAlone

 object VideoUtils {

     /**
      * Records an open attempt under event "dksjsb"; each argument is stored under its own name
      * unchanged.
      */
     fun logOpenBookEvent(bid: String, bookName: String, cid: Long, desc: String, type: Int) {
         val map= HashMap<String,Any>()
         map["bid"]=bid
         map["bookName"]=bookName
         map["cid"]=cid
         map["desc"]=desc
         map["type"]=type
         GnLog.getInstance().logEvent("dksjsb",map)
     }

    fun openReader(
        bid: String?,
        activity: BaseActivity<*, *>?,
        cid: Long,
        fromSearch: Boolean
    ) {
        val book = DBUtils.getBookInstance().findBookInfo(bid)
        if (book == null) {
            quickOpenBook(activity, bid, cid, fromSearch)
            return
        }
        val openCid: Long
        // A cid of zero or less means no chapter was chosen, so the saved position is used; for
        // example, cid 0 with currentCatalogId 123 opens 123.
        openCid = if (cid <= 0) {
            book.currentCatalogId
        } else {
            cid
        }
        val chapterInfo = DBUtils.getChapterInstance().findChapterInfo(book.bookId, openCid)
        if (null == chapterInfo) {
            LogUtils.d(" null == chapterInfo 本地没有章节信息 进行快速打开")
            // Unlike the missing-book path, which passes the raw cid, this passes the resolved
            // openCid.
            quickOpenBook(activity, bid, openCid, fromSearch)
            return
        }
        // 更新书籍固化信息
        updateBookReaderFrom(book, fromSearch)
    }

    fun quickOpenBook(
        activity: BaseActivity<*, *>?,
        bid: String?,
        cid: Long,
        fromSearch: Boolean
    ) {
        // A null activity returns without loading, so no callback ever runs.
        if (activity == null) return
        BookLoader.getInstance().quickOpenBook(
            bid,
            cid,
            "",
            QuickOpenBookCallback(activity, bid)
        )
    }

    /**
     * onStart shows loading, and both outcomes hide it again.
     */
    class QuickOpenBookCallback(
        private val activity: BaseActivity<*, *>,
        private val bookKey:String?
    ) : BookLoader.QuickOpenBookListener {
        override fun onSuccess(bookId: String, chapter: Chapter) {
            activity.dismissLoading()
        }

        override fun onFail(msg: String) {
            activity.dismissLoading()
            // The !! requires a non-null bid; the failure is logged as type 1 with an empty name
            // and cid 0.
            VideoUtils.logOpenBookEvent(bookKey!!,"",0,msg,1)
            ToastAlone.showShort(R.string.str_open_book_fail)
        }

        override fun onStart() {
            activity.showLoading()
        }
    }

    fun updateBookReaderFrom(book: Book?, fromSearch: Boolean) {
        // The write happens only for a stored book that was not opened from search and only while
        // whiteObj is set; its string form replaces readerFrom and is saved.
        if (book != null && !fromSearch && null != GHUtils.whiteObj) {
            val json = GHUtils.whiteObj.toString()
            book.readerFrom = json
            DBUtils.getBookInstance().updateBook(book)
            LogUtils.d("更新书籍固化信息：$json")
        }
    }
}
