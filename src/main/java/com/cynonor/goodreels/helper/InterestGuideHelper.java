/*
 * Holds the decision rules and bookkeeping for an interest-selection guide: which config to launch
 * with, whether the guide or the main screen opens, how many selections are still needed, what
 * gets submitted, and whether tags or categories count as a "more" placeholder. Everything is
 * static; the only mutable state is the two volatile route fields plus whatever the Sp26 calls
 * keep. updateRouteConfig fills the route fields, resetRouteConfig clears them, and getRouteConf
 * and getRouteShowState read them back. The track methods turn the current step into a type string
 * and send one flat map of strings to NRTrackLog under the event name "interestGuidePage".
 */
package com.cynonor.goodreels.helper;

import androidx.annotation.Nullable;

import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.BootStrpModel;
import com.cynonor.goodreels.utils.sp.Sp26;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class InterestGuideHelper {
    /**
     * Set only by updateRouteConfig and cleared by resetRouteConfig; it is null whenever
     * routeShowState is false or was never set.
     */
    public static volatile BootStrpModel.InterestGuideConf routeConf;
    /**
     * A boxed value, so null can mean "never set or reset", separate from true or false;
     * shouldLaunchMainDirectlyFromGuide treats only Boolean.FALSE as false.
     */
    public static volatile Boolean routeShowState;

    public static boolean isNewGuideVersion(BootStrpModel.InterestGuideConf conf) {
        return conf != null && conf.getGuideVersion() == 1;
    }

    public static boolean isTwoStepInteraction(BootStrpModel.InterestGuideConf conf) {
        return conf != null && conf.getInteractionType() == 1;
    }

    public static boolean canProceedFromStepOne(List<String> selectedCategoryTagIds) {
        return safeSize(selectedCategoryTagIds) > 0;
    }

    public static int getRemainingCount(int selectedCount) {
        return getRemainingCount(selectedCount, 3);
    }

    /**
     * Returns how many more picks are needed, never negative; with the default minimum of 3, one
     * selection leaves 2 and five leave 0.
     */
    public static int getRemainingCount(int selectedCount, int minSelectCount) {
        if (selectedCount >= minSelectCount) {
            return 0;
        }
        return Math.max(minSelectCount - selectedCount, 0);
    }

    public static boolean canSubmit(int selectedCount) {
        return canSubmit(selectedCount, 3);
    }

    public static boolean canSubmit(int selectedCount, int minSelectCount) {
        return selectedCount >= minSelectCount;
    }

    public static boolean resolveSkippedForSubmit(List<String> categoryTagIds,
                                                  List<String> independentTagIds) {
        return isPureSkip(categoryTagIds, independentTagIds);
    }

    /**
     * A skip submits no tag ids; otherwise it returns a fresh list, so the caller's list is never
     * handed on, and null becomes an empty list.
     */
    public static List<String> resolveSubmitTagIds(boolean skipped, List<String> independentTagIds) {
        return skipped ? new ArrayList<>() : copyList(independentTagIds);
    }

    /**
     * A skip in single-step mode or on step 1 submits no format codes, but a skip on step 2 of a
     * two-step flow still submits a copy of them.
     */
    public static List<String> resolveSubmitFormatCodes(boolean twoStep,
                                                        int currentStep,
                                                        boolean skipped,
                                                        List<String> formatCodes) {
        if (skipped) {
            if (!twoStep || currentStep == 1) {
                return new ArrayList<>();
            }
        }
        return copyList(formatCodes);
    }

    public static boolean shouldUseMoreCategoryFallback(@Nullable Integer moreTagsOfCategory) {
        // Compares the boxed value by unboxing after the null check, so only a non-null value
        // equal to 0 returns true.
        return moreTagsOfCategory != null && moreTagsOfCategory == 0;
    }

    public static String resolveMoreCategoryName(@Nullable String moreCategoryName) {
        if (moreCategoryName == null || moreCategoryName.trim().isEmpty()) {
            return "";
        }
        // The original, untrimmed name is returned; only a null or blank name collapses to "".
        return moreCategoryName;
    }

    public static BootStrpModel.InterestGuideConf resolveInterestGuideConfForLaunch(
            @Nullable BootStrpModel.InterestGuideConf launchConf,
            @Nullable BootStrpModel.InterestGuideConf fallbackConf) {
        // The launch config wins whenever it is non-null, even if the fallback is also present.
        return launchConf != null ? launchConf : fallbackConf;
    }

    public static String resolveCategoryIconUrl(@Nullable BootStrpModel.TagCategoryOption categoryOption) {
        if (categoryOption == null || categoryOption.getIcon() == null) {
            return "";
        }
        return categoryOption.getIcon().trim();
    }

    /**
     * Decides whether a tag is the "more" placeholder by checking its id, then its name. For
     * example, id "0" or "More" matches; name " More… " normalizes to "more" and matches; name "…"
     * normalizes to "" and matches as symbols only.
     */
    public static boolean isSourceMorePlaceholderTag(@Nullable BootStrpModel.TagOption tagOption,
                                                     @Nullable String moreCategoryName) {
        if (tagOption == null) {
            return false;
        }
        String normalizedTagId = normalizeToken(tagOption.getId());
        if (String.valueOf(0).equals(normalizedTagId) || "more".equalsIgnoreCase(normalizedTagId)) {
            return true;
        }

        String tagName = safeTrim(tagOption.getName());
        if (tagName.isEmpty()) {
            return false;
        }

        String normalizedTagName = normalizeToken(tagName);
        if (normalizedTagName.isEmpty()) {
            // The name has text but nothing survives normalization, so it counts as a placeholder
            // only when it consists entirely of separators, punctuation and symbols.
            return isSymbolOnlyName(tagName);
        }

        String normalizedMoreCategoryName = normalizeToken(moreCategoryName);
        // A blank more-category name is never used for matching, so an empty config value cannot
        // make every empty-normalized name match.
        if (!normalizedMoreCategoryName.isEmpty()
                && normalizedTagName.equalsIgnoreCase(normalizedMoreCategoryName)) {
            return true;
        }

        return "more".equalsIgnoreCase(normalizedTagName);
    }

    /**
     * Returns true on the first tag that has a non-blank id, a name that survives normalization,
     * and is not a placeholder; null, blank or symbol-only tags are skipped, not counted.
     */
    public static boolean hasPeerTagExcludingMorePlaceholder(@Nullable List<BootStrpModel.TagOption> tags,
                                                             @Nullable String moreCategoryName) {
        if (tags == null || tags.isEmpty()) {
            return false;
        }

        for (BootStrpModel.TagOption tag : tags) {
            if (tag == null) {
                continue;
            }

            String tagId = safeTrim(tag.getId());
            String tagName = safeTrim(tag.getName());
            if (tagId.isEmpty() || tagName.isEmpty() || normalizeToken(tagName).isEmpty()) {
                continue;
            }

            if (!isSourceMorePlaceholderTag(tag, moreCategoryName)) {
                return true;
            }
        }

        return false;
    }

    public static boolean hasRenderableNonMoreCategory(@Nullable List<BootStrpModel.TagCategoryOption> categories) {
        if (categories == null || categories.isEmpty()) {
            return false;
        }
        for (BootStrpModel.TagCategoryOption item : categories) {
            if (item == null) {
                continue;
            }
            // Categories with a null or 0 id are passed over, so only other categories can make
            // this true, and only if one of their tags has both a non-blank id and a non-blank
            // name.
            if (item.getCategoryId() == null || item.getCategoryId() == 0) {
                continue;
            }
            if (hasRenderableTagOptions(item.getTags())) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasRenderableTagOptions(@Nullable List<BootStrpModel.TagOption> tags) {
        if (tags == null || tags.isEmpty()) {
            return false;
        }
        for (BootStrpModel.TagOption tag : tags) {
            if (tag == null) {
                continue;
            }
            if (!safeTrim(tag.getId()).isEmpty() && !safeTrim(tag.getName()).isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Independent tags count only in two-step mode; for example, two-step with 2 tags and 1 format
     * code gives 3, which meets the default minimum in canSubmit.
     */
    public static int calculateSelectedCount(List<String> independentTagIds, List<String> formatCodes, boolean twoStep) {
        return (twoStep ? safeSize(independentTagIds) : 0) + safeSize(formatCodes);
    }

    // Counts how many items fit when laid out in rows of maxWidthPx, wrapping into at most maxLines rows.
    public static int calculateVisibleCountByLineBudget(List<Integer> itemWidthsPx, int maxWidthPx, int maxLines) {
        // Nothing fits when there is no width or no line budget.
        if (maxWidthPx <= 0 || maxLines <= 0) {
            return 0;
        }

        int visibleCount = 0;
        int currentLine = 1;
        int currentLineWidth = 0;
        List<Integer> safeWidths = itemWidthsPx == null ? Collections.emptyList() : itemWidthsPx;
        for (Integer rawWidth : safeWidths) {
            int itemWidth = rawWidth == null ? 0 : rawWidth;
            // Null or non-positive widths count as 1 px, so every item takes up some space.
            int normalizedWidth = Math.max(itemWidth, 1);
            // The first item on any line is always taken, even if it is wider than maxWidthPx.
            if (currentLineWidth == 0) {
                currentLineWidth = normalizedWidth;
                visibleCount++;
                continue;
            }
            if (currentLineWidth + normalizedWidth <= maxWidthPx) {
                currentLineWidth += normalizedWidth;
                visibleCount++;
                continue;
            }
            currentLine++;
            if (currentLine > maxLines) {
                break;
            }
            currentLineWidth = normalizedWidth;
            visibleCount++;
        }
        return visibleCount;
    }

    public static void trackPageExposure(boolean twoStep, int currentStep) {
        // Exposure events send action "1" at the fixed position "page" with empty format-code and
        // tag-id fields.
        logEvent("1", resolveTrackType(twoStep, currentStep), "page", null, null);
    }

    public static void trackClickAction(boolean twoStep,
                                        int currentStep,
                                        String position,
                                        List<String> formatCodes,
                                        List<String> tagIds) {
        logEvent("2", resolveTrackType(twoStep, currentStep), position, formatCodes, tagIds);
    }

    private static void logEvent(String action,
                                 String type,
                                 String position,
                                 List<String> formatCodes,
                                 List<String> tagIds) {
        NRTrackLog.INSTANCE.logRawEvent("interestGuidePage",
                buildLogParams(action, type, position, formatCodes, tagIds));
    }

    private static HashMap<String, Object> buildLogParams(String action,
                                                          String type,
                                                          String position,
                                                          List<String> formatCodes,
                                                          List<String> tagIds) {
        // Every value is a String: null strings become "", and lists become comma-joined text with
        // no spaces, so ["a","b"] becomes "a,b" and a null or empty list becomes "".
        HashMap<String, Object> params = new HashMap<>();
        params.put("action", safeString(action));
        params.put("type", safeString(type));
        params.put("position", safeString(position));
        params.put("formatCodes", joinList(formatCodes));
        params.put("tagIds", joinList(tagIds));
        return params;
    }

    public static HashMap<String, Object> buildLogParamsForTest(String action,
                                                                String type,
                                                                String position,
                                                                List<String> formatCodes,
                                                                List<String> tagIds) {
        return buildLogParams(action, type, position, formatCodes, tagIds);
    }

    /**
     * Any step other than 1 in two-step mode is reported as "two_step2", including 0 or
     * out-of-range values.
     */
    public static String resolveTrackType(boolean twoStep, int currentStep) {
        if (!twoStep) {
            return "single";
        }
        return currentStep == 1 ? "two_step1" : "two_step2";
    }

    public static boolean shouldLaunchNewInterestGuide(boolean showState,
                                                       @Nullable BootStrpModel.InterestGuideConf conf) {
        // Here the boolean is a plain gate: the guide launches only when it is false and the
        // config's guide version is 1.
        return !showState && isNewGuideVersion(conf);
    }

    public static boolean shouldLaunchMainDirectlyFromGuide(@Nullable Boolean showState,
                                                            boolean interestGuideCompleted,
                                                            boolean pendingRoute) {
        // A null showState never goes straight to main. With Boolean.FALSE it goes straight to
        // main when the guide is completed or no route is pending.
        return Boolean.FALSE.equals(showState) && (interestGuideCompleted || !pendingRoute);
    }

    public static boolean shouldLaunchNewInterestGuide(@Nullable Boolean showState,
                                                       boolean interestGuideCompleted,
                                                       @Nullable BootStrpModel.InterestGuideConf conf) {
        // Passing pendingRoute as false means a Boolean.FALSE showState always short-circuits to
        // main here, so this overload then always returns false.
        return shouldLaunchNewInterestGuide(showState, interestGuideCompleted, false, conf);
    }

    public static boolean shouldLaunchNewInterestGuide(@Nullable Boolean showState,
                                                       boolean interestGuideCompleted,
                                                       boolean pendingRoute,
                                                       @Nullable BootStrpModel.InterestGuideConf conf) {
        // The completion flag is what gates the second check, not showState. For example, with
        // TRUE, not completed, and a version-1 config, the guide launches; with FALSE, not
        // completed, a pending route, and version 1, it also launches.
        return !shouldLaunchMainDirectlyFromGuide(showState, interestGuideCompleted, pendingRoute)
                && shouldLaunchNewInterestGuide(interestGuideCompleted, conf);
    }

    public static boolean isPureSkip(List<String> categoryTagIds, List<String> independentTagIds) {
        return safeSize(categoryTagIds) == 0 && safeSize(independentTagIds) == 0;
    }

    /**
     * routeShowState is written first. When showState is true, conf is passed to Sp26 before the
     * read-back, and whatever Sp26 returns is preferred over conf. When it is false, routeConf
     * becomes null.
     */
    public static void updateRouteConfig(boolean showState,
                                         BootStrpModel.InterestGuideConf conf) {
        routeShowState = showState;
        if (showState) {
            Sp26.cacheFirstInterestGuideConf(conf);
        }
        routeConf = resolveRouteConf(showState, conf,
                showState ? Sp26.getFirstInterestGuideConf() : null);
    }

    public static BootStrpModel.InterestGuideConf getRouteConf() {
        return routeConf;
    }

    public static Boolean getRouteShowState() {
        return routeShowState;
    }

    public static BootStrpModel.InterestGuideConf resolveRouteConf(
            boolean showState,
            BootStrpModel.InterestGuideConf launchConf,
            BootStrpModel.InterestGuideConf cachedConf) {
        if (!showState) {
            return null;
        }
        // A cached config takes priority over the launch config; the launch config is used only
        // when nothing is cached.
        return cachedConf != null ? cachedConf : launchConf;
    }

    public static void resetRouteConfig() {
        routeConf = null;
        routeShowState = null;
    }

    public static void markRoutePending() {
        Sp26.markInterestGuidePending();
    }

    public static boolean hasPendingRoute() {
        return Sp26.hasPendingInterestGuide();
    }

    public static void clearRouteCacheAfterGuideCompleted() {
        Sp26.clearFirstInterestGuideConf();
        Sp26.clearPendingInterestGuide();
    }

    public static void markRouteConfigUnavailable() {
        resetRouteConfig();
    }

    private static boolean isSymbolOnlyName(@Nullable String value) {
        String trimmed = safeTrim(value);
        if (trimmed.isEmpty()) {
            return false;
        }
        return trimmed.matches("^[\\p{Z}\\p{P}\\p{S}]+$");
    }

    /**
     * Strips only the leading and trailing runs of separators, punctuation and symbols, keeping
     * inner ones, so "«More»" becomes "More".
     */
    private static String normalizeMoreTagName(@Nullable String tagName) {
        String trimmed = safeTrim(tagName);
        if (trimmed.isEmpty()) {
            return "";
        }
        return trimmed
                .replaceFirst("^[\\p{Z}\\p{P}\\p{S}]+", "")
                .replaceFirst("[\\p{Z}\\p{P}\\p{S}]+$", "")
                .trim();
    }

    private static String normalizeToken(@Nullable String value) {
        String normalized = normalizeMoreTagName(value);
        if (normalized.isEmpty()) {
            return "";
        }
        // After the edges are stripped, every character that is not a letter or decimal digit is
        // removed and the rest is lowercased, so "Sci-Fi!" becomes "scifi".
        return normalized.replaceAll("[^\\p{L}\\p{Nd}]+", "").toLowerCase();
    }

    private static String safeTrim(@Nullable String value) {
        return value == null ? "" : value.trim();
    }

    private static List<String> copyList(List<String> source) {
        if (source == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(source);
    }

    private static int safeSize(List<String> source) {
        return source == null ? 0 : source.size();
    }

    private static String safeString(String source) {
        return source == null ? "" : source;
    }

    /**
     * Joins with a comma in list order; a null element is appended as the text "null".
     */
    private static String joinList(List<String> source) {
        if (source == null || source.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < source.size(); i++) {
            if (i > 0) {
                builder.append(',');
            }
            builder.append(source.get(i));
        }
        return builder.toString();
    }
}
