/*
 * Runs HomeStoreViewModel.loadStoreNav against a BackendServer on a free port and reads the tabs
 * it posts to LiveData. setUp adds the Gson converter and the RxJava2 call adapter to HttpGlobal,
 * then refreshes it with the server's URL and no retries. tearDown stops the server.
 */
package com.cynonor.goodreels.viewmodels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.cynonor.goodreels.backend.BackendServer;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.model.StoreNavModel;
import com.google.gson.Gson;
import com.lib.http.HttpGlobal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The store screen's tabs: HomeStoreViewModel loads them from the stand-in backend into its LiveData. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeStoreViewModelTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        Global.setApplication(RuntimeEnvironment.getApplication());
        server = BackendServer.start(0);
        HttpGlobal.getInstance()
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        HttpGlobal.getInstance().setRetryCount(0).setBaseUrl(server.baseUrl()).refresh();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loadStoreNavPostsTheChannelsAsTabs() throws Exception {
        HomeStoreViewModel viewModel = new HomeStoreViewModel(RuntimeEnvironment.getApplication());

        viewModel.loadStoreNav();
        // The error state stays null until the load finishes and is then set either way, so it
        // serves as the done signal. The loop waits at most 200 × 25 ms and idles the main looper
        // so that posted values land.
        for (int i = 0; i < 200 && viewModel.getErrorState().getValue() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // A false error state means the nav model was posted; the backend offers three channels,
        // with Romance second.
        assertFalse(viewModel.getErrorState().getValue());
        StoreNavModel nav = viewModel.getStoreNavModel().getValue();
        assertEquals(3, nav.getNavList().size());
        assertEquals("Romance", nav.getNavList().get(1).getTitle());
    }
}
