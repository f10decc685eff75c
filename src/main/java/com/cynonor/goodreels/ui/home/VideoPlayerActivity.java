/*
 * One ExoPlayer, built in initView, serves every episode page, and attach moves its output from
 * the previous page to the one on screen. Chapter lists from the view model go to showChapters,
 * which rebuilds the pager and picks the episode to play. Page selection drives playEpisode: it
 * records the watch of the episode being left, then either asks the item view model for a locked
 * episode's order or prepares the new media source. Player events come back through its listener
 * (buffering, end, error), and while resumed a task polls the position every 500 ms. The lifecycle
 * methods pause, record and finally release the player.
 */
package com.cynonor.goodreels.ui.home;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.cynonor.goodreels.BR;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.cache.VideoResourceManager;
import com.cynonor.goodreels.config.Constants;
import com.cynonor.goodreels.databinding.ActivityVideoPlayerBinding;
import com.cynonor.goodreels.db.entity.Book;
import com.cynonor.goodreels.db.entity.Chapter;
import com.cynonor.goodreels.helper.VideoPipHelper;
import com.cynonor.goodreels.model.AdConfResponseModel;
import com.cynonor.goodreels.model.BookEndRecommendModel;
import com.cynonor.goodreels.model.ChapterOrderInfo;
import com.cynonor.goodreels.model.MemberPageInfo;
import com.cynonor.goodreels.model.RechargeMoneyInfo;
import com.cynonor.goodreels.model.RecordsBean;
import com.cynonor.goodreels.model.SimpleChapterInfo;
import com.cynonor.goodreels.ui.dialog.EpisodeListDialog;
import com.cynonor.goodreels.ui.dialog.ShareDialog;
import com.cynonor.goodreels.ui.home.player.dialog.ChapterEndRecommendHelper;
import com.cynonor.goodreels.ui.home.player.pip.PipUtils;
import com.cynonor.goodreels.ui.home.skit.VideoPlayerFragment;
import com.cynonor.goodreels.ui.home.skit.WatchAdDialog;
import com.cynonor.goodreels.ui.order.UnlockChapterActivity;
import com.cynonor.goodreels.utils.AppWidgetUtils;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.RechargeUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.utils.rxbus.RxBus;
import com.cynonor.goodreels.view.toast.ToastAlone;
import com.cynonor.goodreels.viewmodels.skit.VideoPlayerItemViewModel;
import com.cynonor.goodreels.viewmodels.skit.VideoPlayerViewModel;
import com.cynonor.goodreels.widget.EndPlayWidgetListener;
import com.cynonor.goodreels.widget.OnUnlockClickListener;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.ArrayList;
import java.util.List;

/**
 * The episode player: one page (VideoPlayerFragment) per episode in a vertical pager. The episode
 * on screen plays in the page's player view; opening it records the watch (the book's progress,
 * the server's history, the continue-play widget). An episode that is not unlocked opens the unlock
 * page, or the unlock panel with its ad choice when the order offers one. At the end of the last
 * episode the chapter-end recommendation and the end-of-play card show. Purchases started from the
 * player's pay widgets go through RechargeUtils.
 */
