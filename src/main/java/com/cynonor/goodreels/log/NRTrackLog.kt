/*
 * Turns typed call sites into generic analytics events. Every public function passes a literal
 * event name and a fixed list of literal key-to-argument pairs to the single private helper. That
 * helper copies the non-null values into a new HashMap and hands the map to the GnLog singleton's
 * logEvent. Nothing is stored between calls, because each call builds its own map, so the
 * functions can be called in any order. Event names and keys are string literals, not read from
 * function or parameter names at runtime, so renaming a Kotlin parameter or function leaves what
 * is sent unchanged. Only the JvmStatic functions are static for Java callers; the rest are
 * reached through NRTrackLog.INSTANCE.
 */
package com.cynonor.goodreels.log

/**
 * Business tracking events. Each call sends one event, named after the method, to GnLog with the
 * arguments as its properties (null arguments are left out).
 */
object NRTrackLog {

    /**
     * Builds the property map for one event. The vararg arrives as an array of pairs, and the loop
     * destructures each pair into key and value. It runs zero times for a call with no pairs, as
     * from logMaxUni, and the empty map is still sent. Values are stored as given and never
     * converted to strings, so a boxed number stays a number and a map argument stays one nested
     * value. A repeated key would let the later put win, but every caller here uses distinct keys,
     * matching its distinct parameter names.
     */
    private fun track(event: String, vararg properties: Pair<String, Any?>) {
        // Java's HashMap keeps no insertion order, so the order in which logEvent sees the
        // properties need not follow the order of the arguments.
        val map = HashMap<String, Any>()
        for ((key, value) in properties) {
            // Only null is filtered out: false, 0, negative numbers and empty collections all pass
            // and become properties. Skipping null is also what lets the map's value type be
            // non-null Any.
            if (value != null) map[key] = value
        }
        // getInstance is called on every event rather than cached here, so whatever instance it
        // returns at that moment receives the map. NRTrackLog never touches the map again after
        // this hand-off.
        GnLog.getInstance().logEvent(event, map)
    }

    /**
     * JvmStatic, so Java code can call NRTrackLog.bdtjLog directly. The eight arguments map in
     * order to eight keys. For example, nulls everywhere except moduleId=12 and columnId=3 send
     * just {moduleId=12, columnId=3}.
     */
    @JvmStatic fun bdtjLog(arg1: Any?, introductionRankType: Any?, introductionRankStr: Any?, moduleId: Any?, pageSource: Any?, channelName: Any?, columnId: Any?, name: Any?) = track("bdtjLog", "arg1" to arg1, "introductionRankType" to introductionRankType, "introductionRankStr" to introductionRankStr, "moduleId" to moduleId, "pageSource" to pageSource, "channelName" to channelName, "columnId" to columnId, "name" to name)

    /**
     * Example: logAccountSwitch(true, null) sends event logAccountSwitch with the single property
     * sameDevice=true, because the null needPopUp is dropped.
     */
    fun logAccountSwitch(sameDevice: Any?, needPopUp: Any?) = track("logAccountSwitch", "sameDevice" to sameDevice, "needPopUp" to needPopUp)

    /**
     * The unnamed positions go out under the literal keys arg2 to arg5, so a consumer must read
     * those keys by position meaning, while id is the only named key.
     */
    fun logActivityResult(id: Any?, arg2: Any?, arg3: Any?, arg4: Any?, arg5: Any?) = track("logActivityResult", "id" to id, "arg2" to arg2, "arg3" to arg3, "arg4" to arg4, "arg5" to arg5)

    fun logActorPageView(entityId: Any?, from: Any?, keywords: Any?) = track("logActorPageView", "entityId" to entityId, "from" to from, "keywords" to keywords)

    /**
     * tracksMap is stored as one nested value under the key tracksMap rather than merged into the
     * top level, so its entries never become separate properties of this event.
     */
    fun logAd(adType: Any?, mediation: Any?, position: Any?, adStyle: Any?, adId: Any?, adSource: Any?, respondId: Any?, fill: Any?, errorCode: Any?, errorMsg: Any?, bookId: Any?, tracksMap: Any?, index: Any?) = track("logAd", "adType" to adType, "mediation" to mediation, "position" to position, "adStyle" to adStyle, "adId" to adId, "adSource" to adSource, "respondId" to respondId, "fill" to fill, "errorCode" to errorCode, "errorMsg" to errorMsg, "bookId" to bookId, "tracksMap" to tracksMap, "index" to index)

    /**
     * Uses the same first twelve keys as logAd, then adds revenue and prc_type before index. A
     * revenue of 0.0 is still sent, since only null is dropped.
     */
    fun logAdCompare(adType: Any?, mediation: Any?, position: Any?, adStyle: Any?, adId: Any?, adSource: Any?, respondId: Any?, fill: Any?, errorCode: Any?, errorMsg: Any?, bookId: Any?, tracksMap: Any?, revenue: Any?, prc_type: Any?, index: Any?) = track("logAdCompare", "adType" to adType, "mediation" to mediation, "position" to position, "adStyle" to adStyle, "adId" to adId, "adSource" to adSource, "respondId" to respondId, "fill" to fill, "errorCode" to errorCode, "errorMsg" to errorMsg, "bookId" to bookId, "tracksMap" to tracksMap, "revenue" to revenue, "prc_type" to prc_type, "index" to index)

    /**
     * chapterOrderInfo is stored as the whole object the caller passes. No fields are read from it
     * here.
     */
    fun logAdCountdown(chapterOrderInfo: Any?, arg2: Any?) = track("logAdCountdown", "chapterOrderInfo" to chapterOrderInfo, "arg2" to arg2)

    fun logAdCp(index: Any?, freeCount: Any?) = track("logAdCp", "index" to index, "freeCount" to freeCount)

