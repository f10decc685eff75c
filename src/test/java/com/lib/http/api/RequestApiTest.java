/*
 * Checks under Robolectric that a failing RequestApi call is retried against a backup host. The
 * primary base URL belongs to a BackendServer that was stopped before use, and the only backup
 * host is a running server. HttpGlobal is a process-wide singleton that is configured fluently and
 * applied by refresh(). For that reason, tearDown resets the retry count, the step listener and
 * the backup hosts, so later tests start from a clean state.
 */
package com.lib.http.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.cynonor.goodreels.backend.BackendServer;
import com.google.gson.JsonObject;
import com.lib.http.HttpGlobal;
import com.lib.http.model.BaseEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.HashMap;

import io.reactivex.Observable;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** Retries of RequestApi against the local backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestApiTest {
    /**
     * A one-endpoint Retrofit interface whose query map is sent as the JSON body through the Gson
     * converter added below; RequestApi.createService builds it.
     */
    interface Search {
        @POST("hwycclientreels/book/search1")
        Observable<BaseEntity<JsonObject>> search(@Body HashMap<String, Object> map);
    }

    private BackendServer server;

    @After
    public void tearDown() {
        server.stop();
        HttpGlobal.getInstance().setRetryCount(0).setRetryStepListener(null).setBackupHosts(null);
    }

    @Test
    public void fromTheSecondFailureTheRequestGoesToTheSpareHostAndReportsTheSwitch() throws Exception {
        server = BackendServer.start(0);
        // Starting a second server and stopping it at once gives a base URL whose server is
        // already gone, so every request to it fails.
        BackendServer down = BackendServer.start(0);
        down.stop();
        // The listener overwrites these on each step, so they hold the type and errorUrl of the
        // last step reported.
        String[] reported = new String[2];
        HttpGlobal.getInstance().setRetryCount(2).setBaseUrl(down.baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .setBackupHosts(Collections.singletonList(server.baseUrl()))
                .setRetryStepListener((type, msg, requestId, baseUrl, errorUrl) -> {
                    reported[0] = type;
                    reported[1] = errorUrl;
                }).refresh();
        HashMap<String, Object> query = new HashMap<>();
        query.put("keyword", "twins");
        Object[] result = new Object[1];

        RequestApi api = HttpGlobal.getApi().getRequestApi();
        api.applySchedulers(api.createService(Search.class).search(query))
                .subscribe(entity -> result[0] = entity, error -> result[0] = error);
        // Waits at most 200 passes of 25 ms, about 5 s, and idles the main looper each pass so
        // that anything posted to the main thread can deliver the result.
        for (int i = 0; i < 200 && result[0] == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The cast assumes the call succeeded; if the error handler stored a Throwable, the test
        // fails here with a ClassCastException.
        JsonObject found = ((BaseEntity<JsonObject>) result[0]).getData().getAsJsonObject("resultInfo")
                .getAsJsonArray("records").get(0).getAsJsonObject();
        assertEquals("10003", found.get("bookId").getAsString());
        // With a retry count of 2, the last step reported has type "2" and gives the backup host's
        // URL as its errorUrl.
        assertEquals("2", reported[0]);
        assertEquals(server.baseUrl(), reported[1]);
    }
}
