/*
 * Joins a parent and a child name through java.io.File, so the path depends only on those two
 * values; for example, parent /data and child a.txt give /data/a.txt.
 */
package ads.bridge;

import com.google.android.gms.internal.ads.zzgan;
import com.google.android.gms.internal.ads.zzgar;

import java.io.File;

public final class FilePathUtil {
    public static String resolveFilePath(zzgan pathFactory, File parent, String child) {
        return joinPath(parent, child, zzgar.zza);
    }

    public static String joinPath(File parent, String child, zzgar option) {
        return new File(parent, child).getPath();
    }
}