    /**
     * Every parameter is Any?, so swapping two arguments at a call site compiles and silently
     * sends values under the wrong keys, such as arg6 and arg7 trading places.
     */
    fun logAdEvent(arg1: Any?, source: Any?, arg3: Any?, arg4: Any?, adUnitId: Any?, arg6: Any?, arg7: Any?, arg8: Any?, errorCode: Any?, errorMessage: Any?, sceneStr: Any?, tracksData: Any?, arg13: Any?) = track("logAdEvent", "arg1" to arg1, "source" to source, "arg3" to arg3, "arg4" to arg4, "adUnitId" to adUnitId, "arg6" to arg6, "arg7" to arg7, "arg8" to arg8, "errorCode" to errorCode, "errorMessage" to errorMessage, "sceneStr" to sceneStr, "tracksData" to tracksData, "arg13" to arg13)

    fun logAdFreeEntrance(arg1: Any?, arg2: Any?) = track("logAdFreeEntrance", "arg1" to arg1, "arg2" to arg2)

    fun logAdPif(adTag: Any?, desc: Any?) = track("logAdPif", "adTag" to adTag, "desc" to desc)

    /**
     * With sixteen arguments this is the widest of the logAd family: logAd's twelve leading keys,
     * then revenue, desc, confirmType and rank. An errorCode of 0 is kept because the filter tests
     * only for null.
     */
    fun logAdRev(adType: Any?, mediation: Any?, position: Any?, adStyle: Any?, adId: Any?, adSource: Any?, respondId: Any?, fill: Any?, errorCode: Any?, errorMsg: Any?, bookId: Any?, tracksMap: Any?, revenue: Any?, desc: Any?, confirmType: Any?, rank: Any?) = track("logAdRev", "adType" to adType, "mediation" to mediation, "position" to position, "adStyle" to adStyle, "adId" to adId, "adSource" to adSource, "respondId" to respondId, "fill" to fill, "errorCode" to errorCode, "errorMsg" to errorMsg, "bookId" to bookId, "tracksMap" to tracksMap, "revenue" to revenue, "desc" to desc, "confirmType" to confirmType, "rank" to rank)

    /**
     * Its key set differs from logAdRev even where the topics overlap. It uses precision, network,
     * previousRevenue and adFormat, so a reader of one event cannot look for the other's keys.
     */
    fun logAdRevenueEvent(arg1: Any?, adSource: Any?, arg3: Any?, arg4: Any?, adUnitId: Any?, precision: Any?, network: Any?, arg8: Any?, arg9: Any?, arg10: Any?, sceneStr: Any?, tracksData: Any?, previousRevenue: Any?, adFormat: Any?, arg15: Any?) = track("logAdRevenueEvent", "arg1" to arg1, "adSource" to adSource, "arg3" to arg3, "arg4" to arg4, "adUnitId" to adUnitId, "precision" to precision, "network" to network, "arg8" to arg8, "arg9" to arg9, "arg10" to arg10, "sceneStr" to sceneStr, "tracksData" to tracksData, "previousRevenue" to previousRevenue, "adFormat" to adFormat, "arg15" to arg15)

    fun logAdScene(chapterOrderInfo: Any?, arg2: Any?, arg3: Any?) = track("logAdScene", "chapterOrderInfo" to chapterOrderInfo, "arg2" to arg2, "arg3" to arg3)

    /**
     * Ten keys. trackVo, like the other object-typed arguments in this file, goes out as a single
     * value under its own key.
     */
    fun logAdUnlimitedDialog(arg1: Any?, arg2: Any?, arg3: Any?, trackSource: Any?, chapterId: Any?, countdownState: Any?, popupStyle: Any?, unlockChapterPerAd: Any?, trackVo: Any?, totalAdNum: Any?) = track("logAdUnlimitedDialog", "arg1" to arg1, "arg2" to arg2, "arg3" to arg3, "trackSource" to trackSource, "chapterId" to chapterId, "countdownState" to countdownState, "popupStyle" to popupStyle, "unlockChapterPerAd" to unlockChapterPerAd, "trackVo" to trackVo, "totalAdNum" to totalAdNum)

    /**
     * The parameter named event becomes an ordinary property keyed event. It is separate from the
     * event name, which is always logAdUnlockWallet.
     */
    fun logAdUnlockWallet(event: Any?, trackTag: Any?, trackExtra: Any?, arg4: Any?, arg5: Any?, content: Any?, limitType: Any?) = track("logAdUnlockWallet", "event" to event, "trackTag" to trackTag, "trackExtra" to trackExtra, "arg4" to arg4, "arg5" to arg5, "content" to content, "limitType" to limitType)

    /**
     * Shares logAd's first twelve keys and then adds type, index and networkType. A call with all
     * fifteen arguments null still sends logAdVirt, with an empty map.
     */
    fun logAdVirt(adType: Any?, mediation: Any?, position: Any?, adStyle: Any?, adId: Any?, adSource: Any?, respondId: Any?, fill: Any?, errorCode: Any?, errorMsg: Any?, bookId: Any?, tracksMap: Any?, type: Any?, index: Any?, networkType: Any?) = track("logAdVirt", "adType" to adType, "mediation" to mediation, "position" to position, "adStyle" to adStyle, "adId" to adId, "adSource" to adSource, "respondId" to respondId, "fill" to fill, "errorCode" to errorCode, "errorMsg" to errorMsg, "bookId" to bookId, "tracksMap" to tracksMap, "type" to type, "index" to index, "networkType" to networkType)

    fun logAdVirtSpot(type: Any?, adId: Any?) = track("logAdVirtSpot", "type" to type, "adId" to adId)

    /**
     * Example: logAfCallback(null, null, attrs, null) sends one property, conversionAttribute,
     * holding the attrs object itself.
     */
    fun logAfCallback(arg1: Any?, arg2: Any?, conversionAttribute: Any?, errorMessage: Any?) = track("logAfCallback", "arg1" to arg1, "arg2" to arg2, "conversionAttribute" to conversionAttribute, "errorMessage" to errorMessage)

    /**
     * exceptionClass is forwarded as whatever object the caller supplies, for example a Class or a
     * String. No conversion or name lookup happens here.
     */
    fun logAgeAssuranceFailure(step: Any?, operation: Any?, reason: Any?, exceptionClass: Any?, protocolStatus: Any?) = track("logAgeAssuranceFailure", "step" to step, "operation" to operation, "reason" to reason, "exceptionClass" to exceptionClass, "protocolStatus" to protocolStatus)

