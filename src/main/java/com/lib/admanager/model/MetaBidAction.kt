/*
 * Two-valued bid choice: take no action, or fill and show.
 */
package com.lib.admanager.model

enum class MetaBidAction {
    NONE,
    FILL_AND_SHOW
}
