/*
 * Stores a NewRechargeGridLayoutItem in a final field fixed at construction; the class declares no
 * methods of its own for the CountFinishListener it implements.
 */
package recharge.view;

import com.cynonor.goodreels.view.RechargeCountDownView2;
import com.cynonor.goodreels.view.recharge.NewRechargeGridLayoutItem;

public final class RechargeGridItemFinishListener implements RechargeCountDownView2.CountFinishListener {
    public final NewRechargeGridLayoutItem item;

    public RechargeGridItemFinishListener(NewRechargeGridLayoutItem item) {
        this.item = item;
    }
}
