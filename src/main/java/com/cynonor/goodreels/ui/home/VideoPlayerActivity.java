package com.cynonor.goodreels.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cynonor.goodreels.BR;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.cache.VideoResourceManager;
import com.cynonor.goodreels.config.Constants;
import com.cynonor.goodreels.databinding.ActivityVideoPlayerBinding;
import com.cynonor.goodreels.db.entity.Chapter;
import com.cynonor.goodreels.model.ChapterOrderInfo;
import com.cynonor.goodreels.model.MemberPageInfo;
import com.cynonor.goodreels.model.RechargeMoneyInfo;
import com.cynonor.goodreels.model.SimpleChapterInfo;
import com.cynonor.goodreels.ui.order.UnlockChapterActivity;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.RechargeUtils;
import com.cynonor.goodreels.utils.rxbus.RxBus;
import com.cynonor.goodreels.view.toast.ToastAlone;
import com.cynonor.goodreels.viewmodels.skit.VideoPlayerItemViewModel;
import com.cynonor.goodreels.viewmodels.skit.VideoPlayerViewModel;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The episode player: one page per episode in a vertical pager. The episode on screen plays in
 * the page's player; an episode that is not unlocked opens the unlock page instead of playing.
 * Purchases started from the player's pay widgets go through RechargeUtils.
 */
public class VideoPlayerActivity extends BaseActivity<ActivityVideoPlayerBinding, VideoPlayerViewModel> {

    private String bookId;
    private String chapterId;
    private String playerFrom;
    private long startPosition;
    private boolean videoPlayable = true;
    private String memberExposureTag = "";
    private ExoPlayer player;
    private PlayerView playerView;
    private final List<Chapter> chapters = new ArrayList<>();
    private int currentIndex = -1;
    private VideoPlayerItemViewModel itemViewModel;

    public static void launch(Activity activity, String bookId, String chapterId, Boolean isAd,
                              Boolean disablePaidReal, Boolean hasFirstDraw, long position, String from,
                              boolean isTTSLaunch) {
        Intent intent = new Intent(activity, VideoPlayerActivity.class);
        intent.putExtra("bookId", bookId);
        intent.putExtra("chapterId", chapterId);
        intent.putExtra("isAd", isAd);
        intent.putExtra("disablePaidReal", disablePaidReal);
        intent.putExtra("hasFirstDraw", hasFirstDraw);
        intent.putExtra("position", position);
        intent.putExtra("from", from);
        intent.putExtra("isTTSLaunch", isTTSLaunch);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    public int getVariableId() {
        return BR.videoPlayerViewModel;
    }

    @Override
    public VideoPlayerViewModel createViewModel() {
        return getActivityViewModel(VideoPlayerViewModel.class);
    }

    @Override
    public void initView() {
        player = new ExoPlayer.Builder(this).build();
        playerView = new PlayerView(this);
        playerView.setPlayer(player);
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        binding.viewPager.setAdapter(new EpisodeAdapter());
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                playEpisode(position);
            }
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        bookId = intent.getStringExtra("bookId");
        chapterId = intent.getStringExtra("chapterId");
        playerFrom = intent.getStringExtra("from");
        startPosition = intent.getLongExtra("position", 0);
        viewModel.getData(this, bookId, chapterId, true);
    }

    @Override
    public void initObserver() {
        viewModel.getCurrentChapters().observe(this, this::showChapters);
        viewModel.getAllChapters().observe(this, this::showChapters);
        viewModel.getTipLive().observe(this, tip -> {
            if (tip != null) {
                ToastAlone.showShort(getString(tip.getResId()));
            }
        });
        // The unlock page reads the episode's order from the sticky "chapter_unlock" event.
        itemViewModel = getActivityViewModel(VideoPlayerItemViewModel.class);
        itemViewModel.getOrderInfoLiveData().observe(this, order -> {
            SimpleChapterInfo info = new SimpleChapterInfo();
            info.setBookId(bookId);
            info.setChapterId(String.valueOf(order.indexChapter.id));
            info.setChapterIndex(order.indexChapter.index);
            RxBus.getDefault().postSticky(order, "chapter_unlock");
            UnlockChapterActivity.lunch(this, false, bookId, Constants.PAGE_FROM_PLAYER, 0, info, 0);
        });
        viewModel.getBookRemovedLive().observe(this, removed -> {
            if (Boolean.TRUE.equals(removed)) {
                finish();
            }
        });
    }

    private void showChapters(List<Chapter> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        Chapter current = currentIndex >= 0 && currentIndex < chapters.size() ? chapters.get(currentIndex) : null;
        chapters.clear();
        chapters.addAll(list);
        binding.viewPager.getAdapter().notifyDataSetChanged();
        int target = 0;
        for (int i = 0; i < chapters.size(); i++) {
            Chapter c = chapters.get(i);
            if ((current != null && current.id.equals(c.id))
                    || (current == null && TextUtils.equals(String.valueOf(c.id), chapterId))) {
                target = i;
                break;
            }
        }
        // The episode already playing keeps playing at its new position in the longer list.
        currentIndex = current != null && current.id.equals(chapters.get(target).id) ? target : -1;
        binding.viewPager.setCurrentItem(target, false);
        playEpisode(target);
    }

    public Chapter getCurrentChapter() {
        return currentIndex >= 0 && currentIndex < chapters.size() ? chapters.get(currentIndex) : null;
    }

