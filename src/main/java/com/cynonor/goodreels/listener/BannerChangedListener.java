/*
 * Its only method is a default no-op, so an implementer need not override it.
 */
package com.cynonor.goodreels.listener;

/**
 * Told when the store banner shows another slide: its position, image and (optional) colour.
 */
public interface BannerChangedListener {
    default void onBannerChanged(int position, String image, String color) {
    }
}
