/*
 * Keeps the current book and a chapter range in static fields, which setUpdateChapterInfo and
 * setIsAddBook fill before updateChapterList reads them. updateChapterList works out how many
 * chapters the range covers from the local database, asks the server for that slice of the chapter
 * list and saves it, then adds the book to the shelf if it is not marked as added.
 * amountConversion rewrites the display prices of chapter pay options from Play Billing product
 * details. The last two methods send analytics events for the pay dialog.
 */
package com.cynonor.goodreels.utils;

import android.content.Context;
import android.text.TextUtils;

import com.android.billingclient.api.ProductDetails;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.bookload.BookLoader;
import com.cynonor.goodreels.db.DBUtils;
import com.cynonor.goodreels.db.entity.Book;
import com.cynonor.goodreels.db.entity.Chapter;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.model.ChapterListInfo;
import com.cynonor.goodreels.model.ChapterPayModel;
import com.cynonor.goodreels.model.ShelfAdded;
import com.cynonor.goodreels.net.BaseObserver;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.net.RequestApiLib;
import com.cynonor.goodreels.view.toast.ToastAlone;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

public class ReaderChaptersPayUtil {
    public static boolean isPayEnabled = false;
    /**
     * Shared by updateChapterList and addBookToSelf, so a later setUpdateChapterInfo call changes
     * what both of them act on.
     */
    private static String bookId;
    private static long startChapterId;
    private static long endChapterId;
    private static boolean addedToShelf;



    public static void setUpdateChapterInfo(String currentBookId, long currentChapterId,
                                            long currentChapterIndex) {
        bookId = currentBookId;
        startChapterId = currentChapterId;
        // The third argument is stored as the end chapter id, and updateChapterList looks it up as
        // a chapter id.
        endChapterId = currentChapterIndex;

    }

    public static void setIsAddBook(boolean addBook) {
        addedToShelf = addBook;
    }

    public static void updateChapterList() {

        LogUtils.d("DETAIL: 加载章节目录");

        // Stays 1 when either chapter is not found locally, so only one chapter is then requested
        // from startChapterId.
        int offset = 1;

        Chapter startChapter = DBUtils.getChapterInstance().findChapterInfo(bookId, startChapterId);
        Chapter endChapter = DBUtils.getChapterInstance().findChapterInfo(bookId, endChapterId);
        if (startChapter != null && endChapter != null) {
            // The count is inclusive, so a start index of 10 and an end index of 14 give an offset
            // of 5.
            offset = (endChapter.index - startChapter.index) + 1;
        }

        RequestApiLib.getInstance().getChapterList(bookId, offset, startChapterId, false,
                new BaseObserver<ChapterListInfo>() {
                    @Override
                    protected void onData(ChapterListInfo data) {
                        if (data == null) return;

                        // A null response is ignored, so local chapters are left as they were.
                        BookLoader.getInstance().saveChapters(data.list, bookId, false);
                    }

                    @Override
                    protected void onRequestFailed(int code, String msg) {
                        ToastAlone.showShort(R.string.hw_network_connection_no);
                    }
                });

        // The request above is asynchronous, so the shelf add starts without waiting for the
        // chapter list.
        if (!addedToShelf) {
            addBookToSelf();
        }

    }

    public static void addBookToSelf() {

        // With no book id set there is nothing to add, and neither the request nor the local
        // update runs.
        if (TextUtils.isEmpty(bookId)) {
            return;
        }

        RequestApiLib.getInstance().addBookToShelf(bookId, new BaseObserver<ShelfAdded>() {
            @Override
            protected void onData(ShelfAdded data) {


            }

            @Override
            protected void onRequestFailed(int code, String msg) {
                ErrorUtils.errorToast(code, msg, "");
            }
        });

        // This update is posted at once and does not wait for the shelf request, so the local book
        // is marked as added even if the server call fails.
        GnSchedulers. main(new Runnable() {
            @Override
            public void run() {
                Book localBook = DBUtils.getBookInstance().findBookInfo(bookId);
                if (localBook != null) {
                    localBook.isAddBook = 1;
                    localBook.bookMark = "normal";
                    localBook.initStatus = 2;
                    DBUtils.getBookInstance().updateBook(localBook);
                }
            }
        });


    }

    /**
     * The context is ignored and the result is always false.
     */
    public static boolean chaptersContextType(Context context) {

        return false;
    }