    fun logAgeAssuranceResult(arg1: Any?, youngManSwitch: Any?, protocolStatus: Any?) = track("logAgeAssuranceResult", "arg1" to arg1, "youngManSwitch" to youngManSwitch, "protocolStatus" to protocolStatus)

    fun logAgeVerificationPopup(arg1: Any?, arg2: Any?) = track("logAgeVerificationPopup", "arg1" to arg1, "arg2" to arg2)

    /**
     * Example: logAppStart(true, false, false, null, null, null) sends firstOpen=true,
     * inBackground=false and pushPending=false. The false values stay because only null is
     * filtered.
     */
    fun logAppStart(firstOpen: Any?, inBackground: Any?, pushPending: Any?, pendingTitle: Any?, pendingParentId: Any?, pendingLabel: Any?) = track("logAppStart", "firstOpen" to firstOpen, "inBackground" to inBackground, "pushPending" to pushPending, "pendingTitle" to pendingTitle, "pendingParentId" to pendingParentId, "pendingLabel" to pendingLabel)

    fun logBannerCloseAd(arg1: Any?, scene: Any?) = track("logBannerCloseAd", "arg1" to arg1, "scene" to scene)

    fun logBookIdsClick(bookText: Any?, arg2: Any?) = track("logBookIdsClick", "bookText" to bookText, "arg2" to arg2)

    /**
     * duration keeps its runtime type, so an Int and a Long of the same amount reach logEvent as
     * different boxed types.
     */
    fun logBufferDuration(arg1: Any?, duration: Any?, arg3: Any?, arg4: Any?, bookId: Any?, cdnDesc: Any?) = track("logBufferDuration", "arg1" to arg1, "duration" to duration, "arg3" to arg3, "arg4" to arg4, "bookId" to bookId, "cdnDesc" to cdnDesc)

    fun logCategoryAction(arg1: Any?, arg2: Any?, categoryState: Any?, bookId: Any?, headerFlag: Any?, searchFields: Any?, arg7: Any?) = track("logCategoryAction", "arg1" to arg1, "arg2" to arg2, "categoryState" to categoryState, "bookId" to bookId, "headerFlag" to headerFlag, "searchFields" to searchFields, "arg7" to arg7)

    fun logCategoryChannel(arg1: Any?, arg2: Any?, categoryPosition: Any?, bookId: Any?, trackSource: Any?, navItems: Any?, arg7: Any?) = track("logCategoryChannel", "arg1" to arg1, "arg2" to arg2, "categoryPosition" to categoryPosition, "bookId" to bookId, "trackSource" to trackSource, "navItems" to navItems, "arg7" to arg7)

    /**
     * Example: logCdnQh(null, 2, u) sends currentCdn=2 and url=u, without an arg1 entry.
     */
    fun logCdnQh(arg1: Any?, currentCdn: Any?, url: Any?) = track("logCdnQh", "arg1" to arg1, "currentCdn" to currentCdn, "url" to url)

    fun logChannelTab(arg1: Any?, channelId: Any?, layerId: Any?, title: Any?, url: Any?, pageType: Any?) = track("logChannelTab", "arg1" to arg1, "channelId" to channelId, "layerId" to layerId, "title" to title, "url" to url, "pageType" to pageType)

    fun logCheckoutResult(style: Any?, rechargeSource: Any?, showType: Any?, identical: Any?, channelId: Any?) = track("logCheckoutResult", "style" to style, "rechargeSource" to rechargeSource, "showType" to showType, "identical" to identical, "channelId" to channelId)

    fun logCitcClick(arg1: Any?, from: Any?, bookId: Any?, chapterId: Any?, arg5: Any?) = track("logCitcClick", "arg1" to arg1, "from" to from, "bookId" to bookId, "chapterId" to chapterId, "arg5" to arg5)

    /**
     * Eight positional keys. finalBookId is sent under that exact key, not under bookId as in most
     * other events here.
     */
    fun logContinuePlayShow(arg1: Any?, arg2: Any?, finalBookId: Any?, chapterId: Any?, shelfRank: Any?, showType: Any?, arg7: Any?, arg8: Any?) = track("logContinuePlayShow", "arg1" to arg1, "arg2" to arg2, "finalBookId" to finalBookId, "chapterId" to chapterId, "shelfRank" to shelfRank, "showType" to showType, "arg7" to arg7, "arg8" to arg8)

    fun logDeleteChapters(arg1: Any?, arg2: Any?) = track("logDeleteChapters", "arg1" to arg1, "arg2" to arg2)

    /**
     * Example: logDeltaSync(-350L, 1200L) sends timeDif=-350 and oldDif=1200. Negative values are
     * forwarded unchanged, since nothing here checks ranges.
     */
    fun logDeltaSync(timeDif: Any?, oldDif: Any?) = track("logDeltaSync", "timeDif" to timeDif, "oldDif" to oldDif)

    fun logDetailPrompt(arg1: Any?, arg2: Any?, bookId: Any?, arg4: Any?) = track("logDetailPrompt", "arg1" to arg1, "arg2" to arg2, "bookId" to bookId, "arg4" to arg4)

    /**
     * With a null arg1 the event still goes out, carrying no properties at all.
     */
    fun logDnsList(arg1: Any?) = track("logDnsList", "arg1" to arg1)

    /**
     * urlFailCount and urlIsHeartbeat are passed through as given. Counts are not incremented or
     * reset here.
     */
    fun logDomainError(domainDesc: Any?, urlIsHeartbeat: Any?, urlFailCount: Any?, urlParam: Any?, newHost: Any?) = track("logDomainError", "domainDesc" to domainDesc, "urlIsHeartbeat" to urlIsHeartbeat, "urlFailCount" to urlFailCount, "urlParam" to urlParam, "newHost" to newHost)

    fun logDownloadResult(arg1: Any?, downloadSuccessCount: Any?, bookId: Any?, chapterId: Any?, quality: Any?) = track("logDownloadResult", "arg1" to arg1, "downloadSuccessCount" to downloadSuccessCount, "bookId" to bookId, "chapterId" to chapterId, "quality" to quality)

