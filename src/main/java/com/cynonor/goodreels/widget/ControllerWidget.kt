/*
 * Runs a video player's side column of like, collect, episode, share and member-entry buttons, and
 * copies like and collect state onto an optional landscape binding. Taps go through onClick. It
 * drops a tap when no listener is set or CheckDoubleClick reports a fast repeat, and otherwise
 * updates local state and reports to OnVideoControllerListener. isLiked and isCollected are the
 * shared state. The toggle methods flip them and play a one-shot animation, while the set and bind
 * methods overwrite them with no animation and no listener call. Each like or collect icon and
 * count change is copied to landBinding when it is non-null, so assign landBinding before binding
 * state if the landscape views must match.
 */
package com.cynonor.goodreels.widget

import android.animation.Animator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.cynonor.goodreels.AppConst
import com.cynonor.goodreels.R
import com.cynonor.goodreels.databinding.LayoutLandExoRootBinding
import com.cynonor.goodreels.databinding.ViewControllerBinding
import com.cynonor.goodreels.listener.OnVideoControllerListener
import com.cynonor.goodreels.utils.CheckDoubleClick
import com.cynonor.goodreels.utils.LanguageUtils
import com.cynonor.goodreels.utils.SpData
import com.cynonor.goodreels.utils.TextViewUtils
import com.cynonor.goodreels.utils.sp.Sp26
import click.ViewClickTracker

/**
 * The onClick override below is the single handler for all five buttons registered in initViews.
 */
class ControllerWidget : RelativeLayout, OnClickHapticListener {
    /**
     * When null, onClick ignores every tap, but toggle methods called directly still change state
     * and the UI.
     */
    var listener: OnVideoControllerListener? = null
    /**
     * Read-only from outside; toggleLike, setLikeState and bindAllStates change it, and
     * onDoubleTapLike reads it so a double tap can only add a like.
     */
    var isLiked = false
        private set
    var isCollected = false
        private set
    /**
     * Assigned in initViews, which the constructor calls, so it is ready before any public method
     * can run.
     */
    private lateinit var mBinding: ViewControllerBinding
    /**
     * A second set of like and collect views; each use goes through safe calls, so leaving it null
     * only skips the landscape copy.
     */
    var landBinding: LayoutLandExoRootBinding? = null

    /**
     * This is the only constructor, the one that takes an AttributeSet, so the widget is built
     * from an XML layout.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews()
    }

    fun initViews() {
        // Passing this with attach set to true places the inflated layout inside this
        // RelativeLayout.
        mBinding = ViewControllerBinding.inflate(LayoutInflater.from(context), this, true)
        mBinding.ivLike.setOnClickListener(this)
        mBinding.ivVip.setOnClickListener(this)
        mBinding.ivCollected.setOnClickListener(this)
        mBinding.ivEpisode.setOnClickListener(this)
        mBinding.ivShare.setOnClickListener(this)

        // 设置字体风格
        TextViewUtils.setEcaRegularStyle(mBinding.tvLike)
        TextViewUtils.setEcaRegularStyle(mBinding.tvCollected)
        TextViewUtils.setPopRegularStyle(mBinding.tvEpisode)
        TextViewUtils.setPopRegularStyle(mBinding.tvShare)

        // For ja, es and pt the share label drops to size 11, and other languages keep the
        // layout's size; the current language is looked up again for each comparison.
        if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "ja")
            || TextUtils.equals(LanguageUtils.getCurrentLanguage(), "es")
            || TextUtils.equals(LanguageUtils.getCurrentLanguage(), "pt")
        ) {
            TextViewUtils.setTextSize(mBinding.tvShare, 11)
        }
        // Runs last so member-entry visibility reflects the global config and VIP status at
        // inflation time; call it again when either changes.
        updateVipLayout()
    }

    /**
     * Returns true whenever the member-entry branch is taken, even if the young-man switch then
     * hides vipLayout, in which case vipLayout and shareLayout are both GONE. With memberEntrance
     * containing "2", a non-VIP user and a switch value of 0, vipLayout is VISIBLE, shareLayout
     * GONE, and the result is true.
     */
    fun updateVipLayout(): Boolean {
        // The null check runs first, so memberEntrance is never read when appGlobalApiBean is
        // null.
        if (AppConst.appGlobalApiBean != null && !TextUtils.isEmpty(AppConst.appGlobalApiBean.memberEntrance)
            && AppConst.appGlobalApiBean.memberEntrance.contains("2") && !SpData.getVipStatus()
        ) {
            // 年轻人开关为1时隐藏会员入口
            if (Sp26.getYoungManSwitch() == 1) {
                mBinding.vipLayout.visibility = GONE
            } else {
                mBinding.vipLayout.visibility = VISIBLE
            }
            mBinding.shareLayout.visibility = GONE
            return true
        } else {
            mBinding.vipLayout.visibility = GONE
            mBinding.shareLayout.visibility = VISIBLE
        }
        return false
    }

