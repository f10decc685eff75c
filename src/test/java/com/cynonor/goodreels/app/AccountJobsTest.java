/*
 * Drives account jobs end to end under Robolectric. Each test first boots as a guest through
 * AppRun, which has the local BackendServer answer, then works the login, settings, recharge or
 * wallet screens. It then checks what SpData stored and what the screens show. The login tests go
 * through emailLogin, which returns the login page once the e-mail form has its answer; whether
 * that page is finishing tells success from failure. The tests keep no state of their own, because
 * AppRun's @Before resets the app's static state before each one.
 */
package com.cynonor.goodreels.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.ui.home.HomeMineFragment;
import com.cynonor.goodreels.ui.home.MainActivity;
import com.cynonor.goodreels.ui.login.LoginActivity;
import com.cynonor.goodreels.ui.recharge.RechargeActivity;
import com.cynonor.goodreels.ui.setting.SettingActivity;
import com.cynonor.goodreels.ui.wallet.WalletActivity;
import com.cynonor.goodreels.utils.SpData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

/** Settings, login, recharge and wallet (downloads: DownloadJobsTest). One short run per job, through the app's own screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AccountJobsTest extends AppRun {

    @Test
    public void emailLoginSignsInTheUserTheProfileTabShows() throws Exception {
        // The boot gives the app a guest token before the login page is opened.
        bootAsGuest();
        LoginActivity login = emailLogin("reader@example.com", "secret1");
        // A finishing login page is how a successful sign-in shows here; the wrong-password test
        // checks the opposite.
        assertTrue(login.isFinishing());
        assertTrue(SpData.getLoginStatus());

        // Tab 4 is the profile tab, as listed on mainAt.
        MainActivity main = mainAt(4);
        HomeMineFragment mine = (HomeMineFragment) main.getCurrentFragment();
        // The profile fills userInfo from a network answer, so the looper is run until it is set,
        // for up to 30 s of app time.
        assertTrue(AppRun.settle(() -> mine.userInfo != null, 30_000));
        assertEquals("reader@example.com", mine.userInfo.getEmail());
        // texts joins every shown text with " | ", so the checks below are substring checks on
        // that one string.
        String shown = texts(mine.getView());
        assertTrue(shown, shown.contains("ID: " + mine.userInfo.getUid()) && shown.contains("Edit profile"));
    }

    @Test
    public void emailLoginWithAWrongPasswordKeepsTheGuest() throws Exception {
        // The address is registered from another device first.
        HttpURLConnection other = (HttpURLConnection) new URL(Global.defaultHost + "hwycclientreels/user/login/v2").openConnection();
        // setDoOutput makes the connection send a body, and the 200 check makes sure the account
        // exists on the server before the app tries it.
        other.setDoOutput(true);
        other.setRequestProperty("Content-Type", "application/json");
        other.getOutputStream().write("{\"bindId\":\"taken@example.com\",\"loginType\":\"3\",\"thirdToken\":\"secret3\"}".getBytes("UTF-8"));
        assertEquals(200, other.getResponseCode());
        bootAsGuest();
        // The guest's id is kept to show that a failed login leaves it in place.
        String guest = SpData.getUserId();

        LoginActivity login = emailLogin("taken@example.com", "guess");
        // On failure the login page stays open, and the login flag and the user id are unchanged.
        assertFalse(login.isFinishing());
        assertFalse(SpData.getLoginStatus());
        assertEquals(guest, SpData.getUserId());
        // ShadowToast returns only the most recent toast, so the failure message must be the last
        // one shown.
        assertEquals(login.getString(R.string.str_login_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsLogoutReturnsToAGuest() throws Exception {
        bootAsGuest();
        // A successful login is needed first so that there is an account to log out of.
        emailLogin("leaving@example.com", "secret2");
        assertTrue(SpData.getLoginStatus());
        String account = SpData.getUserId();
        // The settings page is started straight from an intent rather than through the profile
        // tab.
        SettingActivity settings = AppRun.launch(SettingActivity.class, intent(SettingActivity.class));
        // The logout row must be visible for a logged-in user before it can be tapped by its
        // label.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tv_logout).getVisibility());

        // tap finds the shown text that holds the logout label and clicks its nearest clickable
        // ancestor.
        tap(settings.getWindow().getDecorView(), settings.getString(R.string.str_log_out));
        // The wait's result is not asserted; the checks below decide whether the logout took
        // effect.
        AppRun.settle(settings::isFinishing, 30_000);
        assertFalse(SpData.getLoginStatus());
        // After logout SpData holds a different user id than the logged-in account's.
        assertFalse(account.equals(SpData.getUserId()));
    }

    @Test
    public void unpaidCoinPurchaseLeavesTheWalletUnchanged() {
        bootAsGuest();
        RechargeActivity recharge = AppRun.launch(RechargeActivity.class, intent(RechargeActivity.class));
        RecyclerView coins = recharge.findViewById(R.id.rechargeRv);
        // The coin packs come from the server, so the test waits until the list has rows.
        assertTrue(AppRun.settle(() -> coins.getChildCount() > 0, 30_000));
        // Tapping the first pack starts a purchase that is never paid; the test then waits for the
        // pay-fail toast.
        coins.getChildAt(0).performClick();
        assertTrue(AppRun.settle(() -> recharge.getString(R.string.str_recharge_pay_fail).equals(ShadowToast.getTextOfLatestToast()), 30_000));

        MainActivity main = mainAt(4);
        TextView balance = main.findViewById(R.id.walletTvCoins);
        // The boot gave the guest 60 coins, and the profile tab's count must still read 60; on
        // failure the message carries the shown text.
        assertTrue("coins: " + balance.getText(), AppRun.settle(() -> "60".contentEquals(balance.getText()), 30_000));
        WalletActivity wallet = AppRun.launch(WalletActivity.class, intent(WalletActivity.class));
        // The wallet screen's own count is read after launch's 300 ms settle and must match.
        assertEquals("60", ((TextView) wallet.findViewById(R.id.tvCoins)).getText().toString());
    }

    @Test
    public void walletsTopUpButtonOpensTheRechargePage() throws Exception {
        bootAsGuest();
        WalletActivity wallet = AppRun.launch(WalletActivity.class, intent(WalletActivity.class));
        // The button is found by its shown label, as a user would find it.
        tap(wallet.getWindow().getDecorView(), "Top up");
        // awaitNext waits up to 5 s for the wallet to ask for a screen and then launches it, so
        // the class of the result shows which page the button opens.
        assertTrue(AppRun.awaitNext(wallet, 5_000) instanceof RechargeActivity);
    }
}