    fun logDownloadSelect(page: Any?, action: Any?, bookId: Any?, downloadQualitySetting: Any?, extra: Any?) = track("logDownloadSelect", "page" to page, "action" to action, "bookId" to bookId, "downloadQualitySetting" to downloadQualitySetting, "extra" to extra)

    fun logEpisodeAdShow(arg1: Any?, arg2: Any?, chapterId: Any?, bookId: Any?) = track("logEpisodeAdShow", "arg1" to arg1, "arg2" to arg2, "chapterId" to chapterId, "bookId" to bookId)

    /**
     * A clearedCount of 0 is still a property, since the filter tests for null rather than zero.
     */
    fun logEventsDbCleared(clearedCount: Any?) = track("logEventsDbCleared", "clearedCount" to clearedCount)

    fun logForceDeleteBook(bookId: Any?, arg2: Any?, arg3: Any?) = track("logForceDeleteBook", "bookId" to bookId, "arg2" to arg2, "arg3" to arg3)

    fun logFreeAdDialog(blockName: Any?, clickName: Any?) = track("logFreeAdDialog", "blockName" to blockName, "clickName" to clickName)

    fun logFreeAdTip(arg1: Any?, arg2: Any?) = track("logFreeAdTip", "arg1" to arg1, "arg2" to arg2)

    /**
     * The whole bean object is the single property. Its fields are not read or flattened here.
     */
    fun logFullPushShow(bean: Any?) = track("logFullPushShow", "bean" to bean)

    fun logFwPopup(arg1: Any?, title: Any?, msg: Any?) = track("logFwPopup", "arg1" to arg1, "title" to title, "msg" to msg)

    fun logH5Dialog(arg1: Any?, arg2: Any?, source: Any?) = track("logH5Dialog", "arg1" to arg1, "arg2" to arg2, "source" to source)

    fun logH5PageCommit(pageCommitted: Any?, scene: Any?, arg3: Any?, url: Any?) = track("logH5PageCommit", "pageCommitted" to pageCommitted, "scene" to scene, "arg3" to arg3, "url" to url)

    fun logHostSwitch(arg1: Any?, hostName: Any?) = track("logHostSwitch", "arg1" to arg1, "hostName" to hostName)

    fun logIaaVipDialog(arg1: Any?, productId: Any?, arg3: Any?) = track("logIaaVipDialog", "arg1" to arg1, "productId" to productId, "arg3" to arg3)

    fun logInAppMessage(arg1: Any?, status: Any?) = track("logInAppMessage", "arg1" to arg1, "status" to status)

    /**
     * Six keys, ending with needPay. Keys appear in the map in hash order, not in this argument
     * order.
     */
    fun logInteractButton(optionId: Any?, bookId: Any?, chapterId: Any?, arg4: Any?, text: Any?, needPay: Any?) = track("logInteractButton", "optionId" to optionId, "bookId" to bookId, "chapterId" to chapterId, "arg4" to arg4, "text" to text, "needPay" to needPay)

    fun logInteractDialog(arg1: Any?, bookId: Any?, chapterId: Any?, arg4: Any?, interactNodeTip: Any?, sourceFrom: Any?) = track("logInteractDialog", "arg1" to arg1, "bookId" to bookId, "chapterId" to chapterId, "arg4" to arg4, "interactNodeTip" to interactNodeTip, "sourceFrom" to sourceFrom)

    fun logInterestClick(arg1: Any?, arg2: Any?, bookId: Any?, chapterId: Any?, arg5: Any?) = track("logInterestClick", "arg1" to arg1, "arg2" to arg2, "bookId" to bookId, "chapterId" to chapterId, "arg5" to arg5)

    fun logInviteFriendsDialog(arg1: Any?, arg2: Any?, arg3: Any?) = track("logInviteFriendsDialog", "arg1" to arg1, "arg2" to arg2, "arg3" to arg3)

    fun logKocResult(effective: Any?, bookId: Any?, bookName: Any?, keyWord: Any?) = track("logKocResult", "effective" to effective, "bookId" to bookId, "bookName" to bookName, "keyWord" to keyWord)

    /**
     * The key keeps the underscore form login_way exactly as the literal shows, unlike the
     * camelCase keys used elsewhere.
     */
    fun logLoginClick(login_way: Any?) = track("logLoginClick", "login_way" to login_way)

    /**
     * Takes no arguments, so track receives an empty vararg and logEvent gets an empty map. The
     * event name alone carries the information.
     */
    fun logMaxUni() = track("logMaxUni")

    fun logMdfwListClick(trackSource: Any?, arg2: Any?, arg3: Any?) = track("logMdfwListClick", "trackSource" to trackSource, "arg2" to arg2, "arg3" to arg3)

    fun logMemberClick(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?) = track("logMemberClick", "arg1" to arg1, "arg2" to arg2, "arg3" to arg3, "arg4" to arg4)

    fun logMineCenterClick(type: Any?) = track("logMineCenterClick", "type" to type)

    fun logMyLikeList(bookId: Any?, arg2: Any?, chapterId: Any?, index: Any?, arg5: Any?) = track("logMyLikeList", "bookId" to bookId, "arg2" to arg2, "chapterId" to chapterId, "index" to index, "arg5" to arg5)

    /**
     * Seven keys. adUnlock and needOrder are independent properties, and no relation between them
     * is checked here.
     */
    fun logNeedOrderBack(adUnlock: Any?, needOrder: Any?, bookId: Any?, id: Any?, index: Any?, amountTotal: Any?, adUnitId: Any?) = track("logNeedOrderBack", "adUnlock" to adUnlock, "needOrder" to needOrder, "bookId" to bookId, "id" to id, "index" to index, "amountTotal" to amountTotal, "adUnitId" to adUnitId)

    fun logNoLockPage(count: Any?, bookId: Any?, id: Any?, index: Any?, amountTotal: Any?) = track("logNoLockPage", "count" to count, "bookId" to bookId, "id" to id, "index" to index, "amountTotal" to amountTotal)

    fun logOfflineAdResult(time: Any?, adStyle: Any?, enableStudio: Any?) = track("logOfflineAdResult", "time" to time, "adStyle" to adStyle, "enableStudio" to enableStudio)

