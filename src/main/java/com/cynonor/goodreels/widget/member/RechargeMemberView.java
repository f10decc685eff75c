/*
 * Keeps its own copy of the host's list in moneyList plus a selectedPosition. A private adapter
 * reads both each time a card binds, so every change to either is followed by
 * notifyDataSetChanged. Each item's flags choose one of three card views, and each bound card gets
 * a fresh listener that feeds taps and self-selection back into this view. Taps update the
 * selection before the host hears of them. Scroll stops from the host report all cards and hand
 * the list to MemberCouponHelper, whose pick comes back as onPayClick.
 */
package com.cynonor.goodreels.widget.member;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.databinding.ViewRechargeMemberLayoutBinding;
import com.cynonor.goodreels.model.RechargeMoneyInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The member (subscription) cards of a page: one card per RechargeMoneyInfo in a list. Hosts
 * bind it with a list, where it is shown (a FROM value) and how (a style/type value).
 * Card view callbacks come back through the card listener and go to the host's
 * RechargeMemberViewClickListener: a tap is onItemSelected, a card that selects itself while
 * being bound is onItemClick, a card seen when the scroll stops is onItemExposure, and a card
 * whose coupon pop is due (MemberCouponHelper) is onPayClick.
 */
public class RechargeMemberView extends FrameLayout {

    // Where the cards are shown ("from"); cards compare these with their from/payStyle argument.
    public static final int FROM_RECHARGE = 1;
    /**
     * Aliases share their value, so nothing receiving the int can tell them apart. For example,
     * FROM_UNLOCK_EPISODE and FROM_PLAYER_DIALOG are both 3.
     */
    public static final int FROM_RECHARGE_PAGE = FROM_RECHARGE;
    public static final int FROM_UNLOCK = 2;
    public static final int FROM_UNLOCK_DIALOG = FROM_UNLOCK;
    public static final int FROM_UNLOCK_EPISODE = 3;
    public static final int FROM_PLAYER_DIALOG = FROM_UNLOCK_EPISODE;
    public static final int MODE_NORMAL = 4;
    public static final int LIST_TYPE = 5;
    public static final int FROM_VIP_ONLY = LIST_TYPE;
    /**
     * selectedIndex is a constant 6 and holds no selection; the live selection is the field
     * selectedPosition.
     */
    public static final int selectedIndex = 6;

    // How the cards are laid out (style/type); the member page and the recharge page are apart
    // from the three player panels, which select their default card while binding.
    public static final int TYPE_TOP_CARD = 11;
    /**
     * TYPE_TOP and TYPE_RECHARGE both equal 11, so a switch on these values can carry only one of
     * them as a case label.
     */
    public static final int TYPE_TOP = TYPE_TOP_CARD;
    public static final int TYPE_RECHARGE = TYPE_TOP_CARD;
    public static final int TYPE_BOTTOM = 12;
    public static final int STYLE_TOP = 13;
    public static final int STYLE_BOTTOM = 14;
    public static final int STYLE_UNLOCK_EPISODE = 15;
    public static final int STYLE_LIST = 16;
    public static final int LIST_STYLE = 17;
    /**
     * Likewise a constant (18), not a scroll offset.
     */
    public static final int scrollPosition = 18;

    // The recharge page top card has the narrow (3dp) side margins.
    public static final int TYPE_NARROW_MARGIN = TYPE_TOP_CARD;
    public static final int STYLE_NARROW_MARGIN = TYPE_TOP_CARD;
    public static final int SOURCE_NARROW_MARGIN = TYPE_TOP_CARD;
    public static final int TYPE_COMPACT = TYPE_TOP_CARD;

    // The three player panels under the names the card views use.
    public static final int TYPE_HALF_SCREEN = STYLE_TOP;
    public static final int TYPE_HALF_SCREEN_COMPACT = STYLE_BOTTOM;
    public static final int TYPE_HALF_SCREEN_OTHER = STYLE_UNLOCK_EPISODE;
    public static final int STYLE_AUTO_SELECT = STYLE_TOP;
    public static final int STYLE_AUTO_SELECT_COMPACT = STYLE_BOTTOM;
    public static final int STYLE_AUTO_SELECT_ALT = STYLE_UNLOCK_EPISODE;
    public static final int SOURCE_REPORT_PRIMARY = STYLE_TOP;
    public static final int SOURCE_REPORT_SECONDARY = STYLE_BOTTOM;
    public static final int SOURCE_REPORT_TERTIARY = STYLE_UNLOCK_EPISODE;
    public static final int TYPE_PRESELECT = STYLE_TOP;
    public static final int TYPE_PRESELECT_SECONDARY = STYLE_BOTTOM;
    public static final int TYPE_PRESELECT_TERTIARY = STYLE_UNLOCK_EPISODE;
    public static final int VIEW_STYLE_BIND_NOTIFY_FIRST = STYLE_TOP;
    public static final int VIEW_STYLE_BIND_NOTIFY_SECOND = STYLE_BOTTOM;
    public static final int VIEW_STYLE_BIND_NOTIFY_THIRD = STYLE_UNLOCK_EPISODE;
    public static final int TYPE_DIALOG = STYLE_TOP;
    public static final int TYPE_BOTTOM_DIALOG = STYLE_BOTTOM;
    public static final int TYPE_POP_WINDOW = STYLE_UNLOCK_EPISODE;

