/*
 * Tests TimeUtils' once-a-day check, its day difference and its duration formats, as well as the
 * SpUtils preferences in which the day check stores its state. Global's application is set before
 * each test so that SpUtils can reach storage.
 */
package com.cynonor.goodreels.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cynonor.goodreels.config.Global;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TimeUtilsTest {

    @Before
    public void setUp() {
        Global.setApplication(RuntimeEnvironment.getApplication());
    }

    @Test
    public void naturalDayAnswersTrueOncePerDay() {
        // The first call records today under sp.natural.day and answers true; the second finds
        // today already stored and answers false.
        assertTrue(TimeUtils.isNewNaturalDay());
        assertFalse(TimeUtils.isNewNaturalDay());

        // A day recorded yesterday makes today new again.
        SpUtils.getInstance().putString("sp.natural.day",
                TimeUtils.getIDayTime(System.currentTimeMillis() - 24 * 3600 * 1000L));
        // Overwriting the stored day with the day 24 hours earlier makes the next call see a new
        // day again.
        assertTrue(TimeUtils.isNewNaturalDay());
        assertFalse(TimeUtils.isNewNaturalDay());
    }

    @Test
    public void preferencesKeepValuesAndDefaults() {
        SpUtils sp = SpUtils.getInstance();
        // Missing keys answer -1 for ints and an empty string for strings.
        assertEquals(-1, sp.getInt("missing"));
        assertEquals("", sp.getString("missing"));
        sp.putInt("count", 3, true);
        sp.putBoolean("flag", true);
        assertEquals(3, sp.getInt("count"));
        assertTrue(sp.getBoolean("flag"));
        // clear empties the preferences, so the flag falls back to false.
        sp.clear(true);
        assertFalse(sp.getBoolean("flag"));
    }

    @Test
    public void dayDifferenceAndFormats() {
        // From 20240101 to 20240109 is 8 days; a start of "0" gives 0.
        assertEquals(8, TimeUtils.getDaysDiff("20240101", "20240109"));
        assertEquals(0, TimeUtils.getDaysDiff("0", "20240109"));
        // 65 000 ms is 1 minute and 5 seconds, shown as 01:05; 3605 s is 1 h 0 min 5 s;
        // getWaitHours turns 61 into 2, rounding up.
        assertEquals("01:05", TimeUtils.getFormatTimeStr(65_000));
        assertEquals("01:00:05", TimeUtils.getHHmmssBySecond(3605));
        assertEquals(2, TimeUtils.getWaitHours(61));
    }
}