public class VideoPlayerActivity extends BaseActivity<ActivityVideoPlayerBinding, VideoPlayerViewModel>
        implements EndPlayWidgetListener {

    /** The request code the player is started with; the main screen's result handling knows it by this. */
    public static final int REQUEST_CODE = 1101;

    private String bookId;
    private String chapterId;
    private String playerFrom;
    /**
     * Seek target for the first episode prepared; playEpisode clears it after use, so later
     * episodes start at 0.
     */
    private long startPosition;
    /**
     * Whether playback may run; each prepare and each resume after the chapter-end dialog follow
     * it.
     */
    private boolean videoPlayable = true;
    private String memberExposureTag = "";
    private ExoPlayer player;
    private DefaultTrackSelector trackSelector;
    private final List<Chapter> chapters = new ArrayList<>();
    /**
     * Index in chapters of the episode being handled; -1 means none, which also makes playEpisode
     * treat any position as new.
     */
    private int currentIndex = -1;
    private VideoPlayerItemViewModel itemViewModel;
    /**
     * Read again from the view model on every chapter list and every shelf change; null until the
     * first list arrives.
     */
    private Book book;
    private float speed = 1.0f;
    /**
     * Only setResolution changes this label, and it applies the matching track limit at the same
     * time.
     */
    private String resolution = "720p";
    private BookEndRecommendModel endRecommend;
    /**
     * The page whose view holds the player, so attach can take the player from it before moving
     * on.
     */
    private VideoPlayerFragment attachedPage;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself every 500 ms on the main looper until removed; onResume starts it, onPause
     * and onDestroy stop it. It only draws progress when the current page exists.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            VideoPlayerFragment page = pageAt(currentIndex);
            if (page != null) {
                page.showProgress(player.getCurrentPosition(), player.getDuration());
            }
            handler.postDelayed(this, 500);
        }
    };

    /**
     * Started for a result with REQUEST_CODE, so MainActivity's onActivityResult sees the player
     * close. initData reads bookId, chapterId, from and position.
     */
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
        activity.startActivityForResult(intent, REQUEST_CODE);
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
        // Kept in a field so setResolution can change its limits later.
        trackSelector = new DefaultTrackSelector(this);
        player = new ExoPlayer.Builder(this).setTrackSelector(trackSelector).build();
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                VideoPlayerFragment page = pageAt(currentIndex);
                if (page != null) {
                    // The loading view follows buffering: on for BUFFERING, off for every other
                    // state.
                    page.showLoading(state == Player.STATE_BUFFERING);
                }
                // An ended episode moves the pager on, or at the last episode shows the end flow.
                if (state == Player.STATE_ENDED) {
                    onEpisodeEnded();
                }
            }

            @Override
            public void onPlayerError(@NonNull PlaybackException error) {
                VideoPlayerFragment page = pageAt(currentIndex);
                if (page != null) {
                    page.showError();
                }
                Chapter chapter = getCurrentChapter();
                if (chapter != null) {
                    // A missing book logs an empty name, and a null message is logged as the text
                    // "null".
                    itemViewModel.logBookError(bookId, book == null ? "" : String.valueOf(book.bookName), chapter.id,
                            String.valueOf(error.getMessage()), 2);
                }
            }
        });
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        binding.viewPager.setAdapter(new EpisodeAdapter());
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Every selection, by swipe or by setCurrentItem, leads here; playEpisode ignores
                // the index already playing.
                playEpisode(position);
            }
        });
        // The end-of-play card reports back through onDismiss and onRecordSelected.
        binding.endPlayWidget.setListener(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        bookId = intent.getStringExtra("bookId");
        chapterId = intent.getStringExtra("chapterId");
        playerFrom = intent.getStringExtra("from");
        startPosition = intent.getLongExtra("position", 0);
        // Results arrive through the live data observed in initObserver.
        viewModel.getData(this, bookId, chapterId, true);
        viewModel.fetchGlobalConfig(bookId, "");
    }

    @Override
    public void initObserver() {
        // Both the current and the full chapter lists go through showChapters, which keeps the
        // playing episode when the longer list replaces the shorter.
        viewModel.getCurrentChapters().observe(this, this::showChapters);
        viewModel.getAllChapters().observe(this, this::showChapters);
        viewModel.getTipLive().observe(this, tip -> {
            if (tip != null) {
                ToastAlone.showShort(getString(tip.getResId()));
            }
        });
        viewModel.getConfigLive().observe(this, config -> {
            binding.bannerAd.setConfig(config, "player");
            binding.bannerAd.showBanner();
        });
        viewModel.getOpenedBookIdLive().observe(this, id -> {
            // A book opened from here starts a new player with source "zztj" and this one
            // finishes.
            JumpPageUtils.launchVideoPlayerActivity(this, id, "", false, "zztj");
            finish();
        });
        itemViewModel = getActivityViewModel(VideoPlayerItemViewModel.class);
        // The pages' messages (follow, unfollow) show as the activity's own.
        itemViewModel.getTipLiveData().observe(this, viewModel.getTipLive()::setValue);
        itemViewModel.getOrderInfoLiveData().observe(this, this::openUnlockPage);
        // An order that offers the ad unlock opens the unlock panel with its ad choice.
        itemViewModel.getUnlockOrderLiveData().observe(this, this::showUnlockPanel);
        // Kept for the end-of-play card; showEndPlayWidget does nothing while it is null.
        itemViewModel.getEndRecommendLiveData().observe(this, model -> endRecommend = model);
        itemViewModel.getPipModeLiveData().observe(this, mode -> {
            VideoPipHelper.getHelper().setMode(mode);
            // The layout for picture-in-picture shows once a mode is set; leaving
            // picture-in-picture hides it again.
            binding.pipViewLayout.setVisibility(View.VISIBLE);
        });
        // The shelf changed, so the book is read again from the view model.
        itemViewModel.getShelfChangedLiveData().observe(this, changed -> book = viewModel.findBook(bookId));
        itemViewModel.getShareUrlLiveData().observe(this, url -> {
            if (book != null) {
                // Without the book there is no name or cover to share, so nothing opens.
                new ShareDialog(this, bookId, book.bookName, book.cover, url, "ydq").show();
            }
        });
        viewModel.getBookRemovedLive().observe(this, removed -> {
            // Boolean.TRUE.equals also treats a null value as not removed.
            if (Boolean.TRUE.equals(removed)) {
                finish();
            }
        });
    }

    /** The unlock page reads the episode's order from the sticky "chapter_unlock" event. */
    private void openUnlockPage(ChapterOrderInfo order) {
        if (order == null) {
            return;
        }
        // The chapter named by the order, not necessarily the one on screen, is passed to the
        // unlock page.
        SimpleChapterInfo info = new SimpleChapterInfo();
        info.setBookId(bookId);
        info.setChapterId(String.valueOf(order.indexChapter.id));
        info.setChapterIndex(order.indexChapter.index);
        // Posted as sticky before the page starts, so the order is waiting when the unlock page
        // subscribes.
        RxBus.getDefault().postSticky(order, "chapter_unlock");
        UnlockChapterActivity.lunch(this, false, bookId, Constants.PAGE_FROM_PLAYER, 0, info, 0);
    }

    private void showUnlockPanel(ChapterOrderInfo order) {
        // Without orderInfo there is no ad config to load, so the panel is not shown.
        if (order == null || order.orderInfo == null) {
            return;
        }
        binding.unlockEpisode.setOnUnlockClickListener(new OnUnlockClickListener() {
            @Override
            public void onItemSelected(int position) {
                // Picking an item in the panel offers the rewarded ad for this order.
                showWatchAdDialog(order);
            }

            @Override
            public void onUnlockRechargeClick(RechargeMoneyInfo item, int position) {
            }

            @Override
            public void onUnlockPurchase(RechargeMoneyInfo item, int position, int price) {
                // Purchases from the panel go through pay with no pay way.
                pay(item, null);
            }

            @Override
            public void onUnlockCancel() {
            }

            @Override
            public void onUnlockDismiss() {
                binding.unlockEpisode.setVisibility(View.GONE);
            }

            @Override
            public void onUnlockConfirm() {
                binding.unlockEpisode.setVisibility(View.GONE);
                // Confirm closes the panel and falls back to the unlock page for the same order.
                openUnlockPage(order);
            }

            @Override
            public void onUnlockSubscribeClick(RechargeMoneyInfo item, int position) {
                pay(item, null);
            }
        });
        // Bound at the index of the current episode.
        binding.unlockEpisode.bindChapterOrder(currentIndex, order, null, new MutableLiveData<>());
        binding.unlockEpisode.setVisibility(View.VISIBLE);
        // The rewarded ad for the episode starts loading as soon as the panel is shown.
        itemViewModel.loadRewardedAd(this, order.orderInfo.adConfResponse, String.valueOf(order.indexChapter.id),
                false, false);
    }

    private void showWatchAdDialog(ChapterOrderInfo order) {
        AdConfResponseModel ad = order.orderInfo.adConfResponse;
        WatchAdDialog dialog = new WatchAdDialog(this);
        dialog.setWatchAdListener(new WatchAdDialog.WatchAdDialogListener() {
            @Override
            public void onAdRevenuePaid() {
            }

            @Override
            public void onRewardEarned(boolean isCanceled) {
                // The watched ad counts towards the unlock: the episode's order is asked again.
                binding.unlockEpisode.setVisibility(View.GONE);
                int index = currentIndex;
                // Setting -1 gets past playEpisode's same-index check, so the episode is tried
                // again from scratch, as in retry.
                currentIndex = -1;
                playEpisode(index);
            }
        });
        // The order's tracks are the model's own type, not the ad library's that the dialog takes.
        // The ads unlock the order's one episode.
        dialog.bindData(1, 0, order.indexChapter.index + 1,
                String.valueOf(chapters.size()), String.valueOf(order.indexChapter.id), bookId,
                ad.getAdUnitId(), ad.getAdIdNewConfVo(), null);
        // index + 1 is passed as the episode's number, and the chapter count as text.
        dialog.show();
    }

    private void showChapters(List<Chapter> list) {
        // An empty or null list is ignored, so the pager keeps its episodes.
        if (list == null || list.isEmpty()) {
            return;
        }
        book = viewModel.findBook(bookId);
        // The episode on screen before the swap, taken by index from the old list.
        Chapter current = currentIndex >= 0 && currentIndex < chapters.size() ? chapters.get(currentIndex) : null;
        chapters.clear();
        chapters.addAll(list);
        // With chapter ids as stable item ids, pages whose chapter is still in the new list
        // survive this refresh.
        binding.viewPager.getAdapter().notifyDataSetChanged();
        // Target: the old episode by id, or on the first list the launch chapterId compared as
        // text; with no match it stays 0, the first episode.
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
        // When currentIndex already equals target, the playEpisode call below returns at once: the
        // episode at old index 2 now at index 5 sets currentIndex to 5 and keeps playing.
        binding.viewPager.setCurrentItem(target, false);
        playEpisode(target);
    }

    public Chapter getCurrentChapter() {
        return currentIndex >= 0 && currentIndex < chapters.size() ? chapters.get(currentIndex) : null;
    }

    /** Plays the episode at position, or asks for its order when it is locked. */
    private void playEpisode(int position) {
        // Choosing the current episode again, or an index outside the list, does nothing.
        if (position == currentIndex || position < 0 || position >= chapters.size()) {
            return;
        }
        // Runs before currentIndex changes, so the position saved is that of the episode being
        // left.
        recordWatch();
        currentIndex = position;
        Chapter chapter = chapters.get(position);
        // Stopping first keeps the old episode from playing behind the new page or the unlock
        // views.
        player.stop();
        binding.unlockEpisode.setVisibility(View.GONE);
        binding.endPlayWidget.setVisibility(View.GONE);
        // A locked episode goes no further: no page is attached and nothing is prepared.
        if (!chapter.isAvailable()) {
            // The backend prices the episode; its order opens the unlock page or the ad unlock
            // panel (see initObserver).
            itemViewModel.loadChapter(this, viewModel.findBook(bookId), chapter, false, false, true);
            return;
        }
        // The page may not exist yet; onPageShown attaches the player once it appears.
        VideoPlayerFragment page = pageAt(position);
        if (page != null) {
            attach(page);
        }
        // Opening the episode is recorded: the book's progress, the server's history, the
        // continue-play book and widget (refreshed once the book is recorded).
        SpData.setContinueLastTimeBookId(bookId);
        // The widget refresh runs as the callback of onOpenBook.
        itemViewModel.onOpenBook(chapter, () -> AppWidgetUtils.refreshContinuePlayWidgets(this));
        // The open is reported with a read time of 0; recordWatch later reports the real one.
        itemViewModel.requestUnlockChapter(chapter, 0);
        itemViewModel.getRecommendInfo(this, chapter);
        // The next episode is loaded ahead (unlocked ahead when auto-unlock is on); as loaded it takes its place.
        itemViewModel.preloadNextChapter(chapter, loaded -> {
            // The loaded chapter replaces the entry with the same id, so a later playEpisode uses
            // its data.
            for (int i = 0; loaded != null && i < chapters.size(); i++) {
                if (chapters.get(i).id.equals(loaded.id)) {
                    chapters.set(i, loaded);
                }
            }
        });
        // On the last episode the end-of-play data is fetched early, so it can be ready when
        // onEpisodeEnded shows the card.
        if (position == chapters.size() - 1) {
            itemViewModel.getEndPlayInfo(bookId);
        }
        MediaSource source = VideoResourceManager.buildMediaSource(this, chapter);
        // Without a media source nothing is prepared; the page keeps the player but has no video.
        if (source == null) {
            return;
        }
        player.setMediaSource(source);
        player.prepare();
        // startPosition applies once, to the first episode prepared, e.g. a resume at 45000 ms; it
        // is then set to 0.
        if (startPosition > 0) {
            player.seekTo(startPosition);
            startPosition = 0;
        }
        // Plays only when videoPlayable allows; otherwise the episode is prepared and waits
        // paused.
        player.setPlayWhenReady(videoPlayable);
        // The params are set up again for each episode played.
        PipUtils.INSTANCE.initPipParams(this, null, SpData.getAutoPipSwitchInit(), null, null);
    }

    /** Where the episode on screen was left: its read time, reported to the server and stored with the book. */
    private void recordWatch() {
        Chapter chapter = getCurrentChapter();
        // A locked episode or nothing on screen has no watch to record.
        if (chapter == null || !chapter.isAvailable()) {
            return;
        }
        // The position in milliseconds is read from the shared player before it is stopped or
        // switched.
        chapter.readTime = player.getCurrentPosition();
        itemViewModel.onOpenBook(chapter);
        itemViewModel.requestUnlockChapter(chapter, chapter.readTime);
    }

    private void onEpisodeEnded() {
        // The finished episode is reported before moving on.
        itemViewModel.uploadAccomplish(bookId, getCurrentChapter().id);
        // Before the last episode the pager scrolls on, and onPageSelected plays the next one.
        if (currentIndex < chapters.size() - 1) {
            binding.viewPager.setCurrentItem(currentIndex + 1, true);
            return;
        }
        // The end of the drama: the chapter-end recommendation, then the end-of-play card.
        ChapterEndRecommendHelper.getInstance().tryShowDialog(this, this::showEndPlayWidget);
    }

    private void showEndPlayWidget() {
        // Needs a recommended book and an activity that is not finishing; otherwise nothing shows.
        if (endRecommend != null && endRecommend.recommendBook != null && !isFinishing()) {
            binding.endPlayWidget.bind(endRecommend.recommendBook);
            binding.endPlayWidget.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDismiss() {
        // Closing the card only hides it; playback is not changed.
        binding.endPlayWidget.setVisibility(View.GONE);
    }

    @Override
    public void onRecordSelected(RecordsBean record) {
        // The stored recommendation is passed with "0" to dealNextBookInfo.
        viewModel.dealNextBookInfo("0", endRecommend);
    }

    // ---- called by the episode pages ----

    private Chapter chapterAt(int position) {
        // Out-of-range positions, including -1, give null.
        return position >= 0 && position < chapters.size() ? chapters.get(position) : null;
    }

    /**
     * Linear search by id, null when the episode is not in the list; the adapter's containsItem
     * relies on it.
     */
    public Chapter chapterById(long id) {
        for (Chapter c : chapters) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    public Book getBook() {
        return book;
    }

    public ExoPlayer getPlayer() {
        return player;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        // Set on the shared player, so it carries on to later episodes.
        player.setPlaybackParameters(new PlaybackParameters(speed));
    }

    public String getResolution() {
        return resolution;
    }

    /** 540p, 720p or 1080p: the largest video the player picks has that short side. */
    public void setResolution(String resolution) {
        this.resolution = resolution;
        // "720p" becomes 720; the text must be digits followed by "p", or parseInt throws.
        int side = Integer.parseInt(resolution.replace("p", ""));
        // Limits the width to side with no height limit, so 720p lets the selector pick only video
        // tracks at most 720 wide.
        trackSelector.setParameters(trackSelector.buildUponParameters().setMaxVideoSize(side, Integer.MAX_VALUE));
    }

    public void enterPip() {
        PictureInPictureParams params = PipUtils.INSTANCE.initPipParams(this, null, SpData.getAutoPipSwitchInit(), null, null);
        // When no params are returned, picture-in-picture is not entered.
        if (params != null) {
            enterPictureInPictureMode(params);
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, @NonNull Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        VideoPipHelper.getHelper().setInPip(isInPictureInPictureMode);
        // The picture-in-picture layout is hidden whether entering or leaving.
        binding.pipViewLayout.setVisibility(View.GONE);
        // An order asked for while in picture-in-picture was parked; back on the full page it opens.
        if (!isInPictureInPictureMode && VideoPipHelper.getHelper().isOrderMode()) {
            openUnlockPage(VideoPipHelper.getHelper().getChapterOrderInfo());
            // Cleared so the parked order opens only once.
            VideoPipHelper.getHelper().setChapterOrderInfo(null);
        }
    }

    /** The page's retry: the episode on screen is loaded again. */
    public void retry() {
        int index = currentIndex;
        // -1 forces playEpisode past its same-index check, so the current episode is loaded again.
        currentIndex = -1;
        playEpisode(index);
    }

    public void openEpisodeList() {
        Chapter chapter = getCurrentChapter();
        ArrayList<Long> ids = new ArrayList<>();
        for (Chapter c : chapters) {
            ids.add(c.id);
        }
        Bundle args = new Bundle();
        args.putString("bookId", bookId);
        // With nothing playing the list gets cid 0 and targetIndex 0.
        args.putLong("cid", chapter == null ? 0 : chapter.id);
        args.putInt("targetIndex", Math.max(currentIndex, 0));
        // The ids of all episodes, in list order.
        args.putSerializable("data", ids);
        EpisodeListDialog.newInstance(args).show(getSupportFragmentManager(), "episodes");
    }

    /** A page came on screen: the episode it shows takes the player. */
    public void onPageShown(VideoPlayerFragment page, long chapterId) {
        Chapter chapter = getCurrentChapter();
        // Only the page of the current, available episode takes the player; any other page shown
        // is ignored.
        if (chapter != null && chapter.id == chapterId && chapter.isAvailable()) {
            attach(page);
        }
    }

    /** The player moves to page's view from the page that had it. */
    private void attach(VideoPlayerFragment page) {
        // The same page again is not detached, only attached once more.
        if (attachedPage != null && attachedPage != page) {
            attachedPage.detachPlayer();
        }
        attachedPage = page;
        page.attachPlayer(player);
    }

    private VideoPlayerFragment pageAt(int position) {
        Chapter chapter = chapterAt(position);
        // Pages are found by the tag "f" plus item id that FragmentStateAdapter gives each page,
        // and the item id is the chapter id.
        Fragment page = chapter == null ? null : getSupportFragmentManager().findFragmentByTag("f" + chapter.id);
        return page instanceof VideoPlayerFragment ? (VideoPlayerFragment) page : null;
    }

    private class EpisodeAdapter extends FragmentStateAdapter {
        EpisodeAdapter() {
            super(VideoPlayerActivity.this);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return VideoPlayerFragment.newInstance(chapters.get(position).id);
        }

        @Override
        public int getItemCount() {
            return chapters.size();
        }

        @Override
        public long getItemId(int position) {
            // Chapter ids as stable item ids let each page stay with its chapter when the list
            // changes.
            return chapters.get(position).id;
        }

        @Override
        public boolean containsItem(long itemId) {
            // Tells the adapter whether a page's id is still in the list, so pages of chapters no
            // longer listed are removed.
            return chapterById(itemId) != null;
        }
    }

    // ---- called by the player's views and dialogs ----

    public String getPlayerFrom() {
        // Never null for callers: a missing source gives "".
        return playerFrom == null ? "" : playerFrom;
    }

    public void setVideoPlayable(boolean playable) {
        videoPlayable = playable;
        // Applied now and remembered, so later prepares follow it.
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
        // Only a bubble already inflated is shown; finished false changes nothing.
        if (finished && binding.stubTaskBubble.isInflated()) {
            binding.stubTaskBubble.getRoot().setVisibility(View.VISIBLE);
        }
    }

    public void onGoSignIn() {
        JumpPageUtils.lunchLogin(this, "player");
    }

    public void onChapterEndDialogShown() {
        // Paused while the chapter-end dialog is up; the swipe-down methods resume it.
        player.pause();
    }

    public void onChapterEndBookClick() {
        finishPlayer();
    }

    public void onJumpToRecommendBook() {
        finishPlayer();
    }

    public void onChapterEndSwipeDown() {
        // Resumes only as videoPlayable allows.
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
        // Nothing is charged without an item.
        if (info == null) {
            return;
        }
        Chapter chapter = getCurrentChapter();
        // Stays null when no episode is on screen.
        SimpleChapterInfo chapterInfo = null;
        if (chapter != null) {
            chapterInfo = new SimpleChapterInfo();
            chapterInfo.setBookId(bookId);
            chapterInfo.setChapterId(String.valueOf(chapter.id));
            chapterInfo.setChapterIndex(chapter.index);
        }
        // payWay is null except when payRetainDiscount passes its pay type.
        RechargeUtils.recharge(this, info, true, "PLAYER", payWay, getPlayerFrom(), chapterInfo, null);
    }

    public void payRetainDiscount(ChapterOrderInfo orderInfo, int payType, int thirdPayStyleType,
                                  RechargeMoneyInfo info, int from) {
        // The pay type goes to RechargeUtils as text, e.g. 2 as "2".
        pay(info, String.valueOf(payType));
    }

    /**
     * This and the entries below all reduce to pay with the item alone.
     */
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
    protected void onResume() {
        super.onResume();
        // Starts the position polling; onPause removes it.
        handler.post(progressTask);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(progressTask);
        // The position is saved each time the activity pauses.
        recordWatch();
        // In picture-in-picture the activity is paused but the video keeps playing.
        if (!isInPictureInPictureMode()) {
            player.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping pauses even after picture-in-picture, e.g. when its window is closed.
        player.pause();
    }

    @Override
    protected void onDestroy() {
        // The task is removed before release so it cannot read a released player.
        handler.removeCallbacks(progressTask);
        player.release();
        super.onDestroy();
    }
}
