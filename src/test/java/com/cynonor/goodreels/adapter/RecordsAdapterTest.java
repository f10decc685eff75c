/*
 * Robolectric tests of RecordsAdapter's paging and binding. The constructor's second argument, not
 * the view type, decides which row binding is created: both tests pass view type 0, yet they get
 * coin rows for 1 and bonus rows for 2. The bound binding is read back from the item view's tag.
 */
package com.cynonor.goodreels.adapter;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.databinding.ItemRecordBonusBinding;
import com.cynonor.goodreels.databinding.ItemRecordCoinsBinding;
import com.cynonor.goodreels.model.RecordInfo;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RecordsAdapterTest {

    /**
     * Parsed by Gson from an inline JSON string; JUnit builds a new test instance for each method,
     * so each test gets its own copy.
     */
    private final RecordInfo record = new Gson().fromJson(
            "{\"money\":\"$4.99\",\"coins\":500,\"bonus\":50,\"desc\":\"Top up\",\"ctime\":\"2024-01-01\",\"expireTime\":\"2024-02-01\"}",
            RecordInfo.class);

    @Test
    public void topUpPageShowsCoinRowsAndARefreshReplacesThem() {
        RecordsAdapter adapter = new RecordsAdapter(RuntimeEnvironment.getApplication(), 1);
        // true and then false yields 2 + 1 = 3 rows, so false appends.
        adapter.addItems(Arrays.asList(record, record), true);
        adapter.addItems(Collections.singletonList(record), false);
        assertEquals(3, adapter.getItemCount());

        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        ItemRecordCoinsBinding b = (ItemRecordCoinsBinding) holder.itemView.getTag();
        assertEquals("$4.99", b.recordMoney.getText().toString());
        // The coins value 500 is shown with a leading plus sign, while the money text is copied as
        // given.
        assertEquals("+500", b.recordCoins.getText().toString());

        // Refreshing with true drops the earlier three rows for one.
        adapter.addItems(Collections.singletonList(record), true);
        assertEquals(1, adapter.getItemCount());
    }

    @Test
    public void bonusPageShowsBonusAndExpiry() {
        RecordsAdapter adapter = new RecordsAdapter(RuntimeEnvironment.getApplication(), 2);
        adapter.addItems(Collections.singletonList(record), true);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);
        ItemRecordBonusBinding b = (ItemRecordBonusBinding) holder.itemView.getTag();
        assertEquals("+50", b.recordCoins.getText().toString());
        assertEquals("2024-02-01", b.recordExpierd.getText().toString());
    }
}
