package com.lib.admanager.contract

import com.lib.admanager.model.MetaAuctionResult

/**
 * Bridge interface for calling the host app's API layer from within the ad library.
 *
 * The library only holds a reference to this interface, which is set via [AdManager.init].
 * 供库使用的 API 服务接口，由 host 实现
 */
interface IAdApiService {

    /**
     * Reports a virtual ad unit to the host server.
     *
     * @param adCurrentId  current ad id
     * @param state        state value
     * @param bookId       current bookId
     * @param callback     callback with success/failure
     */
    fun appVirAdUnit(adCurrentId: Int, state: Double, bookId: String, callback: AdApiCallback)

    /**
     * Reports a hot-start ad.
     *
     * @param price     revenue price
     * @param callback  callback with success/failure
     */
    fun reportHotStartAd(price: Double, callback: AdApiCallback)

    /**
     * 请求 Meta 竞价。
     *
     * @param packageName     应用包名
     * @param placement       广告位
     * @param avgCheckupRate  third request value
     * @param callback        callback with success/failure
     */
    fun requestMetaBid(packageName: String, placement: String, avgCheckupRate: String, callback: AdApiCallback)

    /**
     * 上报 Meta 竞价结果。
     *
     * @param result  Meta 竞价结果上报请求体
     * @param callback  callback with success/failure
     */
    fun reportMetaAuctionResult(result: MetaAuctionResult, callback: AdApiCallback)

    /**
     * 获取热起广告信息
     *
     * @param callback  callback with success/failure
     */
    fun getHotAdInfo(callback: AdApiCallback)

    /**
     * 获取插屏广告数据
     *
     * @param spots     广告位 ID 列表
     * @param callback  callback with success/failure
     */
    fun getInterAd(spots: IntArray, callback: AdApiCallback)
}