    fun logOfwError(errType: Any?, errCode: Any?, errMsg: Any?) = track("logOfwError", "errType" to errType, "errCode" to errCode, "errMsg" to errMsg)

    fun logOfwInitError(ofwType: Any?, errCode: Any?, errMsg: Any?) = track("logOfwInitError", "ofwType" to ofwType, "errCode" to errCode, "errMsg" to errMsg)

    fun logOfwInitTime(ofwType: Any?, initTime: Any?, adStyle: Any?) = track("logOfwInitTime", "ofwType" to ofwType, "initTime" to initTime, "adStyle" to adStyle)

    /**
     * flagG and flagH are sent under those exact keys, and data is stored as one whole value.
     */
    fun logPayPopupBg(data: Any?, arg2: Any?, displayStyle: Any?, fromCloseAd: Any?, interact: Any?, flagG: Any?, flagH: Any?) = track("logPayPopupBg", "data" to data, "arg2" to arg2, "displayStyle" to displayStyle, "fromCloseAd" to fromCloseAd, "interact" to interact, "flagG" to flagG, "flagH" to flagH)

    fun logPayPopupDj(currentOrder: Any?, arg2: Any?, fromCloseAd: Any?, interact: Any?, flagG: Any?, flagH: Any?) = track("logPayPopupDj", "currentOrder" to currentOrder, "arg2" to arg2, "fromCloseAd" to fromCloseAd, "interact" to interact, "flagG" to flagG, "flagH" to flagH)

    /**
     * newEventMap becomes one property whose value is the map object itself. Its entries are not
     * copied into the outer map, so the outer map never holds more than two keys.
     */
    fun logPlayPv(newEventMap: Any?, readerFrom: Any?) = track("logPlayPv", "newEventMap" to newEventMap, "readerFrom" to readerFrom)

    fun logPlaySpeedChange(arg1: Any?, defaultLayoutType: Any?, source: Any?, bookId: Any?, closeType: Any?, speed: Any?, currentSpeed: Any?) = track("logPlaySpeedChange", "arg1" to arg1, "defaultLayoutType" to defaultLayoutType, "source" to source, "bookId" to bookId, "closeType" to closeType, "speed" to speed, "currentSpeed" to currentSpeed)

    /**
     * Twelve keys. bufferPosition, firstBuffer and buffSize are each forwarded separately, with no
     * check that they agree.
     */
    fun logPlayerBuff(arg1: Any?, bookId: Any?, bookName: Any?, chapterId: Any?, chapterName: Any?, chapterIndex: Any?, bufferPosition: Any?, firstBuffer: Any?, buffSize: Any?, cdnDesc: Any?, arg11: Any?, arg12: Any?) = track("logPlayerBuff", "arg1" to arg1, "bookId" to bookId, "bookName" to bookName, "chapterId" to chapterId, "chapterName" to chapterName, "chapterIndex" to chapterIndex, "bufferPosition" to bufferPosition, "firstBuffer" to firstBuffer, "buffSize" to buffSize, "cdnDesc" to cdnDesc, "arg11" to arg11, "arg12" to arg12)

    fun logPlayerClick(arg1: Any?, tabName: Any?, bookId: Any?, bookName: Any?, chapterId: Any?, chapterName: Any?, chapterIndex: Any?, like: Any?, arg9: Any?, arg10: Any?) = track("logPlayerClick", "arg1" to arg1, "tabName" to tabName, "bookId" to bookId, "bookName" to bookName, "chapterId" to chapterId, "chapterName" to chapterName, "chapterIndex" to chapterIndex, "like" to like, "arg9" to arg9, "arg10" to arg10)

    fun logPlayerError(arg1: Any?, errorCode: Any?, errorMsg: Any?, bookId: Any?, bookName: Any?, chapterId: Any?, chapterName: Any?, chapterIndex: Any?, resumed: Any?, cdnDesc: Any?, arg11: Any?, arg12: Any?) = track("logPlayerError", "arg1" to arg1, "errorCode" to errorCode, "errorMsg" to errorMsg, "bookId" to bookId, "bookName" to bookName, "chapterId" to chapterId, "chapterName" to chapterName, "chapterIndex" to chapterIndex, "resumed" to resumed, "cdnDesc" to cdnDesc, "arg11" to arg11, "arg12" to arg12)

    fun logPlayerShare(shareBookId: Any?, arg2: Any?, arg3: Any?) = track("logPlayerShare", "shareBookId" to shareBookId, "arg2" to arg2, "arg3" to arg3)

    /**
     * With seventeen arguments this is the longest signature here. If all seventeen are non-null
     * the map holds seventeen entries, with duration and currentPosition as separate keys.
     */
    fun logPlayerWatch(arg1: Any?, reportType: Any?, bookId: Any?, bookName: Any?, chapterId: Any?, chapterName: Any?, chapterIndex: Any?, totalChapters: Any?, arg9: Any?, duration: Any?, currentPosition: Any?, arg12: Any?, arg13: Any?, recommendTag: Any?, experimentId: Any?, hasRemind: Any?, arg17: Any?) = track("logPlayerWatch", "arg1" to arg1, "reportType" to reportType, "bookId" to bookId, "bookName" to bookName, "chapterId" to chapterId, "chapterName" to chapterName, "chapterIndex" to chapterIndex, "totalChapters" to totalChapters, "arg9" to arg9, "duration" to duration, "currentPosition" to currentPosition, "arg12" to arg12, "arg13" to arg13, "recommendTag" to recommendTag, "experimentId" to experimentId, "hasRemind" to hasRemind, "arg17" to arg17)

    fun logPositionEvent(arg1: Any?, arg2: Any?) = track("logPositionEvent", "arg1" to arg1, "arg2" to arg2)

    fun logPromptShow(arg1: Any?, arg2: Any?, arg3: Any?) = track("logPromptShow", "arg1" to arg1, "arg2" to arg2, "arg3" to arg3)

    fun logPushClick(pageType: Any?) = track("logPushClick", "pageType" to pageType)