    // Hosts whose benefit cards report their show at bind.
    public static final int VIEW_TYPE_RECHARGE_PAGE = TYPE_TOP_CARD;
    /**
     * This one is 17, while the other two are 11 and 13.
     */
    public static final int VIEW_TYPE_RECHARGE_DIALOG = LIST_STYLE;
    public static final int VIEW_TYPE_UNLOCK_DIALOG = STYLE_TOP;

    // Card colour styles (RechargeMoneyInfo memberCardStyle).
    public static final int STYLE_YELLOW = 1;
    public static final int CARD_STYLE_BG3 = 3;

    // setScrollViewStop kinds used by the list dialogs.
    public static final int SCROLL_STOP_DEFAULT = 20;
    public static final int SCROLL_STOP_COUPON = 21;

    public interface RechargeMemberViewClickListener {
        void onPayClick(RechargeMoneyInfo rechargeMoneyInfo);

        void onItemClick(RechargeMoneyInfo rechargeMoneyInfo, int position);

        void onItemSelected(RechargeMoneyInfo rechargeMoneyInfo, int position, int type);

        void onItemExposure(RechargeMoneyInfo rechargeMoneyInfo, int position);
    }

    /**
     * Called only from onCardTap, and only while bottomPayBtn is false.
     */
    public interface RechargeMemberBtnListener {
        void onRechargeClick(RechargeMoneyInfo rechargeMoneyInfo, int position);
    }

    public ViewRechargeMemberLayoutBinding binding;
    /**
     * final, with its contents replaced on each set call. Copying means later changes to the
     * host's own list do not show until it binds again.
     */
    public final List<RechargeMoneyInfo> moneyList = new ArrayList<>();
    public RechargeMemberViewClickListener clickListener;
    public RechargeMemberBtnListener btnListener;
    public int from;
    public int style;
    public int showType;
    /**
     * The four-argument set methods pass this field back in, so the currency survives a rebind
     * that does not name one.
     */
    public int currency;
    /**
     * An index into moneyList, or -1 for none. The adapter marks only that card as selected.
     */
    public int selectedPosition = -1;
    public int scrollStopType;
    public boolean scrollHoriComplete;
    public boolean bottomPayBtn;
    public boolean startShowDynamicMember;
    /**
     * Built at field initialisation, so it already exists when the constructor attaches it to the
     * list.
     */
    private final CardAdapter adapter = new CardAdapter();

    public RechargeMemberView(@NonNull Context context) {
        this(context, null);
    }

