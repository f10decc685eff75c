/*
 * A card that inflates its layout in init and wires both the tips icon and the VIP badge to the
 * same help dialog. setData stores the order-info model and switches the card between a member
 * view and a non-member price view. The stored model later supplies the dialog's title and text,
 * and it is passed to the recharge listener when the price is tapped.
 */
package com.cynonor.goodreels.view.mine

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.cynonor.goodreels.R
import com.cynonor.goodreels.databinding.ViewMineSecondaryCardBinding
import com.cynonor.goodreels.listener.GNClickListener
import com.cynonor.goodreels.manager.MemberManager
import com.cynonor.goodreels.model.TimesLoadOrderInfoModel
import com.cynonor.goodreels.ui.dialog.DialogCommonHelp

class MineSecondaryCard : ConstraintLayout {

    var binding: ViewMineSecondaryCardBinding? = null
    /**
     * This is set only by setData, so until then the dialog and the recharge callback get null
     * values.
     */
    var loadOrderInfo: TimesLoadOrderInfoModel? = null

    constructor(context: Context?) : super(context!!)

    /**
     * A null context fails at the !! before anything is inflated.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        init(attrs)
    }

    fun bindListeners() {
        binding?.secondaryCardTipsIv?.setOnClickListener {
            showRuleDialog()
        }
        binding?.secondaryCardVip?.setOnClickListener {
            showRuleDialog()
        }
    }

    fun showRuleDialog() {
        // The title and text are read from loadOrderInfo at tap time, so they reflect the most
        // recent setData.
        val dialog = DialogCommonHelp(context, "wd")
        dialog.show()
        dialog.setHelpTitle(loadOrderInfo?.ruleTitle)
        dialog.setHelpContent(loadOrderInfo?.ruleText)
    }

    fun init(attrs: AttributeSet?) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_mine_secondary_card,
            this, true
        )

        bindListeners()
    }

    fun setData(timesLoadOrderInfoModel: TimesLoadOrderInfoModel) {
        loadOrderInfo = timesLoadOrderInfoModel
        // Membership is checked only when setData runs, so a later change of status needs another
        // setData call to swap the views.
        val isVip = MemberManager.getInstance().isUserMember()
        if (isVip) {
            binding?.secondaryCard?.visibility = View.GONE
            binding?.secondaryCardTipsIv?.visibility = View.GONE
            binding?.secondaryCardVip?.visibility = visibility
            binding?.secondaryCardTipsTv?.text = context.getString(R.string.str_free_reading)
        } else {
            // Non-members see the discount price on secondaryCard, which is also the view that
            // setOnRechargeListener makes clickable.
            binding?.secondaryCardTipsTv?.text = timesLoadOrderInfoModel.userInfoText
            binding?.secondaryCard?.text = timesLoadOrderInfoModel.discountPrice.toString()
            binding?.secondaryCard?.visibility = View.VISIBLE
            binding?.secondaryCardTipsIv?.visibility = View.VISIBLE
            binding?.secondaryCardVip?.visibility = View.GONE
        }
    }

    /**
     * This needs binding to exist already. The listener receives the tapped view and whatever
     * loadOrderInfo holds when the click happens.
     */
    fun setOnRechargeListener(gnClickListener: GNClickListener) {
        binding?.secondaryCard?.setOnClickListener {
            gnClickListener.onClick(it, loadOrderInfo)
        }
    }
}