    override fun onClick(v: View) {
        // Tracking runs before the listener check, so a tap is recorded even when nothing handles
        // it.
        ViewClickTracker.trackClick(this, v)
        if (listener == null) {
            return
        }
        // Each branch calls CheckDoubleClick with no view argument, so the repeat guard is not
        // tied to one button.
        when (v.id) {
            R.id.iv_collected -> {
                if (CheckDoubleClick.isFastDoubleClick()) {
                    return
                }
                onCollectClicked()
            }

            R.id.iv_episode -> {
                if (CheckDoubleClick.isFastDoubleClick()) {
                    return
                }
                listener?.onPlayClick()
            }

            R.id.iv_like -> {
                if (CheckDoubleClick.isFastDoubleClick()) {
                    return
                }
                // The button toggles, so it both likes and unlikes; "LIKE" marks the source as the
                // button rather than a double tap.
                onLikeAction("LIKE")
            }

            R.id.iv_share -> {
                if (CheckDoubleClick.isFastDoubleClick()) {
                    return
                }
                // The share icon is reported through onReplayClick.
                listener?.onReplayClick()
            }

            R.id.iv_vip -> {
                if (CheckDoubleClick.isFastDoubleClick()) {
                    return
                }
                // The member-entry icon is reported through onCloseClick.
                listener?.onCloseClick()
            }
        }
    }

    /**
     * Can only add a like: an already-liked video returns before the guard, so a double tap never
     * unlikes. Otherwise it shares the buttons' CheckDoubleClick guard and passes "DOUBLE_LIKE".
     */
    fun onDoubleTapLike() {
        if (isLiked) return;
        if (CheckDoubleClick.isFastDoubleClick()) return
        onLikeAction("DOUBLE_LIKE")
    }


    /**
     * The button path flips collect state, then calls the no-argument onCollectClick.
     */
    fun onCollectClicked() {
        toggleCollect()
        listener?.onCollectClick()
    }

    /**
     * Same flip as onCollectClicked, but it reports onCollectClick(false); the listener decides
     * what the flag means.
     */
    fun onCollectToggled() {
        toggleCollect()
        listener?.onCollectClick(false)
    }

    /**
     * State and icons change before the listener is called, so the listener already sees the new
     * isLiked.
     */
    fun onLikeAction(trigger: String?) {      // trigger: 如 "LIKE" 或 "DOUBLE_LIKE"
        toggleLike()
        listener?.onShareClick(trigger)
    }

    /**
     * Unliking hides the animation at once. Liking shows it, plays it once and hides it again on
     * end or cancel, and both paths also switch the landscape icon.
     */
    fun toggleLike() {
        if (isLiked) {
            isLiked = !isLiked
            mBinding.animLike.visibility = INVISIBLE
            mBinding.ivLike.setImageResource(R.drawable.ic_skit_unstar)
            landBinding?.ivLike?.setImageResource(R.drawable.ic_skit_land_unstar)
        } else {
            isLiked = !isLiked
            mBinding.animLike.visibility = VISIBLE
            // Hiding on cancel covers stopAnimations, which can cut the animation off mid-play.
            mBinding.animLike.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    mBinding.animLike.visibility = INVISIBLE
                }

                override fun onAnimationCancel(animation: Animator) {
                    mBinding.animLike.visibility = INVISIBLE
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            mBinding.animLike.playAnimation()
            mBinding.ivLike.setImageResource(R.drawable.ic_skit_star)
            landBinding?.ivLike?.setImageResource(R.drawable.ic_skit_land_star)
        }
    }

