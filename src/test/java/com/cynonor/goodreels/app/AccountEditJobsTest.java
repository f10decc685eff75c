/*
 * Drives whole screens under Robolectric with native graphics for the screenshots and a paused
 * main looper, so posted main-thread work runs only as the looper advances. Each test boots as a
 * guest and sometimes signs in. It then opens a screen, acts by taps and typed text, and polls
 * with AppRun's settle or awaitNext until the expected view, activity, toast or intent appears.
 */
package com.cynonor.goodreels.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.adapter.ForUPagerAdapter;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.ui.home.HomeLikeListFragment;
import com.cynonor.goodreels.ui.home.HomeMemberCenterFragment;
import com.cynonor.goodreels.ui.home.HomeMineFragment;
import com.cynonor.goodreels.ui.home.HomeMyListContainerFragment;
import com.cynonor.goodreels.ui.home.MainActivity;
import com.cynonor.goodreels.ui.login.PasswordActivity;
import com.cynonor.goodreels.ui.recharge.RechargeActivity;
import com.cynonor.goodreels.ui.setting.AccountManagementActivity;
import com.cynonor.goodreels.ui.setting.EditProfileActivity;
import com.cynonor.goodreels.ui.setting.SettingActivity;
import com.cynonor.goodreels.ui.splash.InterestGuideActivity;
import com.cynonor.goodreels.ui.splash.SplashActivity;
import com.cynonor.goodreels.utils.SpData;
import com.lib.recharge.ui.WapPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/** The account's own pages: accounts, profile, interest guide, e-mail password, subscriptions and web pay, and the parts the boot switches on. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountEditJobsTest extends AppRun {

    /** Signs the guest in with an e-mail address (its first login registers it). */
    private static void signIn(String address, String password) throws Exception {
        bootAsGuest();
        emailLogin(address, password);
        // Fails the test unless SpData reports a login within 10_000 ms.
        assertTrue(AppRun.settle(SpData::getLoginStatus, 10_000));
        // A constant-false condition just spends the whole second, so later main-thread work gets
        // time to run; the result is ignored.
        AppRun.settle(() -> false, 1_000);
    }

    @Test
    public void accountManagementListsTheSignedInAccount() throws Exception {
        signIn("owner@example.com", "secret1");
        SettingActivity settings = AppRun.launch(SettingActivity.class, intent(SettingActivity.class));
        AppRun.screenshot(settings, "account-settings");
        // Taps the row labelled with the accounts string; awaitNext must return the next activity
        // within a second, and the cast fails if another screen opened.
        tap(settings.getWindow().getDecorView(), settings.getString(R.string.str_accounts));
        AccountManagementActivity accounts = (AccountManagementActivity) AppRun.awaitNext(settings, 1_000);
        View list = accounts.findViewById(R.id.screen_content);
        // The signed-in address must render in the list, and then the label marking the current
        // account must be present.
        assertTrue(AppRun.settle(() -> text(list, "owner@example.com") != null, 10_000));
        assertTrue(text(list, accounts.getString(R.string.str_current)) != null);
        AppRun.screenshot(accounts, "account-management");
    }

    @Test
    public void editingTheProfileNameShowsTheNewNameOnTheProfile() throws Exception {
        signIn("renamed@example.com", "secret2");
        // The argument picks the home page; with 4 the current fragment must be HomeMineFragment,
        // or the cast fails.
        MainActivity main = mainAt(4);
        HomeMineFragment mine = (HomeMineFragment) main.getCurrentFragment();
        assertTrue(AppRun.settle(() -> mine.userInfo != null, 10_000));
        tap(text(mine.getView(), mine.userInfo.getNickname()));
        EditProfileActivity edit = (EditProfileActivity) AppRun.awaitNext(main, 1_000);
        // The form is addressed by position, child 0 being the name field and child 2 the save
        // control, so reordering the layout breaks this test.
        ViewGroup form = edit.findViewById(R.id.screen_content);
        ((EditText) form.getChildAt(0)).setText("Nora Reader");
        form.getChildAt(2).performClick();
        assertTrue(AppRun.settle(edit::isFinishing, 10_000));
        // The profile page must show the new name after the edit screen finishes, which shows that
        // it refreshed.
        assertTrue(AppRun.settle(() -> text(mine.getView(), "Nora Reader") != null, 10_000));
    }

    @Test
    public void theInterestGuidesChoicePutsItsDramasFirstInTheFeed() throws Exception {
        bootAsGuest();
        Activity screen = AppRun.launch(SplashActivity.class, intent(SplashActivity.class));
        AppRun.screenshot(screen, "account-splash");
        // At most three hops of up to 10 seconds each; if the guide is never reached, the cast
        // below fails.
        for (int i = 0; i < 3 && !(screen instanceof InterestGuideActivity); i++) {
            screen = AppRun.awaitNext(screen, 10_000);
        }
        InterestGuideActivity guide = (InterestGuideActivity) screen;
        View root = guide.getWindow().getDecorView();
        for (String tag : new String[]{"Mafia", "Family", "Youth"}) {
            tap(text(root, tag));
        }
        AppRun.screenshot(guide, "account-interest-guide");
        guide.findViewById(R.id.tvSubmit).performClick();
        assertTrue(AppRun.awaitNext(guide, 5_000) instanceof MainActivity);
        AppRun.settle(() -> false, 1_000);

        MainActivity main = mainAt(1);
        ViewPager2 feed = main.findViewById(R.id.view_pager);
        assertTrue(AppRun.settle(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0, 10_000));
        assertEquals("10003", ((ForUPagerAdapter) feed.getAdapter()).getRecommendations().get(0).book.bookId);
    }

    @Test
    public void aRegisteredAddressGetsItsPasswordResetMail() throws Exception {
        signIn("forgetful@example.com", "secret3");
        // Opens the reset page directly, with pageType 0, and submits the address used at sign-in.
        PasswordActivity reset = AppRun.launch(PasswordActivity.class, intent(PasswordActivity.class).putExtra("pageType", 0));
        ((EditText) reset.findViewById(R.id.email_edit_pw)).setText("forgetful@example.com");
        reset.findViewById(R.id.pw_btn).performClick();
        assertTrue(AppRun.settle(reset::isFinishing, 10_000));
        assertEquals(reset.getString(R.string.str_des_password_email_sent), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theRechargePageOffersTheSubscriptions() throws Exception {
        bootAsGuest();
        RechargeActivity recharge = AppRun.launch(RechargeActivity.class, intent(RechargeActivity.class));
        View cards = recharge.findViewById(R.id.mTopMemberCardView);
        // Visibility and content are polled together, so this passes only once the shown card view
        // holds the weekly plan.
        assertTrue(AppRun.settle(() -> cards.isShown() && text(cards, "Weekly VIP") != null, 10_000));
        assertTrue(text(cards, "Yearly VIP") != null);
        AppRun.screenshot(recharge, "account-recharge");
    }

    @Test
    public void payingASubscriptionByPayPalOpensTheOrdersWebPage() throws Exception {
        bootAsGuest();
        RechargeActivity recharge = AppRun.launch(RechargeActivity.class, intent(RechargeActivity.class));
        RecyclerView ways = recharge.findViewById(R.id.topTypeRecyclerView);
        View cards = recharge.findViewById(R.id.mTopMemberCardView);
        // Waits until exactly two payment ways are listed and the weekly card exists, so the tap
        // on index 1 has a row to hit.
        assertTrue(AppRun.settle(() -> ways.getChildCount() == 2 && text(cards, "Weekly VIP") != null, 10_000));
        tap(ways.getChildAt(1));
        AppRun.settle(() -> false, 1_000);
        tap(text(cards, "Weekly VIP"));
        // A one-element array lets the lambda keep the intent it finds, since Java lambdas cannot
        // assign locals.
        Intent[] next = new Intent[1];
        // peekNextStartedActivity looks without consuming, so repeated polls see the same started
        // intent.
        assertTrue(AppRun.settle(() -> (next[0] = shadowOf(recharge).peekNextStartedActivity()) != null, 10_000));
        assertEquals(new ComponentName(recharge, WapPayActivity.class), next[0].getComponent());
        // The url is also the failure message, so a mismatch shows it; it must begin with the
        // default host followed by pay/.
        assertTrue(next[0].getStringExtra("url"), next[0].getStringExtra("url").startsWith(Global.defaultHost + "pay/"));
    }

    @Test
    public void theBootsFlagsShowTheLikedTabAndTheMemberCentre() throws Exception {
        bootAsGuest();
        MainActivity main = mainAt(3);
        HomeMyListContainerFragment myList = (HomeMyListContainerFragment) main.getCurrentFragment();
        // The container's fragment list fills later, hence the poll; index 1 must be the liked
        // list.
        assertTrue(AppRun.settle(() -> myList.fragments != null && !myList.fragments.isEmpty(), 5_000));
        assertTrue(myList.fragments.get(1) instanceof HomeLikeListFragment);
        // The member tab is found by its label inside the bottom bar; after the tap and a pause,
        // the member center must be current.
        View member = text(main.findViewById(R.id.main_bottom_bar), main.getString(R.string.str_tab_member));
        tap(member);
        AppRun.settle(() -> false, 1_000);
        assertTrue(main.getCurrentFragment() instanceof HomeMemberCenterFragment);
    }
}
