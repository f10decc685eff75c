package ads.bidding;

import android.content.Context;

public final class ScopedPrefsStore {

    // Appended to every key so stored values are tied to the device manufacturer and model.
    public static final String devicePrefix =
            android.os.Build.MANUFACTURER + android.os.Build.MODEL;

    /**
     * Reads and writes add the same suffix, so a value is found again only under the same
     * manufacturer and model.
     */
    public String readScoped(Context context, String key) {
        return PrefsHelper.readString(context, key + devicePrefix);
    }

    public void writeScoped(Context context, String key, String value) {
        PrefsHelper.writeString(context, key + devicePrefix, value);
    }
}
