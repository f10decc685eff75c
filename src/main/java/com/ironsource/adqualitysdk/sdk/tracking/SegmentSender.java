package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;

import org.json.JSONException;
import org.json.JSONObject;

public final class SegmentSender {
    public static char gridSize = '\u0004';
    public static int counter;
    public static int seed = 1;
    public static char[] table = {};
    public final ActivityTracker activityTracker;

    public SegmentSender(ActivityTracker activityTracker) {
        this.activityTracker = activityTracker;
    }

    // Decodes an obfuscated literal two characters at a time through a square lookup grid.
    private static String decode(byte shift, String encoded, int length) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (DigraphState.lock) {
            char[] grid = table;
            char size = gridSize;
            char[] decoded = new char[length];
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (chars[length] - shift);
            }
            if (length > 1) {
                DigraphState.index = 0;
                while (DigraphState.index < length) {
                    DigraphState.first = chars[DigraphState.index];
                    DigraphState.second = chars[DigraphState.index + 1];
                    if (DigraphState.first == DigraphState.second) {
                        decoded[DigraphState.index] = (char) (DigraphState.first - shift);
                        decoded[DigraphState.index + 1] = (char) (DigraphState.second - shift);
                    } else {
                        DigraphState.firstRow = DigraphState.first / size;
                        DigraphState.firstColumn = DigraphState.first % size;
                        DigraphState.secondRow = DigraphState.second / size;
                        DigraphState.secondColumn = DigraphState.second % size;
                        if (DigraphState.firstColumn == DigraphState.secondColumn) {
                            DigraphState.firstRow = (DigraphState.firstRow + size - 1) % size;
                            DigraphState.secondRow = (DigraphState.secondRow + size - 1) % size;
                            int firstIndex = DigraphState.firstRow * size + DigraphState.firstColumn;
                            int secondIndex = DigraphState.secondRow * size + DigraphState.secondColumn;
                            int position = DigraphState.index;
                            decoded[position] = grid[firstIndex];
                            decoded[position + 1] = grid[secondIndex];
                        } else if (DigraphState.firstRow == DigraphState.secondRow) {
                            DigraphState.firstColumn = (DigraphState.firstColumn + size - 1) % size;
                            DigraphState.secondColumn = (DigraphState.secondColumn + size - 1) % size;
                            int firstIndex = DigraphState.firstRow * size + DigraphState.firstColumn;
                            int secondIndex = DigraphState.secondRow * size + DigraphState.secondColumn;
                            int position = DigraphState.index;
                            decoded[position] = grid[firstIndex];
                            decoded[position + 1] = grid[secondIndex];
                        } else {
                            int firstIndex = DigraphState.firstRow * size + DigraphState.secondColumn;
                            int secondIndex = DigraphState.secondRow * size + DigraphState.firstColumn;
                            int position = DigraphState.index;
                            decoded[position] = grid[firstIndex];
                            decoded[position + 1] = grid[secondIndex];
                        }
                    }
                    DigraphState.index += 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }

    private static JSONObject toJson(ISAdQualitySegment segment) {
        JSONObject json = new JSONObject(segment.getCustomData());
        try {
            if (!TextUtils.isEmpty(segment.getName())) {
                int next = seed + 47;
                counter = next % 128;
                json.put(next % 2 != 0
                        ? decode((byte) (116 >> ExpandableListView.getPackedPositionChild(0L)), "",
                        Drawable.resolveOpacity(0, 0) * 3).intern()
                        : decode((byte) (ExpandableListView.getPackedPositionChild(0L) + 48), "",
                        4 - Drawable.resolveOpacity(0, 0)).intern(), segment.getName());
            }
            if (segment.getAge() != -1) {
                json.put(decode((byte) (TextUtils.lastIndexOf("", '0') + 50), "",
                        AndroidCharacter.getMirror('0') - 44).intern(), segment.getAge());
            }
            if (!TextUtils.isEmpty(segment.getGender())) {
                json.put(decode((byte) (63 - TextUtils.lastIndexOf("", '0', 0)), "",
                        4 - KeyEvent.getDeadChar(0, 0)).intern(), segment.getGender());
            }
            if (segment.getLevel() != -1) {
                seed = (counter + 21) % 128;
                json.put(decode((byte) (119 - (ViewConfiguration.getFadingEdgeLength() >> 16)), "",
                        4 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern(), segment.getLevel());
            }
            if (segment.getIsPaying() != null) {
                json.put(decode((byte) (113 - TextUtils.lastIndexOf("", '0', 0)), "",
                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 4).intern(), segment.getIsPaying().get());
            }
            if (segment.getInAppPurchasesTotal() != -1.0) {
                json.put(decode((byte) ((byte) KeyEvent.getModifierMetaStateMask() + 34), "",
                        Color.alpha(0) + 5).intern(), segment.getInAppPurchasesTotal());
            }
            if (segment.getUserCreationDate() != 0L) {
                counter = (seed + 19) % 128;
                float minVolume = AudioTrack.getMinVolume();
                json.put(decode((byte) (123 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)), "",
                        TextUtils.getTrimmedLength("") + 4).intern(), segment.getUserCreationDate());
            }
        } catch (JSONException e) {
            // Fields written before the failure are kept.
        }
        return json;
    }

    public final void send(ISAdQualitySegment segment) {
        int next = seed + 113;
        counter = next % 128;
        ActivityTracker tracker;
        byte shift;
        int length;
        if (next % 2 != 0) {
            tracker = this.activityTracker;
            float distance = PointF.length(2.0F, 0.0F);
            shift = (byte) (100 >>> (distance > 1.0F ? 1 : distance == 1.0F ? 0 : -1));
            length = 83 >>> View.MeasureSpec.makeMeasureSpec(1, 1);
        } else {
            tracker = this.activityTracker;
            float distance = PointF.length(0.0F, 0.0F);
            shift = (byte) (34 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1));
            length = 11 - View.MeasureSpec.makeMeasureSpec(0, 0);
        }
        tracker.track(decode(shift, "", length).intern(), toJson(segment));
    }
}
