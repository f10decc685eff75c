/*
 * Implements the ad library's IAdApiService on top of the app's RequestApiLib. Each network method
 * passes a BaseObserver that forwards errors with a null message turned into "" and serializes the
 * success data to a JSON string for AdApiCallback. getHotAdInfo answers at once from the already
 * loaded AppConst.appGlobalApiBean instead of calling the network. getInterAd always reports error
 * -1.
 */
package com.cynonor.goodreels.max

import com.lib.admanager.contract.AdApiCallback
import com.lib.admanager.contract.IAdApiService
import com.lib.admanager.model.AdHotModel
import com.lib.admanager.model.AdInfoModel
import com.lib.admanager.model.AdVirPools
import com.lib.admanager.model.MetaAuctionResult
import com.lib.admanager.model.MetaBidQuote
import com.lib.admanager.model.WebScreenAdVo
import com.cynonor.goodreels.AppConst
import com.cynonor.goodreels.net.BaseObserver
import com.cynonor.goodreels.net.RequestApiLib
import com.cynonor.goodreels.utils.GsonUtils
import com.cynonor.goodreels.utils.SpData

class AdApiServiceImpl : IAdApiService {
    companion object

    /**
     * Copies five fields from the server's WebScreenAdVo into the library's AdInfoModel; all other
     * AdInfoModel fields keep their defaults.
     */
    fun toAdInfoModel(adVo: WebScreenAdVo): AdInfoModel {
        val adInfoModel = AdInfoModel()
        adInfoModel.warmBootSec = adVo.warmBootSec
        adInfoModel.adUnitId = adVo.adUnitId
        adInfoModel.adIdNewConfVo = adVo.adIdNewConfVo
        adInfoModel.adSwitch = adVo.adSwitch
        adInfoModel.tracks = adVo.tracks
        return adInfoModel
    }

    override fun appVirAdUnit(type: Int, double: Double, adStyle: String, callback: AdApiCallback) {
        RequestApiLib.getInstance().getAdVirPools(
            type, double, adStyle,
            object : BaseObserver<AdVirPools?>() {
                override fun onError(i: Int, str: String?) {
                    callback.onError(i, str ?: "")
                }

                override fun onNetSuccess(adVirPools: AdVirPools?) {
                    // When GsonUtils.toJson returns null, the callback receives "{}" instead.
                    callback.onSuccess(GsonUtils.toJson(adVirPools) ?: "{}")
                }
            }
        )
    }

    override fun getHotAdInfo(callback: AdApiCallback) {
        // A missing global bean and a bean without webScreenAdVo both take the error branch with
        // code -1.
        val adVo = AppConst.appGlobalApiBean ?.webScreenAdVo
        if (adVo == null) {
            callback.onError(-1, "GS hot start payload is unavailable.")
        } else {
            val adHotModel = AdHotModel()
            adHotModel.hotStartAdInfo = toAdInfoModel(adVo)
            // Only the hot-start slot is filled; the exchange slot is always sent as null.
            adHotModel.exchangeAdInfo = null
            callback.onSuccess(GsonUtils.toJson(adHotModel) ?: "{}")
        }
    }

    override fun getInterAd(type: IntArray, callback: AdApiCallback) {
        callback.onError(-1, "GS host does not expose getInterAd().")
    }

    override fun reportHotStartAd(double: Double, callback: AdApiCallback) {
        RequestApiLib.getInstance().getWebScreenAd(
            double,
            object : BaseObserver<WebScreenAdVo?>() {
                override fun onError(i: Int, str: String?) {
                    callback.onError(i, str ?: "")
                }

                override fun onNetSuccess(adVo: WebScreenAdVo?) {
                    callback.onSuccess(GsonUtils.toJson(adVo) ?: "{}")
                }
            }
        )
    }

    override fun reportMetaAuctionResult(result: MetaAuctionResult, callback: AdApiCallback) {
        RequestApiLib.getInstance().reportAuctionResult(
            result.auctionId,
            result.bidId,
            result.notificationToken,
            result.selected,
            result.clearingPriceCpm,
            object : BaseObserver<Boolean?>() {
                override fun onError(i: Int, str: String?) {
                    callback.onError(i, str ?: "")
                }

                override fun onNetSuccess(result: Boolean?) {
                    // A null response counts as false, so the callback gets either "true" or
                    // "false".
                    callback.onSuccess((result == true).toString())
                }
            }
        )
    }

    override fun requestMetaBid(bidderToken: String, adUnitId: String, adStyle: String, callback: AdApiCallback) {
        RequestApiLib.getInstance().getMetaBidQuote(
            bidderToken,
            adUnitId,
            adStyle,
            SpData.getGAIDLat().toIntOrNull() ?: 0,
            object : BaseObserver<MetaBidQuote?>() {
                override fun onError(i: Int, str: String?) {
                    callback.onError(i, str ?: "")
                }

                override fun onNetSuccess(quote: MetaBidQuote?) {
                    // The quote is passed on as JSON unchanged, with "{}" when serialization
                    // yields null.
                    callback.onSuccess(GsonUtils.toJson(quote) ?: "{}")
                }
            }
        )
    }
}
