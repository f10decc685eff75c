/*
 * Maps each data binding variable name to the integer id that a binding's setVariable compares
 * against to decide which field to set. Several names share a value, so an id alone does not say
 * which variable was meant; that depends on the binding that receives it. A Java switch over these
 * ids cannot list two names with the same value as separate cases, because duplicate case labels
 * are rejected.
 */
package com.cynonor.goodreels;

/**
 * Data binding variable ids of the app, as the generated *BindingImpl classes test them in
 * setVariable.
 * name episodeListViewModel has ids [4, 8] (4: ActivityEpisodeListBindingImpl; 8: FragmentEpisodeListBindingImpl,FragmentEpisodeListUiBindingImpl).
 * name playBackHistoryModel has ids [22, 29] (22: FragmentPlayBackHistoryBindingImpl; 29: ActivityPlayBackHistoryBindingImpl,FragmentHomeShelfHistoryBindingImpl).
 * id 3 is used for dialogViewModel, discoverViewModel.
 * id 4 is used for downloadCenterViewModel, episodeListViewModel.
 * id 11 is used for guideViewModel, homeShelfContainerModel.
 * id 43 is used for historyViewModel, walletViewModel.
 */
public class BR {
  /**
   * Id 0 is the data binding id that stands for all properties at once, used when every bound
   * expression of an observable must be refreshed.
   */
  public static final int _all = 0;

  public static final int allDramsViewModel = 2;
  public static final int bulkOrderViewModel = 1;
  /**
   * Equal to discoverViewModel (3), so a binding given id 3 sets whichever of the two variables it
   * declares.
   */
  public static final int dialogViewModel = 3;
  public static final int discoverViewModel = 3;
  public static final int downloadCenterViewModel = 4;
  public static final int downloadCompleteViewModel = 5;
  /**
   * Only one of this name's two ids fits in the constant; it is 4, the one
   * ActivityEpisodeListBindingImpl tests.
   */
  public static final int episodeListViewModel = 4;
  public static final int forUViewModel = 10;
  public static final int guideViewModel = 11;
  /**
   * Equal to walletViewModel (43); which model a given id 43 sets depends on the binding receiving
   * it.
   */
  public static final int historyViewModel = 43;
  public static final int homeMineViewModel = 26;
  public static final int homeMyListContainerViewModel = 13;
  public static final int homeRewardsViewModel = 14;
  public static final int homeShelfContainerModel = 11;
  public static final int itemViewModel = 15;
  public static final int likeListViewModel = 17;
  public static final int loginViewModel = 18;
  public static final int mContentIntroModel = 19;
  public static final int mIntroNewStyleModel = 20;
  public static final int mMyListViewModel = 21;
  public static final int mangerViewModel = 24;
  public static final int memberPageViewModel = 25;
  public static final int myDownloadViewModel = 27;
  public static final int passwordViewModel = 28;
  /**
   * Only 22, the id FragmentPlayBackHistoryBindingImpl tests, is kept for this name.
   */
  public static final int playBackHistoryModel = 22;
  public static final int pushViewModel = 30;
  public static final int rechargeViewModel = 31;
  public static final int settingViewModel = 32;
  public static final int shortsModel = 33;
  public static final int splashViewModel = 34;
  public static final int storeNativeViewModel = 35;
  public static final int storeRankViewModel = 36;
  public static final int storeViewModel = 37;
  public static final int updateViewModel = 38;
  public static final int userRewardPageViewModel = 39;
  public static final int videoAdViewModel = 40;
  public static final int videoItemViewModel = 41;
  public static final int videoPlayerViewModel = 42;
  public static final int walletViewModel = 43;
  public static final int webViewModel = 44;
}