    /**
     * The whole notification object goes under the key noticationBean exactly as written, so
     * downstream lookups must use that spelling.
     */
    fun logPushReceive(noticationBean: Any?) = track("logPushReceive", "noticationBean" to noticationBean)

    fun logPyListClick(bookId: Any?, arg2: Any?, arg3: Any?, arg4: Any?) = track("logPyListClick", "bookId" to bookId, "arg2" to arg2, "arg3" to arg3, "arg4" to arg4)

    fun logQueryResult(arg1: Any?, inappType: Any?, errorCode: Any?, errorDes: Any?) = track("logQueryResult", "arg1" to arg1, "inappType" to inappType, "errorCode" to errorCode, "errorDes" to errorDes)

    fun logQuickOpenUnavailable(chapter: Any?) = track("logQuickOpenUnavailable", "chapter" to chapter)

    /**
     * The event name is always logRawEvent, whatever params holds. params sits as one value under
     * the key params, and its contents never become top-level keys.
     */
    fun logRawEvent(arg1: Any?, params: Any?) = track("logRawEvent", "arg1" to arg1, "params" to params)

    fun logRecharge(arg1: Any?, arg2: Any?, arg3: Any?, bookId: Any?, id: Any?) = track("logRecharge", "arg1" to arg1, "arg2" to arg2, "arg3" to arg3, "bookId" to bookId, "id" to id)

    fun logRechargeExternal(arg1: Any?) = track("logRechargeExternal", "arg1" to arg1)

    fun logRechargeLeaveTip(arg1: Any?) = track("logRechargeLeaveTip", "arg1" to arg1)

    /**
     * coins and bonus are separate keys. Nothing here adds them together or checks them against
     * the order fields.
     */
    fun logRechargeOrder(arg1: Any?, realOrderId: Any?, realProductId: Any?, arg4: Any?, realCode: Any?, realTargetUserId: Any?, coins: Any?, bonus: Any?) = track("logRechargeOrder", "arg1" to arg1, "realOrderId" to realOrderId, "realProductId" to realProductId, "arg4" to arg4, "realCode" to realCode, "realTargetUserId" to realTargetUserId, "coins" to coins, "bonus" to bonus)

    fun logRechargeQa(arg1: Any?) = track("logRechargeQa", "arg1" to arg1)

    fun logRechargeWay(productId: Any?, payTypeId: Any?) = track("logRechargeWay", "productId" to productId, "payTypeId" to payTypeId)

    fun logRemindClick(from: Any?, arg2: Any?, hasRemindInput: Any?) = track("logRemindClick", "from" to from, "arg2" to arg2, "hasRemindInput" to hasRemindInput)

    fun logRemindMeDialog(sourceId: Any?, arg2: Any?, arg3: Any?, arg4: Any?) = track("logRemindMeDialog", "sourceId" to sourceId, "arg2" to arg2, "arg3" to arg3, "arg4" to arg4)

    fun logRenewAlert(arg1: Any?, arg2: Any?, subscriptionStatus: Any?, memberSource: Any?) = track("logRenewAlert", "arg1" to arg1, "arg2" to arg2, "subscriptionStatus" to subscriptionStatus, "memberSource" to memberSource)

    fun logResolutionTip(arg1: Any?, arg2: Any?, source: Any?, currentResolution: Any?, arg5: Any?) = track("logResolutionTip", "arg1" to arg1, "arg2" to arg2, "source" to source, "currentResolution" to currentResolution, "arg5" to arg5)

    /**
     * tryVersion and the other arguments are forwarded untouched. Any version format is up to the
     * caller.
     */
    fun logSdpShow(sdpType: Any?, action: Any?, bookId: Any?, chapterId: Any?, tryVersion: Any?, arg6: Any?) = track("logSdpShow", "sdpType" to sdpType, "action" to action, "bookId" to bookId, "chapterId" to chapterId, "tryVersion" to tryVersion, "arg6" to arg6)

    fun logShareFx(module: Any?, trackSource: Any?, source: Any?) = track("logShareFx", "module" to module, "trackSource" to trackSource, "source" to source)

    fun logShortsNav(source: Any?) = track("logShortsNav", "source" to source)

    fun logShowAdPage(ready: Any?, sceneKey: Any?, adUnitId: Any?, currentIndex: Any?) = track("logShowAdPage", "ready" to ready, "sceneKey" to sceneKey, "adUnitId" to adUnitId, "currentIndex" to currentIndex)

    fun logSsKeyClick(position: Any?, query: Any?, listSource: Any?, actionType: Any?) = track("logSsKeyClick", "position" to position, "query" to query, "listSource" to listSource, "actionType" to actionType)

    fun logSsymShow(position: Any?, pageId: Any?, keyword: Any?) = track("logSsymShow", "position" to position, "pageId" to pageId, "keyword" to keyword)

    fun logStoreRankClick(arg1: Any?, title: Any?) = track("logStoreRankClick", "arg1" to arg1, "title" to title)

    fun logSubMemberGuide(arg1: Any?) = track("logSubMemberGuide", "arg1" to arg1)

    fun logSwitchPosition(arg1: Any?, switchStatus: Any?, arg3: Any?) = track("logSwitchPosition", "arg1" to arg1, "switchStatus" to switchStatus, "arg3" to arg3)

    fun logSwitchTip(arg1: Any?, arg2: Any?) = track("logSwitchTip", "arg1" to arg1, "arg2" to arg2)

    /**
     * The argument is stored under the property key track. That key name does not change which
     * event is sent.
     */
    fun logTacticsHit(track: Any?) = track("logTacticsHit", "track" to track)

    fun logTaskBubble(arg1: Any?, displayType: Any?, claimableBonus: Any?, arg4: Any?) = track("logTaskBubble", "arg1" to arg1, "displayType" to displayType, "claimableBonus" to claimableBonus, "arg4" to arg4)

    fun logTaskDetail(arg1: Any?, arg2: Any?, chapterName: Any?) = track("logTaskDetail", "arg1" to arg1, "arg2" to arg2, "chapterName" to chapterName)