    public RechargeMemberView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewRechargeMemberLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        // The discrete scroller stays hidden; all cards live in recyclerVip.
        binding.discreteScrollView.setVisibility(GONE);
        binding.recyclerVip.setLayoutManager(new LinearLayoutManager(context));
        // The list takes no part in nested scrolling; it moves with its scrolling parent.
        binding.recyclerVip.setNestedScrollingEnabled(false);
        binding.recyclerVip.setAdapter(adapter);
    }

    public void setRechargeMemberViewClickListener(RechargeMemberViewClickListener listener) {
        this.clickListener = listener;
    }

    public void setRechargeMemberBtnListener(RechargeMemberBtnListener listener) {
        this.btnListener = listener;
    }

    /**
     * bindData, setData and the four-argument setMemberData all do the same thing and keep the
     * current currency.
     */
    public void bindData(List<RechargeMoneyInfo> list, int from, int style, int showType) {
        setMemberData(list, from, style, showType, currency);
    }

    public void setData(List<RechargeMoneyInfo> list, int from, int style, int showType) {
        setMemberData(list, from, style, showType, currency);
    }

    public void setMemberData(List<RechargeMoneyInfo> list, int from, int style, int showType) {
        setMemberData(list, from, style, showType, currency);
    }

    public void setMemberData(List<RechargeMoneyInfo> list, int from, int style, int showType, int currency) {
        this.from = from;
        this.style = style;
        this.showType = showType;
        this.currency = currency;
        // The selection is cleared on every new list, since an old index may point at a different
        // card.
        selectedPosition = -1;
        moneyList.clear();
        if (list != null) {
            moneyList.addAll(list);
        }
        // A null or empty list hides the view, and setScrollViewStop then reports nothing until
        // data arrives.
        setVisibility(moneyList.isEmpty() ? GONE : VISIBLE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Rebinds the cards with a new list; a non-null selected item becomes the selection.
     */
    public void refreshMemberData(List<RechargeMoneyInfo> list, RechargeMoneyInfo selected) {
        // Saved first because setMemberData resets the selection to -1.
        int keep = selectedPosition;
        setMemberData(list, from, style, showType, currency);
        // indexOf matches by equals. A selected item absent from the new list gives -1, leaving
        // nothing selected.
        selectedPosition = selected != null ? moneyList.indexOf(selected) : keep;
        // A second refresh, because the selection changed after setMemberData's own.
        adapter.notifyDataSetChanged();
    }

    public void refreshView() {
        adapter.notifyDataSetChanged();
    }

    public void setListWebPayRefresh(String webPayKey) {
        adapter.notifyDataSetChanged();
    }

    /**
     * Out-of-range positions are ignored. The host hears onItemClick here, not the onItemSelected
     * that a tap sends.
     */
    public void selectMember(int position) {
        if (position < 0 || position >= moneyList.size()) {
            return;
        }
        selectedPosition = position;
        adapter.notifyDataSetChanged();
        if (clickListener != null) {
            clickListener.onItemClick(moneyList.get(position), position);
        }
    }

    public void clearSelected() {
        selectedPosition = -1;
        adapter.notifyDataSetChanged();
    }

    /**
     * Also rewinds the list and clears scrollHoriComplete, unlike clearSelected.
     */
    public void reset() {
        selectedPosition = -1;
        scrollHoriComplete = false;
        binding.recyclerVip.scrollToPosition(0);
        adapter.notifyDataSetChanged();
    }

    public void stopScroll() {
        binding.recyclerVip.stopScroll();
    }

    public void setRechargeViewShow(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }

    public void setIsBottomPayBtn(boolean bottomPayBtn) {
        this.bottomPayBtn = bottomPayBtn;
    }

    public void setScrollHoriComplete(boolean complete) {
        this.scrollHoriComplete = complete;
    }

    /**
     * Also turns the shared coupon helper on or off.
     */
    public void setStartShowDynamicMember(boolean start) {
        this.startShowDynamicMember = start;
        MemberCouponHelper.getHelper().setEnabled(start);
    }

    public void setVerticalViewStartScanning(boolean start) {
        scanning(start);
    }

    public void setHorizontalViewStartScanning(boolean start) {
        scanning(start);
    }

    /**
     * Both public scanning setters end here; the vertical and horizontal variants behave
     * identically.
     */
    private void scanning(boolean start) {
        if (start) {
            MemberCouponHelper.getHelper().playScanning();
        } else {
            MemberCouponHelper.getHelper().cancelScan();
        }
    }

    /**
     * The host's scroll came to rest: the cards on screen are reported as exposed, and the
     * coupon helper may raise the discount pop (onPayClick) for one of them.
     */
    public void setScrollViewStop(int type) {
        // Stored before the early return, so it records the type even when nothing is reported.
        this.scrollStopType = type;
        if (clickListener == null || getVisibility() != VISIBLE) {
            return;
        }
        // Every card in moneyList is reported each call, so repeated stops report the same cards
        // again.
        for (int i = 0; i < moneyList.size(); i++) {
            clickListener.onItemExposure(moneyList.get(i), i);
        }
        // clickListener is checked when the helper calls back, since it may have been cleared by
        // then.
        MemberCouponHelper.getHelper().setListener(info -> {
            if (clickListener != null) {
                clickListener.onPayClick(info);
            }
        });
        MemberCouponHelper.getHelper().onListScrolled(binding.recyclerVip, moneyList);
    }

    // Brings the member cards into view in the host's scroll view.
    public void scrollToMember(List<RechargeMoneyInfo> list, MemberScrollView scrollView) {
        if (scrollView != null) {
            scrollView.smoothScrollTo(0, getTop());
        }
        scrollHoriComplete = true;
    }

    public void resetScrollPosition(List<RechargeMoneyInfo> list, RechargeMemberView view) {
        binding.recyclerVip.scrollToPosition(0);
    }

    public void setCardMargin(int left, int top, int right, int bottom, int type) {
        // Assumes recyclerVip's layout params are MarginLayoutParams; any other kind would throw
        // ClassCastException. Setting them back triggers the relayout.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.recyclerVip.getLayoutParams();
        lp.setMargins(left, top, right, bottom);
        binding.recyclerVip.setLayoutParams(lp);
    }

    public void setCardMargins(int left, int top, int right, int bottom, int type) {
        setCardMargin(left, top, right, bottom, type);
    }

    public void setViewMargins(int left, int top, int right, int bottom, int type) {
        setCardMargin(left, top, right, bottom, type);
    }

    public void setItemMargins(int left, int top, int right, int bottom, int type) {
        setCardMargin(left, top, right, bottom, type);
    }

    /**
     * Pads this frame, not the list inside it.
     */
    public void setLayoutPadding(int left, int top, int right, int bottom, int type) {
        setPadding(left, top, right, bottom);
    }

    // A tap on a card: it becomes the selection and the host is told (pay, or with a bottom pay
    // button the button listener gets it as well).
    private void onCardTap(RechargeMoneyInfo info, int position) {
        // The position comes from the holder at tap time. If the holder is no longer bound it is
        // RecyclerView.NO_POSITION (-1), and nothing stays selected.
        selectedPosition = position;
        adapter.notifyDataSetChanged();
        if (clickListener != null) {
            clickListener.onItemSelected(info, position, info.getDiscountType());
        }
        // With a bottom pay button the host gets only onItemSelected.
        if (!bottomPayBtn && btnListener != null) {
            btnListener.onRechargeClick(info, position);
        }
    }

    private final class CardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Free is tested before discount, so an item flagged as both gets the free card.
         */
        private static final int FREE = 1;
        private static final int DISCOUNT = 2;
        private static final int PLAIN = 3;

        @Override
        public int getItemViewType(int position) {
            RechargeMoneyInfo info = moneyList.get(position);
            if (info.isFreeCard()) {
                return FREE;
            }
            return info.isMemberDiscountCard() ? DISCOUNT : PLAIN;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            // RecyclerView reuses holders only within one view type, so the instanceof checks in
            // onBindViewHolder always find the card created here.
            View card = viewType == FREE ? new ToDayFreeCardView(context)
                    : viewType == DISCOUNT ? new ToDayDiscountCardView(context) : new ToDayCardView(context);
            // Full width and content height inside the vertical list.
            card.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(card) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            RechargeMoneyInfo info = moneyList.get(position);
            boolean selected = position == selectedPosition;
            // Fully qualified because the nested interface of the same simple name would otherwise
            // shadow this top-level one. A new listener is made per bind and reads the holder's
            // current position, not the captured one.
            com.cynonor.goodreels.widget.member.RechargeMemberViewClickListener cardListener =
                    new com.cynonor.goodreels.widget.member.RechargeMemberViewClickListener() {
                        @Override
                        public void onCardClick(RechargeMoneyInfo card, int pos) {
                            onCardTap(card, holder.getBindingAdapterPosition());
                        }

                        @Override
                        public void onCardShow(RechargeMoneyInfo card, int pos) {
                            if (clickListener != null) {
                                clickListener.onItemClick(card, holder.getBindingAdapterPosition());
                            }
                        }
                    };
            View card = holder.itemView;
            // Each card kind takes its own arguments: the free card gets from twice, the discount
            // card showType and style, and the plain card style and from.
            if (card instanceof ToDayFreeCardView) {
                ((ToDayFreeCardView) card).setRechargeMemberViewClickListener(cardListener);
                ((ToDayFreeCardView) card).bindData(info, position, from, from, selected);
            } else if (card instanceof ToDayDiscountCardView) {
                ((ToDayDiscountCardView) card).setRechargeMemberViewClickListener(cardListener);
                ((ToDayDiscountCardView) card).updateCard(info, info.getMemberCardStyle(), showType, style, selected);
            } else {
                ((ToDayCardView) card).setRechargeMemberViewClickListener(cardListener);
                ((ToDayCardView) card).updateCard(info, info.getMemberCardStyle(), style, selected, from);
            }
        }

        @Override
        public int getItemCount() {
            return moneyList.size();
        }
    }
}
