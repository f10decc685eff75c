/*
 * Runs the app's startup work and applies the server's boot response. startInit runs runInitTasks
 * on a background scheduler; that method starts the splash-activity request and then the boot
 * configuration request, and the outcome is only logged on the main thread. When the boot response
 * carries a user, its success handler saves identity, the auth header, backup hosts and feature
 * switches into SpData, Sp26 and static AppConst fields. It then starts follow-up reports that
 * read those same stores and clear their pending values, mostly on success only. Splash handling
 * compares the chosen activity with the JSON stored in SpData and downloads its images off the
 * main thread.
 */
package com.cynonor.goodreels.service;

import android.os.Build;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.google.gson.Gson;
import com.lib.http.HttpGlobal;
import com.lib.http.model.BaseEntity;
import com.cynonor.goodreels.AppConst;
import com.cynonor.goodreels.cache.CacheObserver;
import com.cynonor.goodreels.cache.DBCache;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.db.entity.Cache;
import com.cynonor.goodreels.helper.AttributeHelper;
import com.cynonor.goodreels.helper.InterestGuideHelper;
import com.cynonor.goodreels.helper.OutSideUserHelper;
import com.cynonor.goodreels.helper.PushGuideHelper;
import com.cynonor.goodreels.helper.VipPointsGuideController;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.log.SensorLog;
import com.cynonor.goodreels.manager.MemberManager;
import com.cynonor.goodreels.model.AuthorizationModel;
import com.cynonor.goodreels.model.BootStrpModel;
import com.cynonor.goodreels.model.ClipInfo;
import com.cynonor.goodreels.model.CodeModel;
import com.cynonor.goodreels.model.DialogActivityModel;
import com.cynonor.goodreels.model.InaMsgModel;
import com.cynonor.goodreels.model.ReportSingleBookModel;
import com.cynonor.goodreels.model.UserInfo;
import com.cynonor.goodreels.net.BaseObserver;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.net.RequestApiLib;
import com.cynonor.goodreels.ui.home.skit.ForUPlayerHelper;
import com.cynonor.goodreels.utils.AppWidgetUtils;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.CrashlyticsCustomKeys;
import com.cynonor.goodreels.utils.FileUtils;
import com.cynonor.goodreels.utils.GsonUtils;
import com.cynonor.goodreels.utils.ImageLoaderUtils;
import com.cynonor.goodreels.utils.JsonUtils;
import com.cynonor.goodreels.utils.LogUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.utils.StringUtil;
import com.cynonor.goodreels.utils.rxbus.RxBus;
import com.cynonor.goodreels.utils.sp.Sp26;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BootManager {

	private final String tag = "BootManager";


	/**
	 * Marked volatile so the double-checked locking in getInstance never hands another thread a
	 * partly built instance.
	 */
	private static volatile BootManager instance;
	/**
	 * Set to true on the first authorization failure and never reset here. fetchAuthorization
	 * therefore retries at most once for the life of this singleton, which is the process.
	 */
	private boolean authRetried;
	/**
	 * Holds the init subscription created by startInit.
	 */
	private final CompositeDisposable disposables = new CompositeDisposable();

	/**
	 * Checks the field once without the lock for speed, then again under the class lock. Two
	 * threads racing on first use therefore still create only one instance.
	 */
	public static BootManager getInstance() {
		if (instance == null) {
			synchronized (BootManager.class) {
				if (instance == null) {
					instance = new BootManager();
				}
			}
		}
		return instance;
	}

	public void startInit(){

		// The callable runs on GnSchedulers.scheduler(), and the result or error is delivered on
		// the main thread. The 600-second timeout turns a callable that has not emitted by then
		// into an error passed to onInitError.
		Disposable resultDisposable = Single
				.fromCallable(() -> runInitTasks())
				.subscribeOn(GnSchedulers.scheduler())
				.observeOn(AndroidSchedulers.mainThread())
				.timeout(600, TimeUnit.SECONDS)
				.subscribe(
						result -> onInitSuccess(result),
						error -> onInitError(error)
				);

		disposables.add(resultDisposable);


	}

	/**
	 * Returns true whenever neither call throws. The network results are handled inside each
	 * request's observer, so the value does not say whether the boot data arrived.
	 */
	private Boolean runInitTasks() throws Exception {

		// The splash request comes first, but it is skipped until a user id has been stored, which
		// the boot response below provides.
		requestOpenScreenData();

		requestBootConfig();

		return true; // 初始化成功
	}


	private void onInitSuccess(Boolean result) throws Exception {
		if(LogUtils.isDebuggable())
			LogUtils.e(tag + " 初始化成功 ");
	}

	/**
	 * Errors here include the timeout from startInit; they are only logged in debug builds and
	 * nothing is retried.
	 */
	private void onInitError(Throwable error) throws Exception {
		if(LogUtils.isDebuggable())
			LogUtils.e(tag + " 初始化失败: " + error);
	}



	/**
	 * Sends the boot request with widget, notification-permission, analytics id and first-install
	 * flags. It then either marks state as failed or applies the returned configuration and
	 * triggers every follow-up report.
	 */
	public void requestBootConfig(){
		// Taken before the request so that onNext can log the difference between this moment and
		// the server's response timestamp.
		long requetTime = System.currentTimeMillis();
		String sId = SensorsDataAPI.sharedInstance().getDistinctId();
		String aId = SensorsDataAPI.sharedInstance().getAnonymousId();
		boolean isFirstInstall = SpData.isFirstInstall();
		int isAdded = AppWidgetUtils.getWebViewIsAddedWidget();
		int hasNotifyPermission = PushGuideHelper.INSTANCE.hasNotifyPermission() ? 1 : 0;
		// Route config is reset before each boot request. onNetError and onNetSuccess then either
		// mark it unavailable or fill it, so a stale value never survives a new boot.
		InterestGuideHelper.resetRouteConfig();
		RequestApiLib.getInstance().startBootWithInstall(isAdded, hasNotifyPermission, aId, sId,
				isFirstInstall, 0,
				new BaseObserver<BootStrpModel>() {
					@Override
					public void onNetError(int code, String msg) {
						InterestGuideHelper.markRouteConfigUnavailable();
						AppConst.bootStatus = 0;
						// Only a device that has never stored a user id gets refresh status 1 and
						// event 10204. A returning user keeps working with the data already saved.
						if(TextUtils.isEmpty(SpData.getUserId())){ // 是否登陆过
							AppConst.setRefreshStatus(1);
							RxBus.getDefault().post(new BusEvent(10204));
						}
					}

					@Override
					public void onNext(BaseEntity<BootStrpModel> data) {
						super.onNext(data);
						// Example: a request at 1,000,000 and a response timestamp of 1,000,250
						// log dif = 250 under event "jshs". The value can be negative if the two
						// clocks disagree.
						long responseTime = data.getTimestamp();
						long diff = responseTime - requetTime;
						HashMap<String, Object> propertieDiff = new HashMap<>();
						propertieDiff.put("dif", diff);
						GnLog.getInstance().logEvent("jshs", propertieDiff);
					}

					//正确请求成功
					@Override
					public void onNetSuccess(BootStrpModel bootStrpModel) {
						// bootStatus is set to 0 on both error and success, so it never marks a
						// boot still in flight once a reply has arrived.
						AppConst.bootStatus = 0;
						if (bootStrpModel != null) {
							InterestGuideHelper.updateRouteConfig(
									bootStrpModel.isShowInterestGuide(),
									bootStrpModel.getInterestGuideConf()
							);
							ForUPlayerHelper.forUPlayerConf = bootStrpModel.getForUPlayerConf();
						} else {
							InterestGuideHelper.markRouteConfigUnavailable();
						}
						// Every setting and follow-up below needs a user in the response. Without
						// one, only the route config and player config above are applied.
						if (bootStrpModel != null && bootStrpModel.getUser() != null) {
							// Read before setUserId overwrites it, so it reflects the state before
							// this boot; event 10003 below depends on that.
							boolean lastUidIsEmpty = TextUtils.isEmpty(SpData.getUserId());
							UserInfo userInfo = bootStrpModel.getUser();

							if (userInfo != null && !TextUtils.isEmpty(userInfo.getUid())) {
								Global.updateUserId(userInfo.getUid());
								SpData.setUserId(userInfo.getUid());
								RxBus.getDefault().postSticky(userInfo.getUid(), "sticky_app_start_user_id");

								// The persisted flag makes the AppsFlyer customer id get set only
								// once, on the first boot that returns a uid.
								if (!SpData.getAFBindUidState()) {
									SpData.setAFBindUidState(true);
									AppsFlyerLib.getInstance().setCustomerUserId(userInfo.getUid());
								}
							}

							// The token is saved and also added as a global "Bearer <token>"
							// Authorization header, so HTTP calls made after this point carry it.
							if (userInfo != null && !TextUtils.isEmpty(userInfo.getToken())) {
								SpData.setUserToken(userInfo.getToken());
								String userToken = "Bearer " + userInfo.getToken();
								HttpGlobal.getInstance().addHeader("Authorization", userToken);
							}
							if (userInfo != null && !TextUtils.isEmpty(userInfo.getRole())) {
								SpData.setUserRole(userInfo.getRole());
								SensorLog.getInstance().updateRole(userInfo.getRole());
							}
							if (userInfo != null) {
								MemberManager.getInstance().setUserMember(userInfo.isMember());
								MemberManager.getInstance().setSecondCardTime(userInfo.getTimesLimitedRemaining());
							}
							// Backup lists and the expiry minutes only overwrite stored values
							// when they are non-empty or positive. An empty list or 0 keeps what
							// an earlier boot saved.
							if (bootStrpModel.getDomainBackup() != null && bootStrpModel.getDomainBackup().size() > 0) {
								SpData.setBackUpHost(new Gson().toJson(bootStrpModel.getDomainBackup()));
							}
							if (bootStrpModel.getCdnBackup() != null && bootStrpModel.getCdnBackup().size() > 0) {
								SpData.setBackUpCDN(new Gson().toJson(bootStrpModel.getCdnBackup()));
							}
							if (bootStrpModel.getDomainBackupExpireMins() > 0) {
								SpData.setHostChangeTime(bootStrpModel.getDomainBackupExpireMins());
							}
							//Spdata RatePopUp
							SpData.setRatePopUp(bootStrpModel.isRatePopUp());
							// 新会员中心开关字段
							SpData.setNewMemberCenter(bootStrpModel.isShowMemberCenter());
							Sp26.setSpHomeMemberCenterTab(bootStrpModel.isShowMemberCenter());
							RxBus.getDefault().post(new BusEvent(51019));
							SpData.setThirdPayUrl(bootStrpModel.getInnerH5RechargeUrl());
							//小窗口参数
							Sp26.setAppSmallWindowPosition(bootStrpModel.getAppSmallWindowPosition());
							Sp26.setNotifyBarPlayControlEnabled(bootStrpModel.isNotifyBarPlayControl());

							if (lastUidIsEmpty) {
								RxBus.getDefault().post(new BusEvent(10003));
							}
							// 开屏开关
							if (bootStrpModel.getAppOpen() != null) {
								SpData.setOpenConfig(bootStrpModel.getAppOpen().getActionType());
							} else {
								// A missing appOpen block clears the open-screen config instead of
								// leaving an older action type in place.
								SpData.setOpenConfig("");
							}

							SpData.setStoreStyle(bootStrpModel.getUiStyle());

							SpData.setLoginStatus(bootStrpModel.isBindLogin());
							SpData.setPipEnabled(bootStrpModel.isAppSmallWindowSwitch());

							// 设置key
							setCrashlyticsKeys();

							// The follow-ups run after the user id and token are saved above,
							// since they read SpData and may issue authenticated requests.
							uploadClipChannel();

							registerFcmPush();

							uploadVariableChannel();

							// The order matters. reportAdjustBook clears AppConst.adjustOpenBook
							// once it starts opening a book, which lets postDirectRechargeCode run
							// next. If adjustOpenBook is set but no book id is stored, the flag
							// stays true and the recharge code is kept for a later boot.
							reportAdjustBook();

							postDirectRechargeCode();

                            reportPendingData();
							//googleOnhold设置提示
							AppConst.googleOnholdPopUp = bootStrpModel.isGoogleOnholdPopUp();
							RxBus.getDefault().post(new BusEvent(410027));

							OutSideUserHelper.getHelper().checkOutSideUser(OutSideUserHelper.getHelper().getOutSideToken());
							// The authorization data is fetched only on Android 13 (API 33) and
							// above.
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
								// 请求系统权限状态
								fetchAuthorization();
							}

							// 登录状态处理
							if (!TextUtils.isEmpty(SpData.getUserToken())) {
								RxBus.getDefault().post(new BusEvent(10002));
							}

							AttributeHelper.getHelper().setPendingClip(bootStrpModel.getBizInfo());

							// 书籍上报
							ReportSingleBookModel model = AppConst.pendingReportBook;
							// reportSingleBook clears AppConst.pendingReportBook on both success
							// and error, so each pending book is sent at most once per attempt.
							if (model != null) {
								reportSingleBook(model.getBookId(), AppConst.pendingReportBook.getParamType());
							}
							// pendingBootEvent is not cleared here, so every successful boot posts
							// 50006 while the flag stays set.
							if(AppConst.pendingBootEvent){
								RxBus.getDefault().post(new BusEvent(50006));
							}
							Sp26.setShelfSwitch(bootStrpModel.isShelfStyle());
							Sp26.setShowLikeList(bootStrpModel.isShowShelfLikeList());
							BootStrpModel.ShelfSerialBubble shelfSerialBubble = bootStrpModel.getShelfSerialBubble();
							AppConst.shelfSerialBubble = shelfSerialBubble;
							// A missing bubble config stores frequency 0 and puts null in
							// AppConst.shelfSerialBubble.
							Sp26.setShelfSerialBubbleFrequency(shelfSerialBubble != null ? shelfSerialBubble.getFrequencyInteger() : 0);
							Sp26.setShowMyListBanner(bootStrpModel.isShowMyListBanner());
							Sp26.setShowForYouTab(bootStrpModel.isShowFilterTab());
							AppConst.showMyListBannerTrack = bootStrpModel.getShowMyListBannerTrack();
                            // The check runs when either a test URL or a picture backup list is
                            // present; either argument may be empty or null.
                            if (!TextUtils.isEmpty(bootStrpModel.getCdnTestUrl()) || bootStrpModel.getPicCdnBackup() != null) {
                                ImageLoaderUtils.checkUrlAvailable(bootStrpModel.getCdnTestUrl(), bootStrpModel.getPicCdnBackup());
                            }
							VipPointsGuideController.INSTANCE.setMemberBenefitPop(bootStrpModel.getMemberBenefitPop());

						}
					}
				});
	}

	/**
	 * Needs a stored channel code; event token and share code may be empty. Only success sets
	 * need-upload to false and channel-bound to true, so a failed report is tried again by
	 * uploadClipChannel on a later boot.
	 */
	public void uploadChannelBind(){
		String channelCode = SpData.getChannelCode();
		String eventToken = SpData.getEventToken();
		String shareCode = SpData.getshareCode();
		if (TextUtils.isEmpty(channelCode))
			return;
		RequestApiLib.getInstance().reportShareChannel(channelCode, eventToken, shareCode, new BaseObserver() {
			@Override
			public void onNetError(int code, String msg) {

			}

			@Override
			public void onNetSuccess(Object bookDetailModelBaseEntity) {
				SpData.setNeedUploadChid(false);
				SpData.setChannelBind(true);
			}
		});
	}

	/**
	 * Runs only on a first install that is not yet bound and still needs upload. It prefers the
	 * full clip data cached under "clip" and falls back to uploadChannelBind when that cache is
	 * missing, fails to load or does not parse.
	 */
	public void uploadClipChannel() {
		if(!SpData.isFirstInstall()) //首次安装
			return;

		if(SpData.getChannelBind()) // 已经绑定
			return;

		if(!SpData.isNeedUploadChid()) // 是否需要绑定
			return;

		DBCache.getInstance().findCache("clip",new CacheObserver() {
			@Override
			public void onCacheError(int reason, String msg) {
				uploadChannelBind();
			}

			@Override
			public void onCacheLoaded(Cache cache) {
				if(cache == null){
					uploadChannelBind();
					return;
				}
				// A cache row whose JSON does not parse into ClipInfo yields null here and takes
				// the simpler channel-code report.
				ClipInfo clipModel = GsonUtils.fromJson(cache.getData(), ClipInfo.class);
				if(clipModel == null){
					uploadChannelBind();
					return;
				}
				RequestApiLib.getInstance().reportOutSideEvent(clipModel.getChannelCode(), clipModel.getToken(), clipModel.getShareCode(),
						clipModel.getFbp(),clipModel.getFbc(),clipModel.getUrl(),
						clipModel.getCampaign(),clipModel.getUa(),clipModel.getIp(),
						clipModel.getGclid(),clipModel.getPixelId(),clipModel.getMedia(),
						new BaseObserver() {
					@Override
					public void onNetError(int code, String msg) {

					}

					@Override
					public void onNetSuccess(Object model) {
						// Sets the same two flags as uploadChannelBind, so either path stops
						// further channel reports.
						SpData.setNeedUploadChid(false);
						SpData.setChannelBind(true);
					}
				});
			}
		});
	}

	public void uploadVariableChannel(){
		// The AppConst flag is cleared only on success, and a missing variable channel code
		// returns before any request is sent.
		if(!AppConst.isIsNeedUploadMchid()){
			return;
		}
		String mChid = SpData.getVariableChannelCode();
		String TFBIid = SpData.getTFBIid();
		if (TextUtils.isEmpty(mChid)){
			return;
		}
		RequestApiLib.getInstance().getVariableConfig(mChid, TFBIid, new BaseObserver() {
			@Override
			public void onNetError(int code, String msg) {

			}

			@Override
			public void onNetSuccess(Object bookDetailModelBaseEntity) {
				AppConst.setIsNeedUploadMchid(false);
			}
		});
	}

	/**
	 * Sends the stored FCM client id and gender once. A success stores true so later boots skip
	 * the call; an error stores false so the next boot retries. With no client id nothing is sent
	 * and the flag is unchanged.
	 */
	public void registerFcmPush() {
		// 上报push标记
		if (SpData.getFcmIsPush()) {
			return;
		}

		String clientId = SpData.getFCMClientId();

		if (StringUtil.isEmpty(clientId)) {
			return;
		}

		String userGender =  SpData.getUserGender();

		RequestApiLib.getInstance().reportPushId(clientId, userGender, new BaseObserver<BootStrpModel>() {

			@Override
			public void onNetError(int code, String msg) {
				SpData.setFcmIsPush(false);
			}

			@Override
			public void onNetSuccess(BootStrpModel model) {
				SpData.setFcmIsPush(true);
			}

			@Override
			public void onSubscribe(Disposable d) {
				super.onSubscribe(d);
			}
		});

	}

	/**
	 * Turns a pending recharge code into a sticky bus message. Because the message is sticky, a
	 * subscriber that registers after the boot still receives it.
	 */
	public void postDirectRechargeCode() {
		// 发送充值
		if (AppConst.adjustOpenBook) {
			return;
		}

		// An empty code and the code "0" both count as having no recharge to post.
		if (!TextUtils.isEmpty(AppConst.directRechargeCode) && !TextUtils.equals(AppConst.directRechargeCode, "0")) {
			CodeModel codeModel = new CodeModel();
			codeModel.setmCode(AppConst.directRechargeCode);
			codeModel.setActCode(AppConst.directRechargeActCode);
			RxBus.getDefault().postSticky(codeModel, "sticky_direct_recharge");
		}

		// Both fields are cleared whether or not a message was posted, so a code is delivered at
		// most once. The early return above skips this and keeps the code.
		AppConst.directRechargeCode = "";
		AppConst.directRechargeActCode = "";
	}

	public void fetchAuthorization() {

		RequestApiLib.getInstance().getAuthorizationInfo(new BaseObserver<AuthorizationModel>() {
			@Override
			public void onNetError(int code, String msg) {
				// Only one retry is made, since authRetried is never set back to false.
				if (!authRetried) {
					authRetried = true;
					fetchAuthorization();
				}
			}

			@Override
			public void onNetSuccess(AuthorizationModel model) {
				// Both AppConst fields are updated only when the notification authorization object
				// is present. Otherwise the earlier values stay and no sticky message is posted.
				if (model != null && model.getWebNotifyAuthorizeVo() != null) {
					AppConst.webNotifyAuthorizeVo = model.getWebNotifyAuthorizeVo();
					AppConst.pushAuthorizationTask = model.getPushAuthorizationTask();
					RxBus.getDefault().postSticky(1, "sticky_notification_authorization_data");
				}

			}
		});

	}

    /**
     * Requires a stored user id and a completed app init; in either case it returns without
     * posting 10036. Otherwise it fetches dialog activities, keeps the OPEN_SCREEN ones and hands
     * the matched one to the image cachers.
     */
    public void requestOpenScreenData() {

        if(TextUtils.isEmpty(SpData.getUserId())) //是否登陆过
            return;

        if (!SpData.isAppInit()) {
            return;
        }

        if(LogUtils.isDebuggable())
            LogUtils.d("OPEN_SCREEN: 开始请求开屏即时数据");

        int isAdded = AppWidgetUtils.getWebViewIsAddedWidget();
        int hasNotifyPermission = PushGuideHelper.INSTANCE.hasNotifyPermission() ?1:0;
        RequestApiLib.getInstance().getDialogActivity(isAdded, hasNotifyPermission,
            SpData.getMemberCouponDialogShowTime(), SpData.getContinue3Days(),
            new BaseObserver<DialogActivityModel>() {
                @Override
                public void onNetError(int code, String msg) {
                    if(LogUtils.isDebuggable())
                        LogUtils.d("OPEN_SCREEN: onNetError");
                    // A network error still posts 10036, the same event the image cachers post
                    // when they finish.
                    RxBus.getDefault().post(new BusEvent(10036));
                }

                @Override
                public void onNetSuccess(DialogActivityModel dialogModel) {
                    List<DialogActivityModel.Info> open_screen_infos = new ArrayList<>();
                    List<DialogActivityModel.Info> diaLists = (dialogModel == null ? null : dialogModel.getActivities());
                    diaLists = diaLists != null ? diaLists : new ArrayList<>();

                    DialogActivityModel.Info open_screen_info = null;
                    // OPEN_SCREEN entries with an empty id go into the unmatched list, and among
                    // those with an id the last one wins. Example: ids "", "a", "b" give one
                    // unmatched entry and select "b".
                    for (int i = 0; i < diaLists.size(); i++) {
                        DialogActivityModel.Info activity = diaLists.get(i);
                        if ("OPEN_SCREEN".equals(activity.getPosition())) {
                            if (TextUtils.isEmpty(activity.getId())) { // 未匹配
                                open_screen_infos.add(activity);
                            } else {
                                open_screen_info = activity;
                            }
                        }
                    }
                    // The unmatched list is saved on every success, even when it is empty,
                    // replacing the previous value.
                    SpData.setSplashJsonNotMatch(JsonUtils.toString(open_screen_infos));
                    // When no OPEN_SCREEN entry has an id, nothing is cached and 10036 is not
                    // posted. imgStyle 1 selects the book-cover layout; every other value uses the
                    // single image.
                    if (open_screen_info != null) {
						if (open_screen_info.getImgStyle() == 1) {
							cacheNewOpenScreenImage(open_screen_info);
						} else {
							cacheOpenScreenImage(open_screen_info);
						}
                    }
                }
            });
    }

    /**
     * Asks only for position 1001 and only for a user with a stored id. A null model leaves the
     * previous AppConst.inaMsgModel in place, and errors use the BaseObserver default.
     */
    public void requestInaMessages() {

		if(TextUtils.isEmpty(SpData.getUserId())) //是否登陆过
			return;

		List<Integer> position = new ArrayList<>();

		position.add(1001); // boot start 消息

		RequestApiLib.getInstance().getInnerMessages(position, new BaseObserver<InaMsgModel>() {
			@Override
			public void onNetSuccess(InaMsgModel model) {
				if (model != null) {
					AppConst.inaMsgModel = model;
				}

			}

			@Override
			public void onSubscribe(Disposable d) {
				super.onSubscribe(d);
			}
		});
	}

	/**
	 * 单本书上报
	 */
	private void reportSingleBook(String bookId, String paramType) {
		// Both values must be non-empty; otherwise the pending book stays in AppConst and is tried
		// again on the next boot.
		if (TextUtils.isEmpty(bookId) || TextUtils.isEmpty(paramType)) {
			return;
		}
		RequestApiLib.getInstance().getBookParam(bookId, paramType, new BaseObserver() {
			@Override
			public void onNetError(int code, String msg) {
				super.onNetError(code, msg);
				AppConst.pendingReportBook = null;
			}

			@Override
			public void onNetSuccess(Object model) {
				AppConst.pendingReportBook = null;
				// Event 50015 is posted on GnSchedulers' child scheduler after a delay argument of
				// 200, not directly inside the callback.
				GnSchedulers.childDelay(() -> RxBus.getDefault().post(new BusEvent(50015)), 200);
			}
		});
	}

	/**
	 * 上报Adjust的深链书籍
	 */
	public void reportAdjustBook() {
        // Requires both the AppConst flag and a stored book id.
        if(!AppConst.adjustOpenBook) return;
        String adjustInternalBookId = SpData.getAdjustInternalBookId();
        if(TextUtils.isEmpty(adjustInternalBookId)) return;
        // The callback stores the id returned by the helper, replacing the stored one, and posts
        // sticky 10014 so a screen that subscribes later still reacts.
        AttributeHelper.getHelper().openQuickBook(adjustInternalBookId, AppConst.adjustBookTime,AppConst.adjustLinkData,AppConst.adjustLinkSource,new AttributeHelper.CallBack() {
            @Override
            public void onResult(String id) {
                SpData.setAdjustInternalBookId(id);
                // 通知进入阅读器
                RxBus.getDefault().postSticky(10014, "adjust_open_book");
            }
        });
        // The flag and time are cleared as soon as the open is started, without waiting for the
        // callback, so one boot starts at most one open.
        AppConst.adjustOpenBook = false;
        AppConst.adjustBookTime = 0;
    }

	/**
	 * 自定义crash日志参数
	 */
	private void setCrashlyticsKeys() {
		CrashlyticsCustomKeys.setBootKeys();
	}

    /**
     * Keeps a single splash image in the logo directory. It skips the work when the stored JSON
     * already describes the same activity and file, stops for expired activities, and otherwise
     * downloads and saves the image; most of these outcomes post 10036.
     */
    public void cacheOpenScreenImage(DialogActivityModel.Info info) {

        if (TextUtils.isEmpty(info.getImg())) {
            if (LogUtils.isDebuggable())  LogUtils.d("OPEN_SCREEN: 没有图片");
            RxBus.getDefault().post(new BusEvent(10036));
            return;
        }

        long startTime = info.getStartTime();// 活动开始时间
        int skipTime = info.getSkipTime();// 倒计时

        long endTime = info.getEndTime(); // 活动结束时间
        long currentTime = System.currentTimeMillis();
        String img = info.getImg();
        // The file name is the text after the last "/": "x/y/splash.png" becomes "splash.png", and
        // a URL without "/" is used whole.
        String fileName = img.substring(img.lastIndexOf("/") + 1);
        String imgPath = FileUtils.getLogoPath() + fileName;

        // 判断活动是否存在
        File imgFile = new File(imgPath);
        String splashJson = SpData.getSplashJson();
        if (!TextUtils.isEmpty(splashJson)) {
            DialogActivityModel.Info cacheInfo = new Gson().fromJson(SpData.getSplashJson(), DialogActivityModel.Info.class);

            // Treated as cached only if skip time, start and end match and the file exists at the
            // path saved in the stored JSON. Since that path is saved only after a download
            // completes, a download that never finished is tried again next time.
            if (cacheInfo.getSkipTime() == skipTime && startTime == cacheInfo.getStartTime() && endTime == cacheInfo.getEndTime() &&
                    imgFile.exists() && imgPath.equals(cacheInfo.getImgPath())) {

                if (LogUtils.isDebuggable()) LogUtils.d("OPEN_SCREEN: 活动已经存在");
                RxBus.getDefault().post(new BusEvent(10036));
                return;
            }
        }

        // The new info is saved before the expiry check and before this method sets imgPath, so an
        // expired or failed activity still replaces the stored splash JSON.
        SpData.setSplashJson(JsonUtils.toString(info));

        // 判断活动是否过期
        if (endTime < currentTime) {
            if (LogUtils.isDebuggable()) LogUtils.d("OPEN_SCREEN: 活动过期");
            RxBus.getDefault().post(new BusEvent(10036));
            return;
        }

        // An end time equal to the current time is not expired, and start time is not checked. Any
        // old file at the same path is deleted so the copy below starts clean.
        if (FileUtils.fileExists(imgPath)) {
            FileUtils.delete(imgPath);
        }

        info.setImgPath(imgPath);
        // A null file from the image loader becomes an error, and onError posts 10036. subscribeOn
        // and observeOn use the same scheduler, so the callbacks below also run off the main
        // thread.
        Observable.<File>create(emitter -> {
            File file = ImageLoaderUtils.with(Global.getApplication()).getImageFile(img);
            if (file == null) {
                emitter.tryOnError(new NullPointerException());
            } else {
                emitter.onNext(file);
            }
            emitter.onComplete();
        }).subscribeOn(GnSchedulers.scheduler()).observeOn(GnSchedulers.scheduler()).subscribe(new Observer<File>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(File file) {
                if (file == null) {
                    return;
                }

                File logoFile = new File(FileUtils.getLogoPath());
                if (!logoFile.exists()) {//判断保存地址是否存在
                    logoFile.mkdirs();//不存在则创建
                }

                File mFile = new File(imgPath);

                // An IOException from the copy is only printed; the JSON with imgPath is still
                // saved and 10036 is still posted afterwards.
                try {
                    FileUtils.copyFileTo(file, mFile);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                SpData.setSplashJson(JsonUtils.toString(info));
                if (LogUtils.isDebuggable()) LogUtils.d("OPEN_SCREEN: 图片下载完成");
                RxBus.getDefault().post(new BusEvent(10036));
            }

            @Override
            public void onError(Throwable e) {
                if (LogUtils.isDebuggable())
                    LogUtils.d("OPEN_SCREEN: 图片下载onError");
                RxBus.getDefault().post(new BusEvent(10036));
            }

            @Override
            public void onComplete() {
            }
        });
    }


    /**
     * Caller must pass a non-null bookCover, since it is cut with substring; img may be empty. Starts two
     * independent downloads, background and cover. Only the cover download posts 10036, on both
     * success and error.
     */
    public void cacheNewOpenScreenImage(DialogActivityModel.Info info) {
        if (LogUtils.isDebuggable()) {
            LogUtils.i("OPEN_SCREEN: 展示新样式");
			if(TextUtils.isEmpty(info.getImg())){ // 没有底图
				LogUtils.d("OPEN_SCREEN: 有书封 没有底图");
			} else {
				LogUtils.d("OPEN_SCREEN: 有书封 有底图");
			}
        }

        long startTime = info.getStartTime();// 活动开始时间

        long endTime = info.getEndTime(); // 活动结束时间
        long currentTime = System.currentTimeMillis();

        int skipTime = info.getSkipTime();// 倒计时

        String img = info.getImg();
		String bookCover = info.getBookCover();
        // An empty img gives an empty file name and path, so the background image is optional
        // while the cover is always given a path.
        String fileName = TextUtils.isEmpty(img) ? "" : img.substring(img.lastIndexOf("/") + 1);
		String bookCoverName = bookCover.substring(bookCover.lastIndexOf("/") + 1);

        String imgPath = TextUtils.isEmpty(img) ? "" : FileUtils.getLogoPath() + fileName;
		String coverPath = FileUtils.getLogoPath() + bookCoverName;

        // 判断活动是否存在
        File imgFile = new File(imgPath);
		File coverFile = new File(coverPath);
        String splashJson = SpData.getSplashJson();

        if (!TextUtils.isEmpty(splashJson)) {
            DialogActivityModel.Info cacheInfo = new Gson().fromJson(SpData.getSplashJson(), DialogActivityModel.Info.class);

            // With no background image, the file check is skipped, but the stored imgPath must
            // also be empty for the activity to count as cached.
            if (cacheInfo.getSkipTime() == skipTime && startTime == cacheInfo.getStartTime() && endTime == cacheInfo.getEndTime() &&
                    (TextUtils.isEmpty(img) || imgFile.exists()) && coverFile.exists() && imgPath.equals(cacheInfo.getImgPath()) && coverPath.equals(cacheInfo.getCoverPath())) {

                if (LogUtils.isDebuggable()) LogUtils.d("OPEN_SCREEN: 活动已经存在");
                RxBus.getDefault().post(new BusEvent(10036));
                return;
            }
        }

        // As in cacheOpenScreenImage, the info is stored before the expiry check and before either
        // path is set on it.
        SpData.setSplashJson(JsonUtils.toString(info));

        // 判断活动是否过期
        if (endTime < currentTime) {
            if (LogUtils.isDebuggable()) LogUtils.d("OPEN_SCREEN: 活动过期");
            RxBus.getDefault().post(new BusEvent(10036));
            return;
        }

        // If either file exists, both are deleted; the background is deleted only when it has a
        // path. Example: with img empty only the cover file is removed.
        if (FileUtils.fileExists(imgPath) || FileUtils.fileExists(coverPath)) {
            if (!TextUtils.isEmpty(imgPath)) FileUtils.delete(imgPath);
			FileUtils.delete(coverPath);
        }

        info.setImgPath(imgPath);
		info.setCoverPath(coverPath);

        // The background download saves the JSON with both paths but posts no event, so listeners
        // of 10036 rely on the cover download below.
        Observable.<File>create(emitter -> {
            File file = ImageLoaderUtils.with(Global.getApplication()).getImageFile(img);
            if (file == null) {
                emitter.tryOnError(new NullPointerException());
            } else {
                emitter.onNext(file);
            }
            emitter.onComplete();
        }).subscribeOn(GnSchedulers.scheduler()).observeOn(GnSchedulers.scheduler()).subscribe(new Observer<File>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(File file) {
                if (file == null) {
                    return;
                }

                File logoFile = new File(FileUtils.getLogoPath());
                if (!logoFile.exists()) {//判断保存地址是否存在
                    logoFile.mkdirs();//不存在则创建
                }

                File mFile = new File(imgPath);

                try {
                    FileUtils.copyFileTo(file, mFile);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                SpData.setSplashJson(JsonUtils.toString(info));
                if (LogUtils.isDebuggable()) LogUtils.e("OPEN_SCREEN: 开屏背景下载onNext");
            }

            @Override
            public void onError(Throwable e) {
                if (LogUtils.isDebuggable())
                    LogUtils.e("OPEN_SCREEN: 开屏背景下载onError");
            }

            @Override
            public void onComplete() {
            }
        });

		// The cover download runs at the same time as the background one, with no ordering between
		// them, and both write the same info JSON.
		Observable.<File>create(emitter -> {
			File file = ImageLoaderUtils.with(Global.getApplication()).getImageFile(bookCover);
			if (file == null) {
				emitter.tryOnError(new NullPointerException());
			} else {
				emitter.onNext(file);
			}
			emitter.onComplete();
		}).subscribeOn(GnSchedulers.scheduler()).observeOn(GnSchedulers.scheduler()).subscribe(new Observer<File>() {

			@Override
			public void onSubscribe(Disposable d) {

			}

			@Override
			public void onNext(File file) {
				if (file == null) {
					return;
				}

				File logoFile = new File(FileUtils.getLogoPath());
				if (!logoFile.exists()) {//判断保存地址是否存在
					logoFile.mkdirs();//不存在则创建
				}

				File mFile = new File(coverPath);

				try {
					FileUtils.copyFileTo(file, mFile);
				} catch (IOException e) {
					e.printStackTrace();
				}

				SpData.setSplashJson(JsonUtils.toString(info));
				if (LogUtils.isDebuggable()) LogUtils.e("OPEN_SCREEN: 开屏书封下载onNext");
				RxBus.getDefault().post(new BusEvent(10036));
			}

			@Override
			public void onError(Throwable e) {
				if (LogUtils.isDebuggable())
					LogUtils.e("OPEN_SCREEN: 开屏书封下载onError");
				RxBus.getDefault().post(new BusEvent(10036));
			}

			@Override
			public void onComplete() {
			}
		});
    }

	/**
	 * Needs a non-empty type and value; the extra may be empty. The three pending fields are
	 * cleared only on success, so a failed submit is sent again when the next successful boot
	 * calls this method.
	 */
	public void reportPendingData(){
        if(TextUtils.isEmpty(AppConst.pendingDataType) || TextUtils.isEmpty(AppConst.pendingDataValue) )
            return;

        RequestApiLib.getInstance().submitVerifyCode(AppConst.pendingDataType, AppConst.pendingDataValue, AppConst.pendingDataExtra, new BaseObserver() {
            @Override
            public void onNetError(int code, String msg) {
                super.onNetError(code, msg);

            }

            @Override
            public void onNetSuccess(Object model) {
                AppConst.pendingDataType = "";
                AppConst.pendingDataValue = "";
                AppConst.pendingDataExtra = "";
            }
        });
    }
}