    fun logTaskEarn(step: Any?, source: Any?, bookId: Any?, click: Any?) = track("logTaskEarn", "step" to step, "source" to source, "bookId" to bookId, "click" to click)

    fun logTaskTip(actionType: Any?, causeType: Any?, todayBonus: Any?, eventType: Any?) = track("logTaskTip", "actionType" to actionType, "causeType" to causeType, "todayBonus" to todayBonus, "eventType" to eventType)

    fun logTaskUnlock(action: Any?, trackTag: Any?, chapterId: Any?, unlockType: Any?, taskType: Any?, showMediaAd: Any?) = track("logTaskUnlock", "action" to action, "trackTag" to trackTag, "chapterId" to chapterId, "unlockType" to unlockType, "taskType" to taskType, "showMediaAd" to showMediaAd)

    fun logThirdPayCard(step: Any?, sceneType: Any?, productId: Any?, elementName: Any?, subscription: Any?) = track("logThirdPayCard", "step" to step, "sceneType" to sceneType, "productId" to productId, "elementName" to elementName, "subscription" to subscription)

    fun logThirdPayDialog(eid: Any?, payType: Any?, productId: Any?, ele: Any?, vip: Any?) = track("logThirdPayDialog", "eid" to eid, "payType" to payType, "productId" to productId, "ele" to ele, "vip" to vip)

    /**
     * Example: logThirdPaySuccess(100, 20, null, p, o, null) sends coins=100, bonus=20,
     * productId=p and orderId=o, for four properties.
     */
    fun logThirdPaySuccess(coins: Any?, bonus: Any?, arg3: Any?, productId: Any?, orderId: Any?, discountPrice: Any?) = track("logThirdPaySuccess", "coins" to coins, "bonus" to bonus, "arg3" to arg3, "productId" to productId, "orderId" to orderId, "discountPrice" to discountPrice)

    fun logThreeSpeedTip(arg1: Any?) = track("logThreeSpeedTip", "arg1" to arg1)

    /**
     * One of the seven keys is native, used here only as a map key string.
     */
    fun logTzsqTip(eventType: Any?, source: Any?, scene: Any?, showStyle: Any?, native: Any?, clickResult: Any?, arg7: Any?) = track("logTzsqTip", "eventType" to eventType, "source" to source, "scene" to scene, "showStyle" to showStyle, "native" to native, "clickResult" to clickResult, "arg7" to arg7)

    /**
     * Keys chapter and orderInfo each hold whatever object is passed. Passing the same object
     * twice would store it under both keys.
     */
    fun logUnlockEpisodeClick(chapter: Any?, closeType: Any?, orderInfo: Any?, unlockType: Any?) = track("logUnlockEpisodeClick", "chapter" to chapter, "closeType" to closeType, "orderInfo" to orderInfo, "unlockType" to unlockType)

    fun logUnlockEpisodeExposure(chapterOrderInfo: Any?, arg2: Any?) = track("logUnlockEpisodeExposure", "chapterOrderInfo" to chapterOrderInfo, "arg2" to arg2)

    fun logVipAdUnlock(event: Any?, bookId: Any?, source: Any?, arg4: Any?, arg5: Any?, content: Any?) = track("logVipAdUnlock", "event" to event, "bookId" to bookId, "source" to source, "arg4" to arg4, "arg5" to arg5, "content" to content)

    /**
     * sid and the other four arguments are forwarded as given. A null productId simply leaves that
     * key out.
     */
    fun logVipCouponShow(categoryId: Any?, scene: Any?, style: Any?, productId: Any?, sid: Any?) = track("logVipCouponShow", "categoryId" to categoryId, "scene" to scene, "style" to style, "productId" to productId, "sid" to sid)

    fun logVipDiscountRetain(arg1: Any?, productId: Any?, arg3: Any?) = track("logVipDiscountRetain", "arg1" to arg1, "productId" to productId, "arg3" to arg3)

    fun logVipEntrance(arg1: Any?, arg2: Any?, memberEntrance: Any?) = track("logVipEntrance", "arg1" to arg1, "arg2" to arg2, "memberEntrance" to memberEntrance)

    fun logVipExpired(arg1: Any?, arg2: Any?) = track("logVipExpired", "arg1" to arg1, "arg2" to arg2)

    fun logVipOnlyClick(corner: Any?, bookId: Any?, style: Any?, button: Any?) = track("logVipOnlyClick", "corner" to corner, "bookId" to bookId, "style" to style, "button" to button)

    fun logVipOnlyShow(arg1: Any?, arg2: Any?, arg3: Any?, trackSource: Any?, bookId: Any?) = track("logVipOnlyShow", "arg1" to arg1, "arg2" to arg2, "arg3" to arg3, "trackSource" to trackSource, "bookId" to bookId)

    fun logVipOnlyUpdateDialog(arg1: Any?, arg2: Any?, arg3: Any?) = track("logVipOnlyUpdateDialog", "arg1" to arg1, "arg2" to arg2, "arg3" to arg3)

    fun logVipSpeedTip(arg1: Any?, arg2: Any?, arg3: Any?) = track("logVipSpeedTip", "arg1" to arg1, "arg2" to arg2, "arg3" to arg3)

    /**
     * Example: logWarning(null, m) sends only msg=m, with no severity or code.
     */
    fun logWarning(arg1: Any?, msg: Any?) = track("logWarning", "arg1" to arg1, "msg" to msg)

    fun logWatchFull(arg1: Any?, bookId: Any?, arg3: Any?) = track("logWatchFull", "arg1" to arg1, "bookId" to bookId, "arg3" to arg3)

    fun logWebPay(action: Any?, source: Any?, payType: Any?) = track("logWebPay", "action" to action, "source" to source, "payType" to payType)

    fun logWebPayCheck(arg1: Any?, bookId: Any?, arg3: Any?) = track("logWebPayCheck", "arg1" to arg1, "bookId" to bookId, "arg3" to arg3)

    fun logWebPv(url: Any?, arg2: Any?) = track("logWebPv", "url" to url, "arg2" to arg2)

    fun logWidgetBookClick(bookId: Any?, bookName: Any?, bookIndex: Any?) = track("logWidgetBookClick", "bookId" to bookId, "bookName" to bookName, "bookIndex" to bookIndex)

