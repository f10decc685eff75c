/*
 * Builds ACTION_SEND intents for text or a FileProvider image and sends them through one start
 * helper that first targets the named package and falls back to the system chooser. Text bodies go
 * through withLink so the link appears once. The Pinterest and Reddit variants differ from
 * shareContent only in also setting EXTRA_SUBJECT.
 */
package com.cynonor.goodreels.utils.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Shares text, links and images to a chosen app (by package); when that app is not installed the
 * system chooser opens instead.
 */
public class ShareUtils {

    /** Shares the text (with the link appended when it is not already in it). */
    public static void shareContent(Context context, String content, String packageName, String link) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, withLink(content, link));
        start(context, intent, packageName);
    }

    /** Shares an image file, with the link as its text. */
    public static void shareBitmap(Context context, File file, String packageName, String link) {
        Uri uri;
        try {
            // The authority is the package name plus ".fileprovider" and must match a provider
            // declared by the app; a file outside that provider's paths throws
            // IllegalArgumentException.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (IllegalArgumentException e) {
            // No file provider covers the file: share the link alone.
            shareContent(context, link, packageName, link);
            // The link acts as both text and link, so withLink returns it unchanged.
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_TEXT, link);
        // Grants the receiving app read access to the content URI, which it could not open
        // otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(context, intent, packageName);
    }

    /** Pins the link on Pinterest with the message as its description and the title as its subject. */
    public static void pinterestShare(Context context, String message, String link, String title, String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, withLink(message, link));
        start(context, intent, packageName);
    }

    /** Posts the link on Reddit with the subject as the post title. */
    public static void redditShare(Activity activity, String message, String link, String subject, String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, withLink(message, link));
        start(activity, intent, packageName);
    }

    private static String withLink(String text, String link) {
        // Empty text gives the link alone, or "" when the link is null too.
        if (TextUtils.isEmpty(text)) return link == null ? "" : link;
        if (TextUtils.isEmpty(link) || text.contains(link)) return text;
        // Text "Watch" with link "L" gives "Watch L"; text already containing the link is returned
        // as is.
        return text + " " + link;
    }

    private static void start(Context context, Intent intent, String packageName) {
        if (context == null) return;
        // Starting an activity from a non-Activity context needs NEW_TASK.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!TextUtils.isEmpty(packageName)) {
            try {
                // A copy gets the package, so the original intent stays untargeted for the chooser
                // below.
                context.startActivity(new Intent(intent).setPackage(packageName));
                return;
            } catch (ActivityNotFoundException ignored) {
                // The app is not installed: fall through to the chooser.
            }
        }
        Intent chooser = Intent.createChooser(intent, null);
        // The chooser is a separate intent, so it needs the flag again for non-Activity contexts.
        if (!(context instanceof Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
