/*
 * Keeps the given NewRechargeGridLayoutItem2 in a final field assigned once at construction; no
 * methods are declared beyond what CountFinishListener supplies.
 */
package recharge.view;

import com.cynonor.goodreels.view.RechargeCountDownView2;
import com.cynonor.goodreels.view.recharge.NewRechargeGridLayoutItem2;

public final class RechargeGridItem2FinishListener implements RechargeCountDownView2.CountFinishListener {
    public final NewRechargeGridLayoutItem2 item;

    public RechargeGridItem2FinishListener(NewRechargeGridLayoutItem2 item) {
        this.item = item;
    }
}
