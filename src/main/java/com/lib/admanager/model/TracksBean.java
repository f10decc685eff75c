package com.lib.admanager.model;

/**
 * The tracking bean as the ad library and the screens that import it from here name it: the
 * app's own com.cynonor.goodreels.model.TracksBean, so one value passes between both.
 */
public class TracksBean extends com.cynonor.goodreels.model.TracksBean {
}
