/*
 * Builds a MediaSessionManager.RemoteUserInfo from a package name, process id and user id, in that
 * order.
 */
package app.media2;

import android.media.session.MediaSessionManager;

/**
 * Holder for media session helpers.
 */
public final class RemoteUserInfos {
    public static MediaSessionManager.RemoteUserInfo remoteUserInfo(String packageName, int pid, int uid) {
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }
}
