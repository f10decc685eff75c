/*
 * Single callback invoked when a vip dialog is closed.
 */
package com.cynonor.goodreels.listener.member;

public interface VipDialogCloseListener {
    void close();
}