    public static List<ChapterPayModel> amountConversion(List<ChapterPayModel> chapterList, List<ProductDetails> productDetails) {

        try {
            // The first product sets the decimal format and the currency prefix for every model.
            // An empty list or missing offer details throws here, which the catch below logs, and
            // the list comes back unchanged.
            ProductDetails getProductDetails = productDetails.get(0);
            DecimalFormat df = NumUtils.getDecimalFormat(NumUtils.getCurrencySeparator(getProductDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode()));
            // Keeps the first product's formatted price only up to the index returned by
            // findFirstIndexNumberOfStr, and that prefix is put in front of the rebuilt prices.
            String formattedPrice = getProductDetails.getOneTimePurchaseOfferDetails().getFormattedPrice().substring(0, StringUtil.findFirstIndexNumberOfStr(getProductDetails.getOneTimePurchaseOfferDetails().getFormattedPrice()));

            for (ChapterPayModel dataBean : chapterList) {
                for (ProductDetails product : productDetails) {

                    if (TextUtils.equals(dataBean.getProductId(), product.getProductId())) {

                        // A matching product with no one-time offer leaves this model's prices as
                        // they were.
                        if (product.getOneTimePurchaseOfferDetails() == null) break;
                        ProductDetails.OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails = product.getOneTimePurchaseOfferDetails();
                        long priceAmountMicros = oneTimePurchaseOfferDetails.getPriceAmountMicros();
                        String currentPrice = "";
                        double origin;
                        if (TextUtils.equals("IDR", oneTimePurchaseOfferDetails.getPriceCurrencyCode())) {
                            // Micros are divided by one million and then by a thousand, so
                            // 15,000,000,000 micros becomes 15 and the price reads as the prefix
                            // plus "15" plus "rb".
                            double num = priceAmountMicros / 1E06F / 1000.0F;
                            currentPrice = formattedPrice + df.format(num) + "rb";
                            // origin is the price per unit of getCurrentPriceNum, used below to
                            // scale the original price.
                            origin = num / dataBean.getCurrentPriceNum();
                        } else if (TextUtils.equals("CLP", oneTimePurchaseOfferDetails.getPriceCurrencyCode()) || TextUtils.equals("COP", oneTimePurchaseOfferDetails.getPriceCurrencyCode())) {
                            double num = priceAmountMicros / 1E06F;
                            currentPrice = formattedPrice + df.format(num);
                            origin = num / dataBean.getCurrentPriceNum();
                        } else {
                            // Other currencies keep the store's own formatted price, and only
                            // origin is computed. For example, 2,000,000 micros over a current
                            // price number of 4 gives 0.5.
                            origin = priceAmountMicros / 1E06F / dataBean.getCurrentPriceNum();
                            currentPrice = oneTimePurchaseOfferDetails.getFormattedPrice();
                        }

                        if (!TextUtils.isEmpty(currentPrice)) {
                            dataBean.setCurrentPrice(currentPrice);
                        }

                        // Skips the original price when the product is zero or negative.
                        if (dataBean.getOriginPriceNum() * origin > 0.0) {
                            double result = dataBean.getOriginPriceNum() * origin;
                            BigDecimal decimal = new BigDecimal(result);
                            // ROUND_UP at two decimals rounds any remainder up, so 22.501 becomes
                            // 22.51.
                            result = decimal.setScale(2, BigDecimal.ROUND_UP).doubleValue();

                            // "0.00#" prints at least two decimals, so 3.0 from an original price
                            // number of 6 times 0.5 shows as "3.00".
                            DecimalFormat orginPriceDecimala = new DecimalFormat("0.00#");

                            if (TextUtils.equals("IDR", oneTimePurchaseOfferDetails.getPriceCurrencyCode())) {
                                String orignPrice = formattedPrice + " " + orginPriceDecimala.format(result) + "rb";
                                dataBean.setOrignPrice(orignPrice);
                            } else {
                                String orignPrice = formattedPrice + " " + orginPriceDecimala.format(result);
                                dataBean.setOrignPrice(orignPrice);
                            }
                        }

                        // Only the first product whose id matches is applied to each model.
                        break;
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.d(e.getMessage());
        }

        return chapterList;
    }

    /**
     * 弹窗上显以及展示情况
     */
    public static void logDialogUnShow(String chapterId, String chapterName) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", chapterId);
        map.put("name", chapterName);
        // isShow is sent as the fixed string "2".
        map.put("isShow", "2");
        GnLog.getInstance().logEvent("chaptersPayShow", map);
    }

    /**
     * 弹窗上的商品项点击
     */
    public static void logDialogItemClick(String bookId, String currentPrice, String moneyId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);
        map.put("currentPrice", currentPrice);
        map.put("moneyId", moneyId);
        // Logged as a click event, with null passed as the third argument and the book, price and
        // product ids in the map.
        GnLog.getInstance().logClick("dzgmtc", "chaptersPayItem", null, map);
    }

}