    /**
     * Unlike toggleLike, collecting hides the static icon while the animation plays and shows it
     * again on end or cancel, so the two are never visible together.
     */
    fun toggleCollect() {
        if (isCollected) {
            isCollected = !isCollected
            mBinding.animCollect.visibility = INVISIBLE
            mBinding.ivCollected.setImageResource(R.drawable.ic_skit_uncollected)
            landBinding?.ivCollected?.setImageResource(R.drawable.ic_skit_land_uncollected)
        } else {
            isCollected = !isCollected
            mBinding.animCollect.visibility = VISIBLE
            mBinding.animCollect.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    mBinding.animCollect.visibility = INVISIBLE
                    mBinding.ivCollected.visibility = VISIBLE
                }

                override fun onAnimationCancel(animation: Animator) {
                    mBinding.animCollect.visibility = INVISIBLE
                    mBinding.ivCollected.visibility = VISIBLE
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            mBinding.animCollect.playAnimation()
            // Hidden only after playback starts; the listener above restores it.
            mBinding.ivCollected.visibility = INVISIBLE
            mBinding.ivCollected.setImageResource(R.drawable.ic_skit_collected)
            landBinding?.ivCollected?.setImageResource(R.drawable.ic_skit_land_collected)
        }
    }

    /**
     * 停止所有动画
     */
    fun stopAnimations() {
        // Only running animations are cancelled and hidden; idle views are left as they are.
        if (mBinding.animLike.isAnimating()) {
            mBinding.animLike.cancelAnimation()
            mBinding.animLike.visibility = INVISIBLE
        }
        if (mBinding.animCollect.isAnimating()) {
            mBinding.animCollect.cancelAnimation()
            mBinding.animCollect.visibility = INVISIBLE
        }
    }

    /** 设置点赞数（>999 时显示传入的文案） */
    fun setLikeCount(count: Int, praiseCountDisplay: String) {
        // 999 shows "999" and 1000 shows praiseCountDisplay; a negative count is printed as a
        // plain number.
        if (count >= 1000) {
            mBinding.tvLike.text = praiseCountDisplay
        } else {
            mBinding.tvLike.text = count.toString()
        }
        // Copies whichever text was chosen, so the landscape label always matches the portrait
        // one.
        landBinding?.tvLike?.text = mBinding.tvLike.text
    }

    /** 只更新点赞 UI 状态（不触发网络） */
    fun setLikeState(isLiked: Boolean, count: Int, praiseCountDisplay: String) {
        // Does not touch animLike, so a like animation already playing runs on to its end.
        this.isLiked = isLiked
        mBinding.ivLike.setImageResource(if (isLiked) R.drawable.ic_skit_star else R.drawable.ic_skit_unstar)
        if (count >= 1000) {
            mBinding.tvLike.text = praiseCountDisplay
        } else {
            mBinding.tvLike.text = count.toString()
        }
        landBinding?.tvLike?.text = mBinding.tvLike.text
        landBinding?.ivLike?.setImageResource(if (isLiked) R.drawable.ic_skit_land_star else R.drawable.ic_skit_land_unstar)
    }

    /** 设置收藏数（>999 时显示传入的文案） */
    fun setCollectCount(count: Int, inLibraryNumDisplay: String) {
        // Same threshold as the like count: 1000 and above show inLibraryNumDisplay, and lower
        // values show the number.
        if (count >= 1000) {
            mBinding.tvCollected.text = inLibraryNumDisplay
        } else {
            mBinding.tvCollected.text = count.toString()
        }
        landBinding?.tvCollected?.text = mBinding.tvCollected.text
    }

    /** 只更新收藏 UI 状态（不触发网络） */
    fun updateCollectState(isCollected: Boolean, count: Int, inLibraryNumDisplay: String) {
        // Leaves ivCollected's visibility alone, so if a collect animation is playing the icon
        // stays hidden until it ends.
        this.isCollected = isCollected
        mBinding.ivCollected.setImageResource(
            if (isCollected) R.drawable.ic_skit_collected
            else R.drawable.ic_skit_uncollected
        )
        if (count >= 1000) mBinding.tvCollected.text = inLibraryNumDisplay else mBinding.tvCollected.text =
            count.toString()
        landBinding?.tvCollected?.text = mBinding.tvCollected.text
        landBinding?.ivCollected?.setImageResource(if (isCollected) R.drawable.ic_skit_land_collected else R.drawable.ic_skit_land_uncollected)
    }

