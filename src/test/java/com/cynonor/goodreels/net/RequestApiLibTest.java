/*
 * Sends requests through RequestApiLib's Retrofit stack to a BackendServer started on a free port
 * for each test, and checks what reaches a BaseObserver's success or error callback. setUp points
 * Global.baseHost at the server and rebuilds HttpGlobal with retries off; tearDown stops the
 * server and restores defaultHost. The observer stores its result in the data or errorCode field,
 * and awaitAnswer polls those fields while draining the main looper, where the answer is
 * delivered.
 */
package com.cynonor.goodreels.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.cynonor.goodreels.backend.BackendServer;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.model.ForYouModel;
import com.cynonor.goodreels.model.RecordsBean;
import com.cynonor.goodreels.model.SearchResultModel;
import com.cynonor.goodreels.model.ShelfAdded;
import com.google.gson.Gson;
import com.lib.http.HttpGlobal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Requests made through RequestApiLib against the local stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestApiLibTest {
    /**
     * Static, so the converter and call-adapter factories are added to the HttpGlobal singleton
     * only once rather than on every setUp.
     */
    private static boolean configured;
    private BackendServer server;
    /**
     * Set by the observer, data on success and errorCode on failure. A fresh test instance starts
     * with both null, which awaitAnswer reads as "no answer yet".
     */
    private Object data;
    private Integer errorCode;

    @Before
    public void setUp() throws Exception {
        Global.setApplication(RuntimeEnvironment.getApplication());
        // Port 0 lets the server pick a free port, and baseUrl then carries that port.
        server = BackendServer.start(0);
        Global.baseHost = server.baseUrl();
        if (!configured) {
            configured = true;
            HttpGlobal.getInstance()
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        }
        // With setRetryCount(0) a failed request reports at once, and refresh rebuilds the client
        // so that the new base URL takes effect.
        HttpGlobal.getInstance().setRetryCount(0).setBaseUrl(Global.getBaseURL()).refresh();
    }

    @After
    public void tearDown() {
        server.stop();
        // Restores the shared host so that later code does not aim at a stopped server.
        Global.baseHost = Global.defaultHost;
    }

    private <T> BaseObserver<T> observer() {
        return new BaseObserver<T>() {
            @Override
            protected void onNetSuccess(T value) {
                data = value;
            }

            @Override
            protected void onNetError(int code, String message) {
                errorCode = code;
            }
        };
    }

    private void awaitAnswer() throws InterruptedException {
        // Waits at most 200 × 25 ms, about 5 s, and idles the main looper on each turn so that
        // callbacks posted there can run.
        for (int i = 0; i < 200 && data == null && errorCode == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void searchReachesTheStandInAndDecodesTheMatches() throws Exception {
        // Only drama 10002 matches "alpha" in the backend's catalogue.
        RequestApiLib.getInstance().searchBooks("alpha", null, "1", "20", observer());
        awaitAnswer();

        List<RecordsBean> records = ((SearchResultModel) data).getResultInfo().getRecords();
        assertEquals(1, records.size());
        assertEquals("10002", records.get(0).bookId);
    }

    @Test
    public void shortsFeedDecodesBookAndPlayableFirstEpisode() throws Exception {
        RequestApiLib.getInstance().getForYou(Collections.emptyList(), Collections.emptyList(), false, observer());
        awaitAnswer();

        ForYouModel.Recomment first = ((ForYouModel) data).list.get(0);
        assertEquals("10002", first.book.bookId);
        assertEquals(Long.valueOf(1000201), first.chapter.id);
        assertEquals(Long.valueOf(1000202), first.nextChapter.id);
        // The chapter's cdn URL is built on the server's own base URL rather than defaultHost.
        assertEquals(server.baseUrl() + "videos/1000201.m3u8", first.chapter.cdn);
    }

    @Test
    public void errorEnvelopeReachesOnNetError() throws Exception {
        // An unknown book makes the backend answer with an error envelope, and its code of 404 is
        // passed to onNetError.
        RequestApiLib.getInstance().addBookToShelf("no-such-book", this.<ShelfAdded>observer());
        awaitAnswer();

        assertEquals(Integer.valueOf(404), errorCode);
    }

    @Test
    public void refusedConnectionReachesOnNetErrorAsIoFailure() throws Exception {
        // The server is stopped first, so the connection is refused; the failure arrives as code
        // -3 and data stays null.
        server.stop();
        RequestApiLib.getInstance().searchBooks("alpha", null, "1", "20", observer());
        awaitAnswer();

        assertEquals(Integer.valueOf(-3), errorCode);
        assertNull(data);
    }
}
