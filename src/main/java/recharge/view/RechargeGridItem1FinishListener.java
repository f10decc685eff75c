/*
 * Holds a NewRechargeGridLayoutItem1 in a final field set once by the constructor; the class body
 * adds no methods to the CountFinishListener it implements.
 */
package recharge.view;

import com.cynonor.goodreels.view.RechargeCountDownView2;
import com.cynonor.goodreels.view.recharge.NewRechargeGridLayoutItem1;

public final class RechargeGridItem1FinishListener implements RechargeCountDownView2.CountFinishListener {
    public final NewRechargeGridLayoutItem1 item;

    public RechargeGridItem1FinishListener(NewRechargeGridLayoutItem1 item) {
        this.item = item;
    }
}
