/*
 * Lists the events that may fill a quote; MetaBidPolicy allows SCENE_ENTER only in a scene and
 * CLICK only outside one.
 */
package com.lib.admanager.model

enum class MetaBidTrigger {
    SCENE_ENTER,
    CLICK
}
