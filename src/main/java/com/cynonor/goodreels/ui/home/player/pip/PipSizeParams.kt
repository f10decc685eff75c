package com.cynonor.goodreels.ui.home.player.pip

import android.graphics.Rect

/** The player view's area on screen, which picture-in-picture animates from. */
class PipSizeParams(val sourceRectHint: Rect?)