    /** 完整初始化：一次性设置点赞/收藏的数量与状态 */
    fun bindAllStates(
        isLiked: Boolean, likeCount: Int, praiseCountDisplay: String,
        isCollected: Boolean, collectCount: Int, inLibraryNumDisplay: String,
        hideSaveAndForward: Boolean
    ) {
        // The margin is set only when hideSaveAndForward is false; true leaves the existing
        // margin, so a widget bound earlier with false keeps the gn_dp_35 margin.
        if (!hideSaveAndForward) {
            // The cast requires btnRoot's parent to be a RelativeLayout; any other parent would
            // throw ClassCastException.
            val params = mBinding.btnRoot.layoutParams as RelativeLayout.LayoutParams
            params.bottomMargin = context.resources.getDimension(R.dimen.gn_dp_35).toInt()
        }
        // Assigned directly with no animation or listener call, the same as the set methods.
        this.isLiked = isLiked
        this.isCollected = isCollected

        // likes count
        if (likeCount >= 1000) {
            mBinding.tvLike.text = praiseCountDisplay
        } else {
            mBinding.tvLike.text = likeCount.toString()
        }
        landBinding?.tvLike?.text = mBinding.tvLike.text

        // collect count
        if (collectCount >= 1000) {
            mBinding.tvCollected.text = inLibraryNumDisplay
        } else {
            mBinding.tvCollected.text = collectCount.toString()
        }
        landBinding?.tvCollected?.text = mBinding.tvCollected.text

        // like UI
        if (isLiked) {
            mBinding.ivLike.setImageResource(R.drawable.ic_skit_star)
            landBinding?.ivLike?.setImageResource(R.drawable.ic_skit_land_star)
        } else {
            mBinding.ivLike.setImageResource(R.drawable.ic_skit_unstar)
            landBinding?.ivLike?.setImageResource(R.drawable.ic_skit_land_unstar)
        }

        // collect UI
        if (isCollected) {
            mBinding.ivCollected.setImageResource(R.drawable.ic_skit_collected)
            landBinding?.ivCollected?.setImageResource(R.drawable.ic_skit_land_collected)
        } else {
            mBinding.ivCollected.setImageResource(R.drawable.ic_skit_uncollected)
            landBinding?.ivCollected?.setImageResource(R.drawable.ic_skit_land_uncollected)
        }
    }

    /**
     * Sets state and both icons only; the counts and the animation are untouched.
     */
    fun setCollected() {
        isCollected = true
        mBinding.ivCollected.setImageResource(R.drawable.ic_skit_collected)
        landBinding?.ivCollected?.setImageResource(R.drawable.ic_skit_land_collected)
    }

    /**
     * Mirror of setCollected; it hides no animation that may be playing.
     */
    fun setUncollected() {
        isCollected = false
        mBinding.ivCollected.setImageResource(R.drawable.ic_skit_uncollected)
        landBinding?.ivCollected?.setImageResource(R.drawable.ic_skit_land_uncollected)
    }

    /**
     * ivVip is not included, so the member entry stays tappable while the other buttons are
     * disabled.
     */
    fun setEnable(enable: Boolean) {
        if (enable) {
            mBinding.ivLike.isClickable = true
            mBinding.ivLike.isEnabled = true
            mBinding.ivCollected.isClickable = true
            mBinding.ivCollected.isEnabled = true
            mBinding.ivEpisode.isClickable = true
            mBinding.ivEpisode.isEnabled = true
            mBinding.ivShare.isClickable = true
            mBinding.ivShare.isEnabled = true
            landBinding?.ivLike?.isClickable = true
            landBinding?.ivLike?.isEnabled = true
            landBinding?.ivCollected?.isClickable = true
            landBinding?.ivCollected?.isEnabled = true
        } else {
            mBinding.ivLike.isClickable = false
            mBinding.ivLike.isEnabled = false
            mBinding.ivCollected.isClickable = false
            mBinding.ivCollected.isEnabled = false
            mBinding.ivEpisode.isClickable = false
            mBinding.ivEpisode.isEnabled = false
            mBinding.ivShare.isClickable = false
            mBinding.ivShare.isEnabled = false
            landBinding?.ivLike?.isClickable = false
            landBinding?.ivLike?.isEnabled = false
            landBinding?.ivCollected?.isClickable = false
            landBinding?.ivCollected?.isEnabled = false
        }
    }

    /**
     * 提供只读信息给外层
     */
    val collectedText: CharSequence?
        get() = mBinding.tvCollected.text
    /**
     * Either label may hold a plain number or the supplied display text, depending on the last
     * count set.
     */
    val likeText: CharSequence?
        get() = mBinding.tvLike.text

}