    /** Plays the episode at position, or opens the unlock page when it is locked. */
    private void playEpisode(int position) {
        if (position == currentIndex || position < 0 || position >= chapters.size()) {
            return;
        }
        currentIndex = position;
        Chapter chapter = chapters.get(position);
        player.stop();
        if (!chapter.isAvailable()) {
            // The backend prices the episode; its order opens the unlock page (see initObserver).
            itemViewModel.loadChapter(this, viewModel.findBook(bookId), chapter, false, false, false);
            return;
        }
        RecyclerView pages = (RecyclerView) binding.viewPager.getChildAt(0);
        RecyclerView.ViewHolder holder = pages.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            attachPlayer((FrameLayout) holder.itemView);
        }
        MediaSource source = VideoResourceManager.buildMediaSource(this, chapter);
        if (source == null || !videoPlayable) {
            return;
        }
        player.setMediaSource(source);
        player.prepare();
        if (startPosition > 0) {
            player.seekTo(startPosition);
            startPosition = 0;
        }
        player.setPlayWhenReady(true);
    }

    private void attachPlayer(FrameLayout page) {
        if (playerView.getParent() != null) {
            ((ViewGroup) playerView.getParent()).removeView(playerView);
        }
        page.addView(playerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private class EpisodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout page = new FrameLayout(parent.getContext());
            page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(page) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (position == currentIndex) {
                attachPlayer((FrameLayout) holder.itemView);
            }
        }

        @Override
        public int getItemCount() {
            return chapters.size();
        }
    }

    // ---- called by the player's views and dialogs ----

    public String getPlayerFrom() {
        return playerFrom == null ? "" : playerFrom;
    }

    public void setVideoPlayable(boolean playable) {
        videoPlayable = playable;
        player.setPlayWhenReady(playable);
    }

    public void closeVideoAd() {
        setVideoPlayable(true);
    }

    public boolean isBottomAdBlocked() {
        return false;
    }

    public void setMemberExposureTag(String tag) {
        memberExposureTag = tag;
    }

    /** The task bubble's countdown ended: the bubble shows its reward as ready. */
    public void refreshTaskBubble(boolean finished) {
        if (finished && binding.stubTaskBubble.isInflated()) {
            binding.stubTaskBubble.getRoot().setVisibility(View.VISIBLE);
        }
    }

    public void onGoSignIn() {
        JumpPageUtils.lunchLogin(this, "player");
    }

    public void onChapterEndDialogShown() {
        player.pause();
    }

    public void onChapterEndBookClick() {
        finishPlayer();
    }

    public void onJumpToRecommendBook() {
        finishPlayer();
    }

    public void onChapterEndSwipeDown() {
        player.setPlayWhenReady(videoPlayable);
    }

    public void onRecommendSwipeDown() {
        onChapterEndSwipeDown();
    }

    public void finishPlayer() {
        finish();
    }

    // ---- purchases from the pay widgets: all go through the store's purchase flow ----

    private void pay(RechargeMoneyInfo info, String payWay) {
        if (info == null) {
            return;
        }
        Chapter chapter = getCurrentChapter();
        SimpleChapterInfo chapterInfo = null;
        if (chapter != null) {
            chapterInfo = new SimpleChapterInfo();
            chapterInfo.setBookId(bookId);
            chapterInfo.setChapterId(String.valueOf(chapter.id));
            chapterInfo.setChapterIndex(chapter.index);
        }
        RechargeUtils.recharge(this, info, true, "PLAYER", payWay, getPlayerFrom(), chapterInfo, null);
    }

    public void payRetainDiscount(ChapterOrderInfo orderInfo, int payType, int thirdPayStyleType,
                                  RechargeMoneyInfo info, int from) {
        pay(info, String.valueOf(payType));
    }

    public void startThirdPay(int status, RechargeMoneyInfo info, ChapterOrderInfo orderInfo, MemberPageInfo memberPageInfo,
                              String pageFrom, String czFrom, int payNowStyle, int page) {
        pay(info, null);
    }

    public void startRecharge(RechargeMoneyInfo info, int pageIndex, ChapterOrderInfo orderInfo, MemberPageInfo memberPageInfo,
                              String pageFrom, String czFrom, int payNowStyle, int page) {
        pay(info, null);
    }

    public void goThirdPayWebView(int discountState, RechargeMoneyInfo info, ChapterOrderInfo orderInfo,
                                  MemberPageInfo memberPageInfo, String sourceId, String fromPage, int status, String from) {
        pay(info, null);
    }

    public void processPay(RechargeMoneyInfo info, Integer index, ChapterOrderInfo orderInfo, MemberPageInfo memberPageInfo,
                           String sourceId, String czFrom, int status, String from) {
        pay(info, null);
    }

    public void startWebPay(int discountState, RechargeMoneyInfo info, ChapterOrderInfo orderInfo, MemberPageInfo memberPageInfo,
                            String sourceTag, String czFrom, int index, int pageType) {
        pay(info, null);
    }

    public void startDefaultPay(RechargeMoneyInfo info, Integer position, ChapterOrderInfo orderInfo, MemberPageInfo memberPageInfo,
                                String sourceTag, String czFrom, int index, int pageType) {
        pay(info, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        player.pause();
    }

    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }
}
