package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class ClickListenerWrapper extends ValueHolder<View.OnClickListener> implements View.OnClickListener {
    public static int stateSeed;
    public static int stateIndex;
    public static int decodeSeed;
    public static long xorKey;
    public static char decodeMask;
    public ClickListenerWrapper.ClickHandler handler;

    public ClickListenerWrapper(View.OnClickListener wrapped, ClickListenerWrapper.ClickHandler handler) {
        super(wrapped);
        this.handler = handler;
    }

    // Decodes an obfuscated string constant with a keyed pseudo-random stream.
    private static String decodeString (int shift, char maskChar, String seed, String input, String key) {
        char[] dataChars = input != null ? input.toCharArray() : null;
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] rand1 = seed != null ? seed.toCharArray() : null;

        synchronized (ArrayState2.lock) {
            char[] rand = rand1.clone();
            char[] keyCopy = keyChars.clone();
            rand[0] = (char) (rand[0] ^ maskChar);
            keyCopy[2] = (char) (keyCopy[2] + shift);

            int length = dataChars.length;
            char[] result = new char[length];

            for(ArrayState2.index = 0; ArrayState2.index < length; ++ArrayState2.index) {
                int op1 = (ArrayState2.index + 2) % 4;
                int op2 = (ArrayState2.index + 3) % 4;
                ArrayState2.value = (char)((rand[ArrayState2.index % 4] * '\u7fce' + keyCopy[op1]) % '\uffff');
                keyCopy[op2] = (char)((rand[op2] * '\u7fce' + keyCopy[op1]) / '\uffff');
                rand[op2] = ArrayState2.value;
                result[ArrayState2.index] = (char)(dataChars[ArrayState2.index] ^ ArrayState2.value ^ (int)xorKey ^ decodeSeed ^ decodeMask);
            }

            return new String(result);
        }
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        stateIndex = (stateSeed + 103) % 128;
        if(stateIndex % 2 != 0) {
            try {
                this.handler.handleClick(this, view);
                int c = 15/0;
            } catch (Throwable error) {
                ErrorReporter2.report(
                        (decodeString(ViewConfiguration.getScrollBarFadeDuration() >> 16, (char)( 1 + TextUtils.lastIndexOf("", '0')), "", "", "\u0000\u0000\u0000\u0000").intern()),
                              decodeString(TextUtils.getCapsMode("", 0, 0), (char)(-16748787 - Color.rgb(0,0, 0)), "", "", "\u0000\u0000\u0000\u0000").intern(),
                        error,
                        false
                );
            }
        } else {
            try {
                this.handler.handleClick(this, view);
            } catch (Throwable error) {
                ErrorReporter2.report(
                        (decodeString(ViewConfiguration.getScrollBarFadeDuration() >> 16, (char)( 1 + TextUtils.lastIndexOf("", '0')), "", "", "\u0000\u0000\u0000\u0000").intern()),
                        decodeString(TextUtils.getCapsMode("", 0, 0), (char)(-16748787 - Color.rgb(0,0, 0)), "", "", "\u0000\u0000\u0000\u0000").intern(),
                        error,
                        false
                );
            }
        }

        if(this.getValue() != null) {
            stateIndex = (stateSeed + 71) % 128;
            this.getValue().onClick(view);
            stateIndex = (stateSeed + 3) % 128;
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    static {
        decodeSeed = -1214788315;
        stateSeed = 1;
        stateIndex = 0;
    }

    public interface ClickHandler {
        void handleClick(ClickListenerWrapper wrapper, View view);
    }
}
