/*
 * Robolectric test, on a plain Application, of how RechargeUnlockAdapter limits its rows, clears
 * the selection and refills.
 */
package com.cynonor.goodreels.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.robolectric.RuntimeEnvironment;

import com.cynonor.goodreels.model.RechargeMoneyInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RechargeUnlockAdapterTest {

    @Test
    public void showsAtMostMaxCountPacksAndClearsTheSelection() {
        RechargeUnlockAdapter adapter = new RechargeUnlockAdapter(RuntimeEnvironment.getApplication(), false);
        RechargeMoneyInfo a = new RechargeMoneyInfo();
        RechargeMoneyInfo b = new RechargeMoneyInfo();
        RechargeMoneyInfo c = new RechargeMoneyInfo();
        b.setSelect(true);
        List<RechargeMoneyInfo> packs = Arrays.asList(a, b, c);

        adapter.addItems(true, packs);
        // Applying the cap after the items are added still trims three packs to two rows.
        adapter.setMaxCount(2);
        assertEquals(2, adapter.getItemCount());

        // b was the only selected pack, so its cleared flag shows that clearing reaches the
        // caller's own objects.
        adapter.clearSelected();
        assertFalse(b.isSelect());

        // Had this appended, the capped count would stay at 2; seeing 1 shows that true replaces
        // the list.
        adapter.addItems(true, packs.subList(0, 1));
        assertEquals(1, adapter.getItemCount());
    }
}
