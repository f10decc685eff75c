/*
 * Drives the app's own screens under Robolectric with a paused looper and checks what they show
 * once the backend has answered: My list after following, the rewards web page, the profile
 * wallet, the member page and its entry from the profile coupon, and search with and without
 * results. App setup and view reading come from helpers of AppRun, such as bootAsGuest, mainAt
 * (which opens MainActivity on a tab index), emailLogin, texts, shown and tap. Conditions are
 * polled through AppRun.settle, whose boolean result the tests assert. One test first sets up an
 * account directly against the backend with post, before the app boots.
 */
package com.cynonor.goodreels.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.ui.home.HomeMineFragment;
import com.cynonor.goodreels.ui.home.HomeMyListContainerFragment;
import com.cynonor.goodreels.ui.home.MainActivity;
import com.cynonor.goodreels.ui.home.NewHomeRewardsFragment;
import com.cynonor.goodreels.ui.search.SearchActivity;
import com.cynonor.goodreels.ui.setting.MemberPageActivity;
import com.cynonor.goodreels.utils.SpData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.net.HttpURLConnection;
import java.net.URL;

/** My list, rewards, profile and member page, search. One short run per job, through the app's own screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LibraryJobsTest extends AppRun {

    @Test
    public void dramaFollowedInTheFeedShowsInMyList() {
        bootAsGuest();
        followInTheFeed();
        // The condition never holds, so this settle only lets its time pass; its result is not
        // checked.
        AppRun.settle(() -> false, 1_000);
        MainActivity main = mainAt(3);
        // Tab 3 is expected to hold HomeMyListContainerFragment, and the first of its fragments is
        // the following list whose text is searched.
        Fragment following = ((HomeMyListContainerFragment) main.getCurrentFragment()).fragments.get(0);
        assertTrue(AppRun.settle(() -> following.getView() != null
                && texts(following.getView()).contains("Revenge of the Alpha Queen"), 5_000));
    }

    @Test
    public void dramaFollowedOnAnotherDeviceShowsInMyListAfterSigningIn() throws Exception {
        // The account is registered and follows a drama on another device first.
        String token = post("user/login/v2", null, "{\"bindId\":\"follower@example.com\",\"loginType\":\"3\",\"thirdToken\":\"secret4\"}")
                .replaceAll(".*\"token\":\"([^\"]+)\".*", "$1");
        // The regex keeps only the token value of the one-line login answer, e.g.
        // {"data":{"token":"abc"}} becomes abc; the token then signs this follow, done before the
        // app is running.
        post("shelf/add/v1", token, "{\"bookId\":\"10002\"}");
        bootAsGuest();
        // Signing in with the same address and password is what must bring the server's shelf into
        // My list.
        emailLogin("follower@example.com", "secret4");
        assertTrue(SpData.getLoginStatus());
        MainActivity main = mainAt(3);
        Fragment following = ((HomeMyListContainerFragment) main.getCurrentFragment()).fragments.get(0);
        // The longer limit covers the login and the shelf sync that follows it.
        assertTrue(AppRun.settle(() -> following.getView() != null
                && texts(following.getView()).contains("Revenge of the Alpha Queen"), 10_000));
    }

    private static String post(String route, String token, String body) throws Exception {
        // The URL is Global.defaultHost, then the hwycclientreels/ service prefix, then the route.
        HttpURLConnection other = (HttpURLConnection) new URL(Global.defaultHost + "hwycclientreels/" + route).openConnection();
        other.setDoOutput(true);
        other.setRequestProperty("Content-Type", "application/json");
        // With a null token no Authorization header is sent, as for the login call.
        if (token != null) other.setRequestProperty("Authorization", "Bearer " + token);
        other.getOutputStream().write(body.getBytes("UTF-8"));
        // Any status but 200 fails the test before the body is read.
        assertEquals(200, other.getResponseCode());
        return new String(other.getInputStream().readAllBytes(), "UTF-8");
    }

    @Test
    public void rewardsTabLoadsTheSignInPageFromTheHost() {
        MainActivity main = mainAt(2);
        assertTrue(main.getCurrentFragment() instanceof NewHomeRewardsFragment);
        // A one-element array lets the lambda keep the WebView it finds, since a lambda may only
        // capture effectively final locals.
        WebView[] web = new WebView[1];
        assertTrue(AppRun.settle(() -> (web[0] = main.findViewById(R.id.web_view)) != null
                && shadowOf(web[0]).getLastLoadedUrl() != null, 5_000));
        // The loaded URL is the assertion message, so a failure shows what was loaded instead of
        // the sign URL.
        assertTrue(shadowOf(web[0]).getLastLoadedUrl(), shadowOf(web[0]).getLastLoadedUrl().startsWith(Global.getSignUrl()));
    }

    @Test
    public void profileTabShowsTheWalletOfTheUser() {
        bootAsGuest();
        MainActivity main = mainAt(4);
        assertTrue(main.getCurrentFragment() instanceof HomeMineFragment);
        TextView coins = main.findViewById(R.id.walletTvCoins);
        // contentEquals compares the TextView's CharSequence with "60" without converting it to a
        // String.
        assertTrue("coins: " + coins.getText(), AppRun.settle(() -> "60".contentEquals(coins.getText()), 10_000));
    }

    @Test
    public void memberPageShowsTheSubscriptionsOnSale() {
        MemberPageActivity member = AppRun.launch(MemberPageActivity.class, intent(MemberPageActivity.class));
        View cards = member.findViewById(R.id.mTopMemberCardView);
        // Waits until the card view is shown and names the weekly plan; the yearly plan is then
        // checked once.
        assertTrue(AppRun.settle(() -> cards.isShown() && texts(cards).contains("Weekly VIP"), 10_000));
        assertTrue(texts(cards).contains("Yearly VIP"));
        assertTrue(member.findViewById(R.id.scrollChildViewLayout).isShown());
    }

    @Test
    public void profilesMemberCouponLeadsToTheMemberPage() throws Exception {
        bootAsGuest();
        SpData.setCurrencyCode("USD"); // the store currency Play gives, which this machine has no Play store for
        MainActivity main = mainAt(4);
        View root = main.getWindow().getDecorView();
        // the member panel of the profile answer, and its coupon: the member page waits for the tap
        assertTrue(AppRun.settle(() -> shown(root, "Join VIP") != null && shown(root, "Subscribe") != null, 10_000));
        // Nothing has been started before the tap, so the activity awaited next can only come from
        // tapping Subscribe.
        assertNull(shadowOf(main).peekNextStartedActivity());
        tap(root, "Subscribe");
        assertTrue(AppRun.awaitNext(main, 5_000) instanceof MemberPageActivity);
    }

    @Test
    public void searchingAKeywordShowsTheMatchingDrama() {
        RecyclerView list = search("alpha").binding.searchedRecycler.getRecyclerView();
        // Exactly one result is expected for "alpha"; the whole list's text is the failure message
        // below.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(list), texts(list.getChildAt(0)).contains("Revenge of the Alpha Queen"));
    }

    @Test
    public void searchingAKeywordNoDramaHasShowsTheEmptyResult() {
        SearchActivity search = AppRun.launch(SearchActivity.class, intent(SearchActivity.class));
        search.binding.searchEdit.setText("zombie");
        // The search runs by clicking the button on a launched activity, so the status view and
        // adapter can be read afterwards.
        search.binding.search.performClick();
        String empty = search.getString(R.string.str_empty_result);
        assertTrue(AppRun.settle(() -> texts(search.binding.statusView).contains(empty), 10_000));
        // An empty result shows the empty text in the status view, leaves the adapter empty and
        // hides the result list.
        assertEquals(0, search.resultAdapter.getItemCount());
        assertEquals(View.GONE, search.binding.searchedRecycler.getVisibility());
    }
}
