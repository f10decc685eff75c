/*
 * Defines the default cache duration, 25 × 60 = 1,500 seconds, which Java code sees on the
 * MetaBidQuoteKt class.
 */
@file:JvmName("MetaBidQuoteKt")

package com.lib.admanager.model

const val DEFAULT_META_CACHE_DURATION_SECONDS = 25 * 60
