/*
 * Declares the page-callable surface as abstract methods only, with no state or bodies, so every
 * subclass must implement each one, and a method added here must be added to every subclass too.
 * Almost every call takes the page's argument as one String. The void calls give the page nothing
 * back, while those returning String, boolean, int or long hand their answer back as the result of
 * the same call.
 */
package com.cynonor.goodreels.web;

/**
 * The calls a web page of the app can make through its JavaScript bridge (object "WebApi"). WebManager
 * answers them for the page it manages.
 */
public abstract class BaseManager {

    /**
     * parmas is the page's argument string, as are the other String parameters here.
     */
    public abstract void changeTabBarBackground(String parmas);

    public abstract void notifyRechargeResult(String parmas);

    public abstract void OpenAppSetting(String parmas);

    public abstract void logEvent(String params);

    public abstract void logClick(String params);

    public abstract void logPv(String params);

    /**
     * Answers with a String as the call's own return value, unlike the void calls that act without
     * replying.
     */
    public abstract String getClientSource(String params);

    public abstract void closeDialog(String params);

    public abstract void dialogWebShow(String params);

    public abstract void logExpo(String params);

    public abstract void callClient(String params);

    public abstract void popImgResult(String params);

    public abstract void signInResult(String params);

    public abstract void logSensor(String params);

    public abstract void initWriteSwitch(String params);

    /**
     * Gives the page a boolean straight back.
     */
    public abstract boolean isHasLogin(String params);

    public abstract void toAmountRecharge(String params);

    /**
     * closePage and directClosePage take no argument, so the page can pass nothing with them.
     */
    public abstract void closePage();

    public abstract void directClosePage();

    public abstract void chooseBrowserOpen(String params);

    public abstract void openMainPage(String params);

    public abstract void closeNavAnimation(String params);

    public abstract void h5OpenNewWebView(String params);

    public abstract void setForbidBackStatus(String params);

    public abstract void launchVipPointsHistoryPage(String params);

    public abstract void launchVipPointsPage(String params);

    public abstract void signSuccess(String params);

    public abstract void logExposureClick(String params);

    public abstract void doneTask(String params);

    public abstract void exitApp(String params);

    public abstract void setRemindBook(String params);

    public abstract void startPlayRewardedAdMaxAdmob(String params);

    public abstract void startPlayRewardedAd(String params);

    public abstract void startLoadRewardedAdCache(String params);

    public abstract void startLoadRewardedAdCacheMaxAdmob(String params);

    /**
     * getSignHeader and getNewSign both return strings. getNewSign is the only method here with a
     * second argument, vcsp.
     */
    public abstract String getSignHeader(String params);

    public abstract String getNewSign(String params, String vcsp);

    public abstract void toastAlone(String params);

    public abstract void initPlayTimeOfferwallAd(String params);

    public abstract void initTapjoyOfferwallAd(String str);

    public abstract void tapjoyOfferwallAdClick(String string);

    public abstract void playTimeOfferwallAdClick(String string);

    public abstract void openDeepLink(String params);

    /**
     * Takes no argument and returns a String.
     */
    public abstract String getAdRevenue();

    /**
     * Returns a String for the given argument.
     */
    public abstract String getEnvData(String params);

    public abstract void closePageAndNotifyFrontPage();

    public abstract void toLogin(String params);

    public abstract void openLoginPage(String params);

    public abstract void restoreSubscribe(String params);

    public abstract void submitSubscribe(String params);

    /**
     * Returns a String, unlike the void subscribe calls around it.
     */
    public abstract String initSubscribeSkuDetails(String params);

    public abstract void initSubscribeStyle(String param);

    public abstract void toSubscribe(String params);

    /**
     * openSubscribe is overloaded: one form takes the page's String, the other (below) takes
     * nothing.
     */
    public abstract void openSubscribe(String params);

    public abstract void openSubscribe();

    public abstract void launchRenewPage(String params);

    public abstract void rewardTabClosePage(String params);

    public abstract void closeAndIntoCreatePage(String params);

    public abstract String getToolbarHeight(String param);

    /**
     * Numeric answers: an int here, and a long from getCreateTimestamp and getCountDownTime.
     */
    public abstract int getClientStatusBarHeight(String param);

    public abstract long getCreateTimestamp(String param);

    public abstract void openAppWidgetDialog(String params);

    public abstract void showRightTitle(String params);

    public abstract void hideRightTitle(String params);

    public abstract void changeTabBarState(String params);

    public abstract void ShareByDialog(String params);

    public abstract void ShareByDirect(String params);

    public abstract void activityPageClick(String params);

    public abstract void showLoginRewardDialog(String params);

    public abstract void showGooglePraiseDialog(String params);

    public abstract String getGSUtilsInfo(String params);

    public abstract String getWebPayStatus(String params);

    public abstract void pointRechargeMember(String params);

    public abstract void showLeftIcon(String params);

    public abstract void openBook(String params);

    public abstract void openRemindBook(String params);

    public abstract void openSearch(String params);

    public abstract void goStories(String params);

    public abstract void intoExternalLinkPayPage(String params);

    public abstract void isCancelledAccount();

    public abstract void openBonusHistoryPage(String params);

    public abstract void openReadRecord(String params);

    public abstract void openRechargeList(String params);

    public abstract void openToSign(String params);

    /**
     * webViewIsAddedWidgetSignin, webViewIsAddedWidget and webViewIsOpenNoti return String rather
     * than boolean, so the page gets their answers as text.
     */
    public abstract String webViewIsAddedWidgetSignin(String params);

    public abstract long getCountDownTime(String params);

    public abstract String webViewIsAddedWidget(String params);

    public abstract String webViewIsOpenNoti(String params);
}
