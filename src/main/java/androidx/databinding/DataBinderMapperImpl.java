/*
 * Maps data-binding layouts to their binding classes entirely by reflection. The constructor reads
 * each layout's integer id from the R layout class and fills two maps. getLayoutId turns a view
 * tag into an id, and both getDataBinder overloads funnel into create, which loads the binding
 * class and calls a matching constructor. Only the two maps are kept, so every binding creation
 * repeats the class lookup and the constructor scan. Layouts absent from the running build drop
 * out of both maps, and lookups for them answer null or 0 instead of throwing.
 */
package androidx.databinding;

import android.view.View;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's layout-to-binding table: each data-binding layout and the binding class that binds it,
 * resolved by name (R.layout field and class) when the mapper is created.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Binary name of the nested R.layout class. The '$' is the form Class.forName needs for a nested
   * class, and the constructor reads one public static int field per layout name from it.
   */
  private static final String R_LAYOUT = "com.cynonor.goodreels.R$layout";
  /**
   * Prefix joined to a table entry's class name in create, so entries hold simple names only;
   * "ActivityLoginBindingImpl" is loaded as this prefix followed by that name.
   */
  private static final String PKG = "com.cynonor.goodreels.databinding.";
  /**
   * Flat table of pairs: an even index holds the R.layout field name and the next odd index holds
   * its binding class. Entries must stay paired and the length even, because the constructor reads
   * LAYOUTS[i + 1] for every even i, and an odd length would throw ArrayIndexOutOfBoundsException,
   * which its catch does not cover. The field name must match the R field exactly
   * ("view__member_benefits_layout" keeps its double underscore), while the class name follows its
   * own spelling.
   */
  private static final String[] LAYOUTS = {
    "activity_actor_list", "ActivityActorListBindingImpl",
    "activity_bulk_order", "ActivityBulkOrderBindingImpl",
    "activity_download_center", "ActivityDownloadCenterBindingImpl",
    "activity_download_complete", "ActivityDownloadCompleteBindingImpl",
    "activity_download_select", "ActivityDownloadSelectBindingImpl",
    "activity_episode_list", "ActivityEpisodeListBindingImpl",
    "activity_full_screen_notification", "ActivityFullScreenNotificationBindingImpl",
    "activity_history", "ActivityHistoryBindingImpl",
    "activity_interest_guide", "ActivityInterestGuideBindingImpl",
    "activity_login", "ActivityLoginBindingImpl",
    "activity_member_page", "ActivityMemberPageBindingImpl",
    "activity_mod", "ActivityModBindingImpl",
    "activity_my_download", "ActivityMyDownloadBindingImpl",
    "activity_password_rec", "ActivityPasswordRecBindingImpl",
    "activity_play_back_history", "ActivityPlayBackHistoryBindingImpl",
    "activity_push_manager", "ActivityPushManagerBindingImpl",
    "activity_recharge", "ActivityRechargeBindingImpl",
    "activity_search", "ActivitySearchBindingImpl",
    "activity_search_category_list", "ActivitySearchCategoryListBindingImpl",
    "activity_setting", "ActivitySettingBindingImpl",
    "activity_splash_new", "ActivitySplashNewBindingImpl",
    "activity_store_rank", "ActivityStoreRankBindingImpl",
    "activity_task_dialog", "ActivityTaskDialogBindingImpl",
    "activity_unlock_chapter", "ActivityUnlockChapterBindingImpl",
    "activity_unlock_chapter_white", "ActivityUnlockChapterWhiteBindingImpl",
    "activity_unlock_manger", "ActivityUnlockMangerBindingImpl",
    "activity_update", "ActivityUpdateBindingImpl",
    "activity_user_reward_page", "ActivityUserRewardPageBindingImpl",
    "activity_video_player", "ActivityVideoPlayerBindingImpl",
    "activity_wallet", "ActivityWalletBindingImpl",
    "activity_web", "ActivityWebBindingImpl",
    "dialog_ad_free_expired", "DialogAdFreeExpiredBindingImpl",
    "dialog_age_verification", "DialogAgeVerificationBindingImpl",
    "dialog_authorization_style3", "DialogAuthorizationStyle3BindingImpl",
    "dialog_authorization_style4", "DialogAuthorizationStyle4BindingImpl",
    "dialog_authorization_style5", "DialogAuthorizationStyle5BindingImpl",
    "dialog_back_recommend_bottom_layout", "DialogBackRecommendBottomLayoutBindingImpl",
    "dialog_back_recommend_center_layout", "DialogBackRecommendCenterLayoutBindingImpl",
    "dialog_bind_email", "DialogBindEmailBindingImpl",
    "dialog_chapter_end_landscape", "DialogChapterEndLandscapeBindingImpl",
    "dialog_content_introduce_layout", "DialogContentIntroduceLayoutBindingImpl",
    "dialog_end_play", "DialogEndPlayBindingImpl",
    "dialog_episode_list", "DialogEpisodeListBindingImpl",
    "dialog_follow_guide", "DialogFollowGuideBindingImpl",
    "dialog_go_sign_in", "DialogGoSignInBindingImpl",
    "dialog_horizontal_unlock_layout", "DialogHorizontalUnlockLayoutBindingImpl",
    "dialog_iaa_vip_layout", "DialogIaaVipLayoutBindingImpl",
    "dialog_merge_user", "DialogMergeUserBindingImpl",
    "dialog_pic_switch", "DialogPicSwitchBindingImpl",
    "dialog_play_speed_layout", "DialogPlaySpeedLayoutBindingImpl",
    "dialog_play_speed_right_layout", "DialogPlaySpeedRightLayoutBindingImpl",
    "dialog_praise", "DialogPraiseBindingImpl",
    "dialog_progress_select", "DialogProgressSelectBindingImpl",
    "dialog_rate_us", "DialogRateUsBindingImpl",
    "dialog_recharge_retain_layout", "DialogRechargeRetainLayoutBindingImpl",
    "dialog_store_member_continue_layout", "DialogStoreMemberContinueLayoutBindingImpl",
    "dialog_third_pay_card_layout", "DialogThirdPayCardLayoutBindingImpl",
    "dialog_third_pay_layout", "DialogThirdPayLayoutBindingImpl",
    "dialog_unlimited_ad_layout", "DialogUnlimitedAdLayoutBindingImpl",
    "dialog_vip_points_guide_layout", "DialogVipPointsGuideLayoutBindingImpl",
    "dialog_vip_points_today", "DialogVipPointsTodayBindingImpl",
    "dialog_young_man_dialog_layout", "DialogYoungManDialogLayoutBindingImpl",
    "fragment_all_drams", "FragmentAllDramsBindingImpl",
    "fragment_content_intro_layout", "FragmentContentIntroLayoutBindingImpl",
    "fragment_discover", "FragmentDiscoverBindingImpl",
    "fragment_episode_list", "FragmentEpisodeListBindingImpl",
    "fragment_episode_list_ui", "FragmentEpisodeListUiBindingImpl",
    "fragment_for_u", "FragmentForUBindingImpl",
    "fragment_home_following", "FragmentHomeFollowingBindingImpl",
    "fragment_home_like_list", "FragmentHomeLikeListBindingImpl",
    "fragment_home_member_center", "FragmentHomeMemberCenterBindingImpl",
    "fragment_home_mine_new", "FragmentHomeMineNewBindingImpl",
    "fragment_home_my_list_container", "FragmentHomeMyListContainerBindingImpl",
    "fragment_home_rewards", "FragmentHomeRewardsBindingImpl",
    "fragment_home_shelf_container", "FragmentHomeShelfContainerBindingImpl",
    "fragment_home_shelf_history", "FragmentHomeShelfHistoryBindingImpl",
    "fragment_home_store_new", "FragmentHomeStoreNewBindingImpl",
    "fragment_intro_new_style_layout", "FragmentIntroNewStyleLayoutBindingImpl",
    "fragment_item", "FragmentItemBindingImpl",
    "fragment_my_list_mew", "FragmentMyListMewBindingImpl",
    "fragment_new_home_rewards", "FragmentNewHomeRewardsBindingImpl",
    "fragment_play_back_history", "FragmentPlayBackHistoryBindingImpl",
    "fragment_shorts", "FragmentShortsBindingImpl",
    "fragment_store_native", "FragmentStoreNativeBindingImpl",
    "fragment_store_rank", "FragmentStoreRankBindingImpl",
    "fragment_video_ad", "FragmentVideoAdBindingImpl",
    "fragment_video_item", "FragmentVideoItemBindingImpl",
    "fragment_video_player", "FragmentVideoPlayerBindingImpl",
    "fragment_web", "FragmentWebBindingImpl",
    "gs_item_floating_banner_item_view", "GsItemFloatingBannerItemViewBindingImpl",
    "gs_item_floating_banner_layout", "GsItemFloatingBannerLayoutBindingImpl",
    "item_auto_unlock", "ItemAutoUnlockBindingImpl",
    "item_book_rank_aggregation", "ItemBookRankAggregationBindingImpl",
    "item_book_tag_aggregation", "ItemBookTagAggregationBindingImpl",
    "item_coming_soon_view", "ItemComingSoonViewBindingImpl",
    "item_comments", "ItemCommentsBindingImpl",
    "item_download_episode", "ItemDownloadEpisodeBindingImpl",
    "item_episode_list", "ItemEpisodeListBindingImpl",
    "item_like_list", "ItemLikeListBindingImpl",
    "item_original_cover_view", "ItemOriginalCoverViewBindingImpl",
    "item_recharge_banner_style1", "ItemRechargeBannerStyle1BindingImpl",
    "item_recharge_banner_style2", "ItemRechargeBannerStyle2BindingImpl",
    "item_recharge_banner_style3", "ItemRechargeBannerStyle3BindingImpl",
    "item_recharge_banner_style4", "ItemRechargeBannerStyle4BindingImpl",
    "item_record_bonus", "ItemRecordBonusBindingImpl",
    "item_record_coins", "ItemRecordCoinsBindingImpl",
    "item_record_expense", "ItemRecordExpenseBindingImpl",
    "item_record_purchase", "ItemRecordPurchaseBindingImpl",
    "item_search_rank_list", "ItemSearchRankListBindingImpl",
    "item_tag_icon", "ItemTagIconBindingImpl",
    "layout_home_appbar", "LayoutHomeAppbarBindingImpl",
    "layout_land_exo_root", "LayoutLandExoRootBindingImpl",
    "rechargegridlayoutitem2_view", "Rechargegridlayoutitem2ViewBindingImpl",
    "rechargegridlayoutitem_view", "RechargegridlayoutitemViewBindingImpl",
    "record_vip_item_view", "RecordVipItemViewBindingImpl",
    "search_trending", "SearchTrendingBindingImpl",
    "store_banner_img_item_view", "StoreBannerImgItemViewBindingImpl",
    "view__member_benefits_layout", "ViewMemberBenefitsLayoutBindingImpl",
    "view_account_item", "ViewAccountItemBindingImpl",
    "view_ad_free_countdown_banner", "ViewAdFreeCountdownBannerBindingImpl",
    "view_ad_unlock_top_layout", "ViewAdUnlockTopLayoutBindingImpl",
    "view_adult_tip_layout", "ViewAdultTipLayoutBindingImpl",
    "view_algorithm_may_like_item", "ViewAlgorithmMayLikeItemBindingImpl",
    "view_algorithm_may_like_layout", "ViewAlgorithmMayLikeLayoutBindingImpl",
    "view_animate_like", "ViewAnimateLikeBindingImpl",
    "view_authorization_banner_layout", "ViewAuthorizationBannerLayoutBindingImpl",
    "view_book_3xn_item_layout", "ViewBook3xnItemLayoutBindingImpl",
    "view_book_3xn_layout", "ViewBook3xnLayoutBindingImpl",
    "view_book_4xn_item_layout", "ViewBook4xnItemLayoutBindingImpl",
    "view_book_4xn_layout", "ViewBook4xnLayoutBindingImpl",
    "view_book_9_place_item_layout", "ViewBook9PlaceItemLayoutBindingImpl",
    "view_book_9_place_layout", "ViewBook9PlaceLayoutBindingImpl",
    "view_book_banner_item_layout", "ViewBookBannerItemLayoutBindingImpl",
    "view_book_banner_layout", "ViewBookBannerLayoutBindingImpl",
    "view_book_double_raw_content", "ViewBookDoubleRawContentBindingImpl",
    "view_book_double_raw_item", "ViewBookDoubleRawItemBindingImpl",
    "view_book_double_raw_layout", "ViewBookDoubleRawLayoutBindingImpl",
    "view_book_introduce_item_layout", "ViewBookIntroduceItemLayoutBindingImpl",
    "view_book_introduce_item_new_style_layout", "ViewBookIntroduceItemNewStyleLayoutBindingImpl",
    "view_book_introduce_layout", "ViewBookIntroduceLayoutBindingImpl",
    "view_book_item_download_layout", "ViewBookItemDownloadLayoutBindingImpl",
    "view_book_item_downloading_layout", "ViewBookItemDownloadingLayoutBindingImpl",
    "view_book_rank_aggregation_component", "ViewBookRankAggregationComponentBindingImpl",
    "view_book_single_raw_item", "ViewBookSingleRawItemBindingImpl",
    "view_book_single_raw_layout", "ViewBookSingleRawLayoutBindingImpl",
    "view_book_store_gener_book", "ViewBookStoreGenerBookBindingImpl",
    "view_book_store_rank_book", "ViewBookStoreRankBookBindingImpl",
    "view_book_store_rank_column_title", "ViewBookStoreRankColumnTitleBindingImpl",
    "view_book_store_rank_desc", "ViewBookStoreRankDescBindingImpl",
    "view_book_tag_aggregation_component", "ViewBookTagAggregationComponentBindingImpl",
    "view_bottom_ad_contianer_layout", "ViewBottomAdContianerLayoutBindingImpl",
    "view_bulk_order_footer", "ViewBulkOrderFooterBindingImpl",
    "view_category_empty", "ViewCategoryEmptyBindingImpl",
    "view_chapter_downloading_layout", "ViewChapterDownloadingLayoutBindingImpl",
    "view_chapter_end_landscape_item", "ViewChapterEndLandscapeItemBindingImpl",
    "view_coin_pack", "ViewCoinPackBindingImpl",
    "view_coming_soon_layout", "ViewComingSoonLayoutBindingImpl",
    "view_common_item_title", "ViewCommonItemTitleBindingImpl",
    "view_component_book_cover_search", "ViewComponentBookCoverSearchBindingImpl",
    "view_component_book_small_cover", "ViewComponentBookSmallCoverBindingImpl",
    "view_component_continue_watching", "ViewComponentContinueWatchingBindingImpl",
    "view_component_may_like", "ViewComponentMayLikeBindingImpl",
    "view_component_one_times_three", "ViewComponentOneTimesThreeBindingImpl",
    "view_component_recharge", "ViewComponentRechargeBindingImpl",
    "view_component_recharge_grid_dark", "ViewComponentRechargeGridDarkBindingImpl",
    "view_component_recharge_list_style", "ViewComponentRechargeListStyleBindingImpl",
    "view_component_recharge_new_style", "ViewComponentRechargeNewStyleBindingImpl",
    "view_component_recharge_vip_dark_item", "ViewComponentRechargeVipDarkItemBindingImpl",
    "view_component_recharge_vip_item", "ViewComponentRechargeVipItemBindingImpl",
    "view_component_slide_banner", "ViewComponentSlideBannerBindingImpl",
    "view_component_top_ten", "ViewComponentTopTenBindingImpl",
    "view_content_introduce_layout", "ViewContentIntroduceLayoutBindingImpl",
    "view_continue_play_layout", "ViewContinuePlayLayoutBindingImpl",
    "view_continue_play_new_layout", "ViewContinuePlayNewLayoutBindingImpl",
    "view_controller", "ViewControllerBindingImpl",
    "view_count_down_time_free_book", "ViewCountDownTimeFreeBookBindingImpl",
    "view_custom_tab", "ViewCustomTabBindingImpl",
    "view_delete_bottom_layout", "ViewDeleteBottomLayoutBindingImpl",
    "view_episode_tab", "ViewEpisodeTabBindingImpl",
    "view_file_size_layout", "ViewFileSizeLayoutBindingImpl",
    "view_follow_list_top_layout", "ViewFollowListTopLayoutBindingImpl",
    "view_free_ad_countdown", "ViewFreeAdCountdownBindingImpl",
    "view_generate_cover_preview", "ViewGenerateCoverPreviewBindingImpl",
    "view_generate_cover_preview_new", "ViewGenerateCoverPreviewNewBindingImpl",
    "view_guide_new", "ViewGuideNewBindingImpl",
    "view_home_sign_reward_dialog_layout", "ViewHomeSignRewardDialogLayoutBindingImpl",
    "view_icon_item", "ViewIconItemBindingImpl",
    "view_interact_choice_layout", "ViewInteractChoiceLayoutBindingImpl",
    "view_introduce_actor_item", "ViewIntroduceActorItemBindingImpl",
    "view_introduce_stub_top__layout", "ViewIntroduceStubTopLayoutBindingImpl",
    "view_introduce_top_new_style__layout", "ViewIntroduceTopNewStyleLayoutBindingImpl",
    "view_item_book_small_cover", "ViewItemBookSmallCoverBindingImpl",
    "view_item_bulk_order", "ViewItemBulkOrderBindingImpl",
    "view_item_comment_detail", "ViewItemCommentDetailBindingImpl",
    "view_item_comment_detail_top", "ViewItemCommentDetailTopBindingImpl",
    "view_item_continue_watching", "ViewItemContinueWatchingBindingImpl",
    "view_item_may_like", "ViewItemMayLikeBindingImpl",
    "view_item_one_times_three", "ViewItemOneTimesThreeBindingImpl",
    "view_item_top_ten", "ViewItemTopTenBindingImpl",
    "view_item_weekly_timeline", "ViewItemWeeklyTimelineBindingImpl",
    "view_limit_label_layout", "ViewLimitLabelLayoutBindingImpl",
    "view_loading_center_layout", "ViewLoadingCenterLayoutBindingImpl",
    "view_may_like_title_layout", "ViewMayLikeTitleLayoutBindingImpl",
    "view_member_banner_layout", "ViewMemberBannerLayoutBindingImpl",
    "view_member_coupon_layout", "ViewMemberCouponLayoutBindingImpl",
    "view_member_item_layout", "ViewMemberItemLayoutBindingImpl",
    "view_mine_fans_layout", "ViewMineFansLayoutBindingImpl",
    "view_mine_member_item_layout", "ViewMineMemberItemLayoutBindingImpl",
    "view_mine_member_layout", "ViewMineMemberLayoutBindingImpl",
    "view_mine_member_new_style_benefit", "ViewMineMemberNewStyleBenefitBindingImpl",
    "view_mine_member_new_style_layout", "ViewMineMemberNewStyleLayoutBindingImpl",
    "view_mine_member_page_item_layout", "ViewMineMemberPageItemLayoutBindingImpl",
    "view_mine_secondary_card", "ViewMineSecondaryCardBindingImpl",
    "view_mine_vip_layout", "ViewMineVipLayoutBindingImpl",
    "view_mine_wallet_layout", "ViewMineWalletLayoutBindingImpl",
    "view_my_list_layout", "ViewMyListLayoutBindingImpl",
    "view_new_book_banner_item_layout", "ViewNewBookBannerItemLayoutBindingImpl",
    "view_new_book_banner_layout", "ViewNewBookBannerLayoutBindingImpl",
    "view_new_process_ad_unlock_layout", "ViewNewProcessAdUnlockLayoutBindingImpl",
    "view_new_process_last_page_layout", "ViewNewProcessLastPageLayoutBindingImpl",
    "view_new_process_unlock_layout", "ViewNewProcessUnlockLayoutBindingImpl",
    "view_open_screen", "ViewOpenScreenBindingImpl",
    "view_paytype", "ViewPaytypeBindingImpl",
    "view_play_back_history_item_layout", "ViewPlayBackHistoryItemLayoutBindingImpl",
    "view_play_back_top_layout", "ViewPlayBackTopLayoutBindingImpl",
    "view_play_btn_layout", "ViewPlayBtnLayoutBindingImpl",
    "view_rank_tab_layout", "ViewRankTabLayoutBindingImpl",
    "view_recharge_banner", "ViewRechargeBannerBindingImpl",
    "view_recharge_countdown_view", "ViewRechargeCountdownViewBindingImpl",
    "view_recharge_member_ad_layout", "ViewRechargeMemberAdLayoutBindingImpl",
    "view_recharge_member_benefit_discount_layout", "ViewRechargeMemberBenefitDiscountLayoutBindingImpl",
    "view_recharge_member_benefit_free_layout", "ViewRechargeMemberBenefitFreeLayoutBindingImpl",
    "view_recharge_member_benefit_layout", "ViewRechargeMemberBenefitLayoutBindingImpl",
    "view_recharge_member_card_style_layout", "ViewRechargeMemberCardStyleLayoutBindingImpl",
    "view_recharge_member_card_style_new_layout", "ViewRechargeMemberCardStyleNewLayoutBindingImpl",
    "view_recharge_member_discount_layout", "ViewRechargeMemberDiscountLayoutBindingImpl",
    "view_recharge_member_free_layout", "ViewRechargeMemberFreeLayoutBindingImpl",
    "view_recharge_member_layout", "ViewRechargeMemberLayoutBindingImpl",
    "view_recharge_member_list_layout", "ViewRechargeMemberListLayoutBindingImpl",
    "view_recharge_member_unlock_ad_layout", "ViewRechargeMemberUnlockAdLayoutBindingImpl",
    "view_recharge_member_unlock_layout", "ViewRechargeMemberUnlockLayoutBindingImpl",
    "view_recharge_pay_new_layout", "ViewRechargePayNewLayoutBindingImpl",
    "view_recharge_retain_layout", "ViewRechargeRetainLayoutBindingImpl",
    "view_recharge_thrid_pay_banner_layout", "ViewRechargeThridPayBannerLayoutBindingImpl",
    "view_recharge_web_pay_layout", "ViewRechargeWebPayLayoutBindingImpl",
    "view_search_actor_item_layout", "ViewSearchActorItemLayoutBindingImpl",
    "view_search_associative_actor_item_layout", "ViewSearchAssociativeActorItemLayoutBindingImpl",
    "view_search_associative_item_layout", "ViewSearchAssociativeItemLayoutBindingImpl",
    "view_search_book_cover_layout", "ViewSearchBookCoverLayoutBindingImpl",
    "view_search_book_cover_liner_layout", "ViewSearchBookCoverLinerLayoutBindingImpl",
    "view_search_category_item", "ViewSearchCategoryItemBindingImpl",
    "view_search_history_layout", "ViewSearchHistoryLayoutBindingImpl",
    "view_search_item_trending", "ViewSearchItemTrendingBindingImpl",
    "view_search_rank_item", "ViewSearchRankItemBindingImpl",
    "view_search_result_item_layout", "ViewSearchResultItemLayoutBindingImpl",
    "view_search_tag_item_layout", "ViewSearchTagItemLayoutBindingImpl",
    "view_segment_btn_layout", "ViewSegmentBtnLayoutBindingImpl",
    "view_serial_continue_play_layout", "ViewSerialContinuePlayLayoutBindingImpl",
    "view_shelf_container_tab_layout", "ViewShelfContainerTabLayoutBindingImpl",
    "view_shelf_manager_bottom_new", "ViewShelfManagerBottomNewBindingImpl",
    "view_speed_item_horizontal_layout", "ViewSpeedItemHorizontalLayoutBindingImpl",
    "view_speed_item_layout", "ViewSpeedItemLayoutBindingImpl",
    "view_start_layout", "ViewStartLayoutBindingImpl",
    "view_store_category", "ViewStoreCategoryBindingImpl",
    "view_store_category_tab", "ViewStoreCategoryTabBindingImpl",
    "view_store_count_down_layout", "ViewStoreCountDownLayoutBindingImpl",
    "view_store_rank_column_tab", "ViewStoreRankColumnTabBindingImpl",
    "view_tab_layout", "ViewTabLayoutBindingImpl",
    "view_task_bubble", "ViewTaskBubbleBindingImpl",
    "view_task_center_earn_layout", "ViewTaskCenterEarnLayoutBindingImpl",
    "view_task_reward_dialog_layout", "ViewTaskRewardDialogLayoutBindingImpl",
    "view_text_btn", "ViewTextBtnBindingImpl",
    "view_title_common", "ViewTitleCommonBindingImpl",
    "view_unlimited_ad_last_page_layout", "ViewUnlimitedAdLastPageLayoutBindingImpl",
    "view_unlimited_ad_unlock_layout", "ViewUnlimitedAdUnlockLayoutBindingImpl",
    "view_unlimited_ad_unlock_new_style_layout", "ViewUnlimitedAdUnlockNewStyleLayoutBindingImpl",
    "view_unlock_chapter", "ViewUnlockChapterBindingImpl",
    "view_unlock_chapter_white", "ViewUnlockChapterWhiteBindingImpl",
    "view_unlock_new_process_layout", "ViewUnlockNewProcessLayoutBindingImpl",
    "view_unlock_new_process_recharge_layout", "ViewUnlockNewProcessRechargeLayoutBindingImpl",
    "view_unlock_recharge", "ViewUnlockRechargeBindingImpl",
    "view_video_horizontal_item_layout", "ViewVideoHorizontalItemLayoutBindingImpl",
    "view_video_horizontal_layout", "ViewVideoHorizontalLayoutBindingImpl",
    "view_video_vertical_item_layout", "ViewVideoVerticalItemLayoutBindingImpl",
    "view_video_vertical_layout", "ViewVideoVerticalLayoutBindingImpl",
    "view_vip_content_layout", "ViewVipContentLayoutBindingImpl",
    "view_vip_title_layout", "ViewVipTitleLayoutBindingImpl",
    "view_weekly_timeline_title_layout", "ViewWeeklyTimelineTitleLayoutBindingImpl",
    "widget_end_play", "WidgetEndPlayBindingImpl",
    "widget_interactive_reset", "WidgetInteractiveResetBindingImpl",
    "widget_remind_me", "WidgetRemindMeBindingImpl",
    "widget_unlock_episode", "WidgetUnlockEpisodeBindingImpl",
    "widget_unlock_recharge", "WidgetUnlockRechargeBindingImpl",
    "widget_vip_list", "WidgetVipListBindingImpl",
  };

  /**
   * Layout id to binding class simple name, read by create; holds only layouts whose R field was
   * found.
   */
  private final Map<Integer, String> bindingByLayoutId = new HashMap<>();
  /**
   * Layout resource name to id, the reverse lookup getLayoutId uses for view tags. It is filled in
   * the same step as bindingByLayoutId, so the two cover the same layouts.
   */
  private final Map<String, Integer> layoutIdByName = new HashMap<>();

  public DataBinderMapperImpl() {
    // Steps two entries at a time, one name/class pair per pass.
    for (int i = 0; i < LAYOUTS.length; i += 2) {
      try {
        // getInt(null) reads the static field, which has no instance. A missing field
        // (NoSuchFieldException) or a missing R.layout class (ClassNotFoundException) is a
        // ReflectiveOperationException, so that pair is skipped before either put runs. If the
        // class itself is absent, every pair is skipped and both maps stay empty.
        int id = Class.forName(R_LAYOUT).getField(LAYOUTS[i]).getInt(null);
        // Both puts follow a successful read, so a failed pair never leaves one map holding an
        // entry the other lacks. A later pair with the same id or name overwrites the earlier
        // entry.
        bindingByLayoutId.put(id, LAYOUTS[i + 1]);
        layoutIdByName.put(LAYOUTS[i], id);
      } catch (ReflectiveOperationException e) {
        // layout not in this build
      }
    }
  }

  /**
   * Single-root layout: the view goes to create as it is, and create wraps it in a one-element
   * array when the matching constructor wants View[].
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return create(component, view, layoutId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. The check also guarantees that create
    // can take element 0 when it cuts the array down for a View constructor.
    return views == null || views.length == 0 ? null : create(component, views, layoutId);
  }

  @Override
  public int getLayoutId(String tag) {
    // A tag must start with "layout/" (7 characters) and have its last underscore at index 7 or
    // later; the suffix after that underscore is dropped. "layout/main" has no underscore (-1) and
    // returns 0 here. An underscore exactly at index 7 passes this check but gives an empty name
    // that no entry matches, so it also ends as 0.
    if (tag == null || !tag.startsWith("layout/") || tag.lastIndexOf('_') < 7) {
      return 0;
    }
    // Example: "layout/activity_login_0" has its last '_' at index 21, so substring(7, 21) is
    // "activity_login". A tag without the trailing suffix, such as "layout/activity_login", loses
    // its last word instead, looks up "activity", and finds nothing.
    Integer id = layoutIdByName.get(tag.substring(7, tag.lastIndexOf('_')));
    // Unknown names and layouts skipped by the constructor both give 0.
    return id == null ? 0 : id;
  }

  /** A layout with one root takes (component, View); a <merge> layout takes (component, View[]). */
  private ViewDataBinding create(DataBindingComponent component, Object roots, int layoutId) {
    // Null for ids never registered, including layouts whose R field was not found at
    // construction.
    String name = bindingByLayoutId.get(layoutId);
    if (name == null) {
      return null;
    }
    Class<?> cls;
    try {
      // A missing binding class also answers null, exactly as an unknown layout id does, so the
      // caller sees the same result for both.
      cls = Class.forName(PKG + name);
    } catch (ClassNotFoundException e) {
      return null;
    }
    // Takes the first public constructor with exactly two parameters whose first type is
    // DataBindingComponent itself; a subtype or supertype does not match. getConstructors returns
    // constructors in no fixed order, so a class offering both a View and a View[] form may be
    // built through either one. The adaptation below lets both forms work.
    for (Constructor<?> c : cls.getConstructors()) {
      Class<?>[] p = c.getParameterTypes();
      if (p.length != 2 || p[0] != DataBindingComponent.class) {
        continue;
      }
      Object arg = roots;
      // Adapts roots to the second parameter. An array is cut to its first element for a View
      // parameter; it is never empty, per the check in the View[] overload. A single view is
      // wrapped in a one-element array for a View[] parameter. Matching shapes pass through
      // unchanged.
      if (p[1] == View.class && roots instanceof View[]) {
        arg = ((View[]) roots)[0];
      } else if (p[1] == View[].class && roots instanceof View) {
        arg = new View[] {(View) roots};
      }
      try {
        // Returns on the first matching constructor, so later candidates are never tried, even
        // when this one fails.
        return (ViewDataBinding) c.newInstance(component, arg);
      } catch (java.lang.reflect.InvocationTargetException e) {
        // A failure inside the binding's own constructor arrives wrapped; unwrapping keeps its
        // original type and stack trace for the caller.
        Throwable cause = e.getCause();
        if (cause instanceof RuntimeException) {
          // Runtime exceptions are rethrown unchanged.
          throw (RuntimeException) cause;
        }
        // Checked exceptions and Errors thrown by the constructor are wrapped in a
        // RuntimeException, since this method declares no checked exceptions.
        throw new RuntimeException(cause);
      } catch (ReflectiveOperationException e) {
        // Instantiation or access failures, such as an abstract class, surface as RuntimeException
        // rather than null, unlike a missing class.
        throw new RuntimeException(e);
      }
    }
    // Reached only when no public constructor had the (DataBindingComponent, X) shape, so no
    // binding is made.
    return null;
  }
}