    fun logWidgetClick(pageSource: Any?, bookId: Any?) = track("logWidgetClick", "pageSource" to pageSource, "bookId" to bookId)

    fun logZdjsSwitch(arg1: Any?, arg2: Any?, arg3: Any?) = track("logZdjsSwitch", "arg1" to arg1, "arg2" to arg2, "arg3" to arg3)

    /**
     * Both the text and numeric forms of the extra bonus and discount values are taken as separate
     * arguments. No consistency between them is checked before sending.
     */
    fun logZwczBonus(action: Any?, extraBonusRate: Any?, arg3: Any?, extraBonusRateText: Any?, displayMode: Any?, extraDiscountAmountText: Any?, extraDiscountAmount: Any?, extraDiscountAmountTextAll: Any?) = track("logZwczBonus", "action" to action, "extraBonusRate" to extraBonusRate, "arg3" to arg3, "extraBonusRateText" to extraBonusRateText, "displayMode" to displayMode, "extraDiscountAmountText" to extraDiscountAmountText, "extraDiscountAmount" to extraDiscountAmount, "extraDiscountAmountTextAll" to extraDiscountAmountTextAll)

    /**
     * Seven keys. webStatus and vipStatus are forwarded separately as given.
     */
    fun logZwczPay(payWay: Any?, channel: Any?, scene: Any?, vipStatus: Any?, goodCode: Any?, webStatus: Any?, entrance: Any?) = track("logZwczPay", "payWay" to payWay, "channel" to channel, "scene" to scene, "vipStatus" to vipStatus, "goodCode" to goodCode, "webStatus" to webStatus, "entrance" to entrance)

    /**
     * JvmStatic for direct static calls from Java. The event name memberEntranceBadge has no log
     * prefix, and like every event name here it is the literal passed to track.
     */
    @JvmStatic fun memberEntranceBadge(reqType: Any?, arg2: Any?, badgeStyle: Any?, hasDiscountBadge: Any?, leftDay: Any?, hasSavedMoney: Any?, trackInfo: Any?) = track("memberEntranceBadge", "reqType" to reqType, "arg2" to arg2, "badgeStyle" to badgeStyle, "hasDiscountBadge" to hasDiscountBadge, "leftDay" to leftDay, "hasSavedMoney" to hasSavedMoney, "trackInfo" to trackInfo)

    /**
     * Sends an event exactly like every other function here, with keys pos, type and state.
     */
    fun noopPosition(pos: Any?, type: Any?, state: Any?) = track("noopPosition", "pos" to pos, "type" to type, "state" to state)

    fun qdydtcLog(arg1: Any?, first: Any?, second: Any?) = track("qdydtcLog", "arg1" to arg1, "first" to first, "second" to second)

    /**
     * JvmStatic. Example: rwzxbgLog(3, null) sends only pos=3.
     */
    @JvmStatic fun rwzxbgLog(pos: Any?, arg2: Any?) = track("rwzxbgLog", "pos" to pos, "arg2" to arg2)

    /**
     * Ten keys, including one literally named max that holds whatever the caller passes.
     */
    fun trackAdEvent(arg1: Any?, mediationName: Any?, arg3: Any?, adType: Any?, adDesp: Any?, adUnitId: Any?, max: Any?, arg8: Any?, bookId: Any?, trackParams: Any?) = track("trackAdEvent", "arg1" to arg1, "mediationName" to mediationName, "arg3" to arg3, "adType" to adType, "adDesp" to adDesp, "adUnitId" to adUnitId, "max" to max, "arg8" to arg8, "bookId" to bookId, "trackParams" to trackParams)

    fun trackAdUnlock(arg1: Any?, bookId: Any?, arg3: Any?, adState: Any?) = track("trackAdUnlock", "arg1" to arg1, "bookId" to bookId, "arg3" to arg3, "adState" to adState)

    fun trackAutoOrder(bookId: Any?, bookName: Any?, auto: Any?, arg4: Any?) = track("trackAutoOrder", "bookId" to bookId, "bookName" to bookName, "auto" to auto, "arg4" to arg4)

    fun trackClick(arg1: Any?, arg2: Any?) = track("trackClick", "arg1" to arg1, "arg2" to arg2)

    fun trackDownloadClick(arg1: Any?, arg2: Any?, videoId: Any?) = track("trackDownloadClick", "arg1" to arg1, "arg2" to arg2, "videoId" to videoId)

    /**
     * Twelve keys. cycleState and adRetry are forwarded as given, and retry counts are not tracked
     * in this object.
     */
    fun trackPreloadAdEvent(arg1: Any?, location: Any?, arg3: Any?, adUnitId: Any?, arg5: Any?, arg6: Any?, arg7: Any?, arg8: Any?, arg9: Any?, tracksData: Any?, cycleState: Any?, adRetry: Any?) = track("trackPreloadAdEvent", "arg1" to arg1, "location" to location, "arg3" to arg3, "adUnitId" to adUnitId, "arg5" to arg5, "arg6" to arg6, "arg7" to arg7, "arg8" to arg8, "arg9" to arg9, "tracksData" to tracksData, "cycleState" to cycleState, "adRetry" to adRetry)

    fun trackPreloadState(arg1: Any?, curLoadingAdId: Any?) = track("trackPreloadState", "arg1" to arg1, "curLoadingAdId" to curLoadingAdId)

    /**
     * Short keys op, act and type are used exactly as written.
     */
    fun trackRechargeDialog(op: Any?, act: Any?, type: Any?) = track("trackRechargeDialog", "op" to op, "act" to act, "type" to type)

    /**
     * JvmStatic, like bdtjLog, memberEntranceBadge and rwzxbgLog, so Java calls it as
     * NRTrackLog.vipExpiredExposure. Java callers of every other function need
     * NRTrackLog.INSTANCE.
     */
    @JvmStatic fun vipExpiredExposure(arg1: Any?, arg2: Any?, bookId: Any?, chapter: Any?) = track("vipExpiredExposure", "arg1" to arg1, "arg2" to arg2, "bookId" to bookId, "chapter" to chapter)
}
