/*
 * Only two engagement kinds exist, each carrying a lowercase string form.
 */
package io.privonor.sdk.studio

/** The engagement executed for a campaign; [value] is the name sent to the server. */
enum class PlaytimeEngagementType(val value: String) {
    IMPRESSION("impression"),
    CLICK("click")
}
