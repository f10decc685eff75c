/*
 * Callback pair for a permissions query: the received response, or a PlaytimeResponseError
 * describing the failure.
 */
package io.privonor.sdk.studio;

// Java, because its response type PlaytimePermissionsResponse is internal to the module, which a
// public Kotlin interface may not expose.
public interface PlaytimePermissionsListener {
    void onReceived(PlaytimePermissionsResponse response);

    void onError(PlaytimeResponseError error);
}
