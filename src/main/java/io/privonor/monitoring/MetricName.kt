/*
 * Enumerates the timed SDK calls, each carrying the string reported as its metric. Renaming a
 * constant leaves reports unchanged, while editing a string changes the reported name.
 */
package io.privonor.monitoring

/**
 * The SDK calls whose duration and outcome are reported; [metric] is the name sent to the server.
 */
enum class MetricName(val metric: String) {
    PLAYTIME_GET_INSTALLED_CAMPAIGNS("playtime_get_installed_campaigns"),
    PLAYTIME_GET_CAMPAIGNS("playtime_get_campaigns"),
    PLAYTIME_GET_CAMPAIGNS_WITH_TOKENS("playtime_get_campaigns_with_tokens"),
    PLAYTIME_OPEN_INSTALLED_CAMPAIGN("playtime_open_installed_campaign"),
    PLAYTIME_SHOW_INSTALLED_APPS("playtime_show_installed_apps"),
    PLAYTIME_SHOW_APP_DETAILS("playtime_show_app_details"),
    PLAYTIME_OPEN_CHATBOT("playtime_open_chatbot"),
    PLAYTIME_OPEN_IN_STORE("playtime_open_in_store")
}
