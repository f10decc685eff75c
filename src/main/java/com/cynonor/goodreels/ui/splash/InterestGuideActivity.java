/*
 * Runs a first-launch interest picker in which the user chooses content formats and tags before
 * the main screen opens. initData reads the guide configuration from the launching intent and
 * hands off to a legacy guide when the helper rejects it. Otherwise it builds format views (cards
 * in two-step mode, chips in single-step mode) and tag sections. Every click toggles one of two
 * insertion-ordered selection sets, and refreshStepUi and refreshSubmitButton re-derive
 * visibility, header, title and the submit button's progress level from those sets and the current
 * step. Submitting or skipping sends the resolved selections through the view model, marks the app
 * initialized and opens the main screen. Emoji and press animations are tracked in lists so
 * clearPendingAnimations can cancel them before leaving.
 */
package com.cynonor.goodreels.ui.splash;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.databinding.ActivityInterestGuideBinding;
import com.cynonor.goodreels.helper.InterestGuideHelper;
import com.cynonor.goodreels.helper.PushGuideHelper;
import com.cynonor.goodreels.inner.InitBookManager;
import com.cynonor.goodreels.model.BootStrpModel;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.utils.ImageLoaderUtils;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.view.FlowLayout;
import com.cynonor.goodreels.view.toast.ToastAlone;
import com.cynonor.goodreels.viewmodels.GuideViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

public class InterestGuideActivity extends BaseActivity<ActivityInterestGuideBinding, GuideViewModel> {
    /**
     * Intent key for the serializable guide configuration; initData accepts the extra only when it
     * is an InterestGuideConf instance.
     */
    private static final String EXTRA_INTEREST_GUIDE_CONF = "extra_interest_guide_conf";
    /**
     * pickRandomEmoji draws uniformly from this array, and showFloatingEmojis spawns six of these
     * per new selection.
     */
    public static final String[] EMOJIS = {"🥰", "😍", "❤️", "💕", "💖", "🥳"};
    /**
     * Format codes in click order with no duplicates; toggleSelection adds or removes a code, and
     * helpers always receive fresh ArrayList copies rather than the set itself.
     */
    public final LinkedHashSet<String> selectedFormatCodes = new LinkedHashSet<>();
    /**
     * Selected tag ids, shared by the flat flow and every category section, so a tag id shown in
     * two places is checked in both when the views are rebuilt.
     */
    public final LinkedHashSet<String> selectedTagIds = new LinkedHashSet<>();
    /**
     * Delayed emoji-spawn runnables posted on contentRoot; each removes itself when it runs, and
     * clearPendingAnimations removes the callbacks of those still waiting.
     */
    public final List<Runnable> pendingRunnables = new ArrayList<>();
    /**
     * Emoji views currently attached and animating; an entry leaves the list when its fade ends or
     * when clearPendingAnimations removes it early.
     */
    public final List<TextView> floatingTexts = new ArrayList<>();
    /**
     * The single animator driving the submit button's progress level; cancelProgressAnimator
     * cancels and nulls it before a new one starts, so two animators never write the level at
     * once.
     */
    public ValueAnimator submitAnimator;
    /**
     * Container on which the last emoji batch was posted; removeCallbacks must be called on that
     * same view, and it is nulled once cleared.
     */
    public ViewGroup contentRoot;
    /**
     * Current step, 1 or 2; it moves to 2 only through the submit button in two-step mode and back
     * to 1 through the back arrow or back press.
     */
    public int step = 1;
    /**
     * Stays null when the intent has no matching extra; the render methods dereference it
     * directly.
     */
    public BootStrpModel.InterestGuideConf interestGuideConf;
    /**
     * Decided once in initData and never changed afterwards, so the views built by the render
     * methods always match it.
     */
    public boolean twoStepInteraction;
    /**
     * Latest top system inset in pixels, kept so updateTitleLayout can add it on step changes and
     * not only when the insets change.
     */
    public int topInset;

    @Override
    public int getLayoutId() {
        return R.layout.activity_interest_guide;
    }

    @Override
    public int getVariableId() {
        return 11;
    }

    @Override
    public GuideViewModel createViewModel() {
        return obtainViewModel(GuideViewModel.class);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        InitBookManager.innerBookData();
        PushGuideHelper.INSTANCE.requestNotifyPermission(this, "first");

        // The instanceof check guards the cast; a missing intent or an extra of another type
        // leaves the configuration null and lets the helper decide.
        if (getIntent() != null && getIntent().getSerializableExtra(EXTRA_INTEREST_GUIDE_CONF) instanceof BootStrpModel.InterestGuideConf) {
            interestGuideConf = (BootStrpModel.InterestGuideConf) getIntent().getSerializableExtra(EXTRA_INTEREST_GUIDE_CONF);
        }

        // Returns before anything is rendered, so none of the render methods run when the legacy
        // guide is launched.
        if (!InterestGuideHelper.isNewGuideVersion(interestGuideConf)) {
            JumpPageUtils.launchLegacyGuide(this);
            return;
        }

        // The mode must be set before renderFormats, which uses it to choose between format cards
        // and chips; refreshStepUi runs last because it only toggles and styles views that already
        // exist.
        twoStepInteraction = InterestGuideHelper.isTwoStepInteraction(interestGuideConf);
        renderFormats();
        renderTagSections();
        refreshStepUi();
    }

    @Override
    public void initListener() {
        binding.tvSkip.setOnClickListener(this::onSkipClicked);
        binding.ivBack.setOnClickListener(this::onBackClicked);
        binding.tvSubmit.setOnClickListener(this::onSubmitClicked);
    }

    /**
     * The root takes the bottom inset as padding, while the top bar margin becomes 11dp plus the
     * top inset; the title group follows through updateTitleLayout.
     */
    @Override
    public void onInsetsChanged(int top, int bottom) {
        super.onInsetsChanged(top, bottom);
        // Insets can arrive before the binding exists, and every step below dereferences it.
        if (binding == null) {
            return;
        }
        topInset = top;
        binding.getRoot().setPadding(0, 0, 0, bottom);
        setTopMargin(binding.layoutTopBar, dp(11) + top);
        updateTitleLayout();
    }

    @Override
    public void onEvent(BusEvent busEvent) {
    }

    /**
     * Tracks and submits with skipped set to true; the tracked lists come from the same helper
     * calls that submitSelections repeats with identical inputs, so the event and the submission
     * agree.
     */
    @SensorsDataInstrumented
    private void onSkipClicked(View v) {
        trackClickAction("skip",
                InterestGuideHelper.resolveSubmitFormatCodes(twoStepInteraction,
                        step,
                        true,
                        new ArrayList<String>(selectedFormatCodes)),
                InterestGuideHelper.resolveSubmitTagIds(true, new ArrayList<String>(selectedTagIds)));
        submitSelections(true);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onBackClicked(View v) {
        // Only step two of the two-step flow has somewhere to go back to; in every other state the
        // click is tracked and nothing else happens.
        if (twoStepInteraction && step == 2) {
            step = 1;
            refreshStepUi();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Three outcomes, each tracking the click before returning. Step one of the two-step flow
     * advances without validation, since updateStepOneSubmitState already disables the button when
     * no format allows proceeding. Too few selections show a toast. Otherwise the selection is
     * tracked and submitted.
     */
    @SensorsDataInstrumented
    private void onSubmitClicked(View v) {
        if (twoStepInteraction && step == 1) {
            step = 2;
            refreshStepUi();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // refreshSubmitButton leaves the button enabled even below the threshold, so this check is
        // what blocks an incomplete submit and explains why.
        if (!canSubmitSelection()) {
            ToastAlone.showShort(R.string.str_interest_guide_pick_at_least_three);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        trackClickAction("submit", new ArrayList<String>(selectedFormatCodes), new ArrayList<String>(selectedTagIds));
        submitSelections(false);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void renderFormats() {
        // Both format containers are cleared first so a repeated render does not stack duplicate
        // views; null options are skipped and an empty list leaves both containers empty.
        binding.layoutFormatCardContainer.removeAllViews();
        binding.flowFormats.clearViews();

        List<BootStrpModel.FormatOption> formats = interestGuideConf.getFormats();
        if (ListUtils.isEmpty(formats)) {
            return;
        }

        for (BootStrpModel.FormatOption option : formats) {
            if (option == null) {
                continue;
            }
            if (twoStepInteraction) {
                addFormatCard(option);
            } else {
                addFormatChip(option);
            }
        }
    }

    public final void renderTagSections() {
        // Categories take priority; the top-level flat tag list is used only when the
        // configuration has no categories at all.
        List<BootStrpModel.TagCategoryOption> categories = interestGuideConf.getTagCategories();
        if (!ListUtils.isEmpty(categories)) {
            renderCategories(categories);
            return;
        }
        renderFlatTags(interestGuideConf.getTags());
    }

    public final void renderCategories(List<BootStrpModel.TagCategoryOption> categories) {
        // The category container is shown before building because buildCategorySections may itself
        // fall back to renderFlatTags, which hides this container again and shows the flat flow
        // instead.
        binding.flowTags.clearViews();
        binding.flowTags.setVisibility(View.GONE);
        binding.layoutTagCategoryContainer.removeAllViews();
        binding.layoutTagCategoryContainer.setVisibility(View.VISIBLE);

        List<TagSection> sections = buildCategorySections(categories);
        for (int i = 0; i < sections.size(); i++) {
            // Every section after the first gets a 16dp top margin; createSectionView returns null
            // for sections without tags, and those are not added.
            View sectionView = createSectionView(sections.get(i), i > 0);
            if (sectionView != null) {
                binding.layoutTagCategoryContainer.addView(sectionView);
            }
        }
    }

    public final void renderFlatTags(List<BootStrpModel.TagOption> tags) {
        binding.layoutTagCategoryContainer.removeAllViews();
        binding.layoutTagCategoryContainer.setVisibility(View.GONE);
        binding.flowTags.clearViews();
        binding.flowTags.setVisibility(View.VISIBLE);

        // Tags without an id or a name are dropped before any chip is built.
        List<BootStrpModel.TagOption> validTags = filterValidTags(tags);
        if (ListUtils.isEmpty(validTags)) {
            return;
        }

        // The localized "more" title lets the helper recognise a placeholder tag that would
        // otherwise appear as a chip among the real tags.
        String sourceMorePlaceholderTitle = getString(R.string.str_interest_guide_more);
        for (BootStrpModel.TagOption tag : validTags) {
            if (InterestGuideHelper.isSourceMorePlaceholderTag(tag, sourceMorePlaceholderTitle)) {
                continue;
            }
            final String tagId = tag.getId();
            // Each chip starts from the current selection set, so re-rendering keeps checked tags
            // checked.
            TextView chip = createTagChip(tagName(tag), selectedTagIds.contains(tagId));
            chip.setOnClickListener(v -> onFlowTagClicked(chip, tagId, v));
            binding.flowTags.addView(chip);
        }
    }

    /**
     * Builds one section per usable category, trimmed to what fits in two lines, and collects the
     * trimmed-off tags. Those overflow tags are merged with the "more" bucket into a final section
     * appended last. For example, a category with ten valid tags whose first six fit keeps six
     * chips, and the remaining four join the "more" section. May switch the screen to the flat
     * layout as a side effect.
     */
    public final List<TagSection> buildCategorySections(List<BootStrpModel.TagCategoryOption> categories) {
        List<TagSection> sections = new ArrayList<>();
        if (ListUtils.isEmpty(categories)) {
            return sections;
        }

        boolean hasRenderableNonMoreCategory = InterestGuideHelper.hasRenderableNonMoreCategory(categories);
        List<BootStrpModel.TagOption> overflowTags = new ArrayList<>();
        TagSection moreSection = null;
        boolean useFlatFallback = false;

        for (BootStrpModel.TagCategoryOption category : categories) {
            // Categories that are null, have no id or have no tags are ignored entirely.
            if (category == null || category.getCategoryId() == null || ListUtils.isEmpty(category.getTags())) {
                continue;
            }

            // Category id 0 is the "more" bucket
            if (category.getCategoryId() == 0) {
                // The bucket is not trimmed by the line budget; its tags are only filtered in
                // createCategorySection. If several categories have id 0, the last one wins.
                moreSection = createCategorySection(category, category.getTags());
                continue;
            }

            // computeVisibleTagCount skips tags without names, which this filter has already
            // removed, so its count lines up with indices into this list.
            List<BootStrpModel.TagOption> visibleTags = filterValidTags(category.getTags());
            if (ListUtils.isEmpty(visibleTags)) {
                continue;
            }

            // Tags that do not fit into the line budget move to the "more" section
            int visibleCount = Math.max(Math.min(computeVisibleTagCount(visibleTags), visibleTags.size()), 0);
            // subList is only a view of visibleTags, so it is copied before being stored in the
            // section.
            List<BootStrpModel.TagOption> sectionTags = new ArrayList<>(visibleTags.subList(0, visibleCount));
            if (visibleCount < visibleTags.size()) {
                overflowTags.addAll(visibleTags.subList(visibleCount, visibleTags.size()));
            }
            if (!sectionTags.isEmpty()) {
                sections.add(createCategorySection(category, sectionTags));
            }
        }

        // The configuration-level bucket is consulted only when no id-0 category appeared among
        // the categories.
        if (moreSection == null && interestGuideConf != null && interestGuideConf.getMoreBucket() != null) {
            moreSection = createCategorySection(interestGuideConf.getMoreBucket(), interestGuideConf.getMoreBucket().getTags());
        }

        TagSection finalMoreSection = createMoreSection(moreSection, overflowTags);
        if (finalMoreSection != null && !ListUtils.isEmpty(finalMoreSection.tags)) {
            // With at least one renderable regular category the "more" section goes last;
            // otherwise its merged tags are shown as the flat flow, and the fallback flag prevents
            // a second flat render below.
            if (hasRenderableNonMoreCategory) {
                sections.add(finalMoreSection);
            } else {
                renderFlatTags(finalMoreSection.tags);
                useFlatFallback = true;
            }
        }

        // When nothing could be built and no fallback ran, the top-level tag list is rendered flat
        // so the screen is never left without tags.
        if (sections.isEmpty() && !useFlatFallback) {
            renderFlatTags(interestGuideConf.getTags());
        }

        return sections;
    }

    /**
     * Returns null for a null category; the tags are refiltered but not de-duplicated here, and
     * the icon URL comes from the helper rather than the raw category.
     */
    public final TagSection createCategorySection(BootStrpModel.TagCategoryOption category, List<BootStrpModel.TagOption> tags) {
        if (category == null) {
            return null;
        }
        TagSection section = new TagSection();
        section.categoryId = category.getCategoryId();
        section.categoryName = category.getCategoryName();
        section.iconUrl = InterestGuideHelper.resolveCategoryIconUrl(category);
        section.tags = filterValidTags(tags);
        return section;
    }

    /**
     * Merges the source bucket's tags first and the overflow tags after, keeping the first
     * occurrence of each id: source [a, b] with overflow [b, c] yields [a, b, c]. Returns null
     * when nothing is left or when the helper finds no tag other than the localized "more"
     * placeholder.
     */
    public final TagSection createMoreSection(TagSection sourceMoreSection, List<BootStrpModel.TagOption> overflowTags) {
        List<BootStrpModel.TagOption> mergedTags = new ArrayList<>();
        LinkedHashSet<String> seenIds = new LinkedHashSet<>();
        String moreName = getString(R.string.str_interest_guide_more);
        List<BootStrpModel.TagOption> sourceTags = sourceMoreSection == null ? Collections.<BootStrpModel.TagOption>emptyList() : sourceMoreSection.tags;

        for (BootStrpModel.TagOption tag : sourceTags) {
            if (tag == null || TextUtils.isEmpty(tag.getId()) || !seenIds.add(tag.getId())) {
                continue;
            }
            mergedTags.add(tag);
        }

        for (BootStrpModel.TagOption tag : overflowTags) {
            if (tag == null || TextUtils.isEmpty(tag.getId()) || !seenIds.add(tag.getId())) {
                continue;
            }
            mergedTags.add(tag);
        }

        if (mergedTags.isEmpty()) {
            return null;
        }
        if (!InterestGuideHelper.hasPeerTagExcludingMorePlaceholder(mergedTags, moreName)) {
            return null;
        }

        TagSection section = new TagSection();
        section.categoryId = 0;
        // The source bucket's name and icon are kept only when the helper resolves its name to
        // something non-empty; otherwise the localized "more" title is used, and the empty icon
        // URL makes loadCategoryIcon show its fallback drawable.
        if (sourceMoreSection != null && !TextUtils.isEmpty(InterestGuideHelper.resolveMoreCategoryName(sourceMoreSection.categoryName))) {
            section.categoryName = sourceMoreSection.categoryName;
            section.iconUrl = sourceMoreSection.iconUrl;
        } else {
            section.categoryName = moreName;
            section.iconUrl = "";
        }
        section.tags = mergedTags;
        return section;
    }

    /**
     * In two-step mode, step one shows only the format cards and step two only the tag section,
     * with section titles hidden, a step label in the header and a back arrow on step two.
     * Single-step mode shows both sections, the chip flow and their titles, with no header. Every
     * call also records a page exposure, including a return from step two.
     */
    public final void refreshStepUi() {
        binding.tvSubtitle.setText(R.string.str_interest_guide_subtitle);
        if (twoStepInteraction) {
            boolean stepOne = step == 1;
            binding.layoutFormatSection.setVisibility(stepOne ? View.VISIBLE : View.GONE);
            binding.layoutTagSection.setVisibility(stepOne ? View.GONE : View.VISIBLE);
            binding.layoutFormatCardContainer.setVisibility(stepOne ? View.VISIBLE : View.GONE);
            binding.flowFormats.setVisibility(View.GONE);
            binding.tvFormatSectionTitle.setVisibility(View.GONE);
            binding.tvTagSectionTitle.setVisibility(View.GONE);
            // The margin setters take dp values and convert them, so 64 and 32 here are dp, not
            // pixels.
            setContentTopMargin(stepOne ? 64 : 32);
            setTagSectionTopMargin(0);
            setTagCategoryTopMargin(0);
            updateHeader(!stepOne, true,
                    stepOne ? R.string.str_interest_guide_step_one : R.string.str_interest_guide_step_two);
            binding.tvTitle.setText(stepOne ? R.string.str_interest_guide_title_step_one : R.string.str_interest_guide_title_step_two);
            binding.ivTopBackground.setImageResource(stepOne ? R.drawable.interest_guide_top_bg_step1 : R.drawable.interest_guide_top_bg_step2);
            updateTitleLayout();
            // Step one gates the button through enabled state with no count text; step two and
            // single-step show the count and progress through refreshSubmitButton.
            if (stepOne) {
                binding.tvSubmit.setText(R.string.str_interest_guide_next);
                updateStepOneSubmitState();
            } else {
                refreshSubmitButton();
            }
        } else {
            binding.layoutFormatSection.setVisibility(View.VISIBLE);
            binding.layoutTagSection.setVisibility(View.VISIBLE);
            binding.layoutFormatCardContainer.setVisibility(View.GONE);
            binding.flowFormats.setVisibility(View.VISIBLE);
            binding.tvFormatSectionTitle.setVisibility(View.VISIBLE);
            binding.tvTagSectionTitle.setVisibility(View.VISIBLE);
            setContentTopMargin(32);
            setTagSectionTopMargin(16);
            setTagCategoryTopMargin(8);
            updateHeader(false, false, 0);
            binding.tvTitle.setText(R.string.str_interest_guide_title_single);
            binding.ivTopBackground.setImageResource(R.drawable.interest_guide_top_bg_step1);
            updateTitleLayout();
            refreshSubmitButton();
        }
        trackPageExposure();
    }

    public final void updateTitleLayout() {
        // The title group sits at 108dp plus the top inset on step one and at 68dp plus the inset
        // otherwise.
        boolean stepOne = twoStepInteraction && step == 1;
        setTopMargin(binding.layoutTitleGroup, dp(stepOne ? 108 : 68) + topInset);
        setTitleHeight(titleHeight(stepOne));
    }

    /**
     * WRAP_CONTENT is a negative constant, so both minimum heights are set to 0 in that case
     * rather than to the negative value; both views request layout so the new height takes effect
     * at once.
     */
    public final void setTitleHeight(int height) {
        setViewHeight(binding.tvTitle, height);
        binding.tvTitle.setMinimumHeight(height == ViewGroup.LayoutParams.WRAP_CONTENT ? 0 : height);
        binding.tvTitle.setMinHeight(height == ViewGroup.LayoutParams.WRAP_CONTENT ? 0 : height);
        binding.tvTitle.requestLayout();
        binding.layoutTitleGroup.requestLayout();
    }

    public final int titleHeight(boolean stepOne) {
        // Step one in Arabic wraps its title instead of using the fixed 66dp height that step one
        // uses in other languages; every other case uses 33dp.
        if (stepOne && LanguageUtils.isAr()) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return dp(stepOne ? 66 : 33);
    }

    public final void updateHeader(boolean showBack, boolean showStep, int stepTextRes) {
        binding.ivBack.setVisibility(showBack ? View.VISIBLE : View.GONE);
        // The left header container is shown when either the arrow or the step label is visible,
        // so it collapses only when both are hidden.
        binding.layoutHeaderLeft.setVisibility(showBack || showStep ? View.VISIBLE : View.GONE);

        binding.tvStep.setVisibility(showStep ? View.VISIBLE : View.GONE);
        // The cast assumes the step label's parent is a LinearLayout; the 6dp start margin applies
        // only when the arrow precedes the label.
        android.widget.LinearLayout.LayoutParams stepParams =
                (android.widget.LinearLayout.LayoutParams) binding.tvStep.getLayoutParams();
        MarginLayoutParamsCompat.setMarginStart(stepParams, showBack ? dp(6) : 0);
        binding.tvStep.setLayoutParams(stepParams);
        // A resource id of 0 leaves the label's previous text in place.
        if (showStep && stepTextRes != 0) {
            binding.tvStep.setText(stepTextRes);
        }
    }

    public final void refreshSubmitButton() {
        // The third flag tells the helper whether the guide is single-step; the same inputs feed
        // the remaining count, the submit check and the progress bar, so all three agree.
        int selectedCount = InterestGuideHelper.calculateSelectedCount(
                new ArrayList<String>(selectedFormatCodes),
                new ArrayList<String>(selectedTagIds),
                !twoStepInteraction);
        int remainingCount = InterestGuideHelper.getRemainingCount(selectedCount);
        boolean canSubmit = InterestGuideHelper.canSubmit(selectedCount);

        // The button stays enabled even when incomplete, so a tap can reach onSubmitClicked and
        // show the toast; the activated state marks the incomplete look for the background.
        binding.tvSubmit.setEnabled(true);
        binding.tvSubmit.setActivated(!canSubmit);
        if (canSubmit) {
            binding.tvSubmit.setText(R.string.str_interest_guide_start_watching);
        } else {
            binding.tvSubmit.setText(getResources().getQuantityString(R.plurals.str_interest_guide_pick_more, remainingCount, remainingCount));
        }
        setSubmitProgress(selectedCount, canSubmit);
    }

    /**
     * Step one never shows the activated look; when no format allows proceeding the button is
     * disabled and its progress level animates back to 0, and otherwise the level is left as it
     * is.
     */
    public final void updateStepOneSubmitState() {
        boolean canProceed = InterestGuideHelper.canProceedFromStepOne(new ArrayList<String>(selectedFormatCodes));
        binding.tvSubmit.setActivated(false);
        binding.tvSubmit.setEnabled(canProceed);
        if (!canProceed) {
            animateSubmitProgress(0);
        }
    }

    /**
     * Pending emoji work is cancelled before leaving so no runnable touches views after the main
     * screen starts. The skipped flag is re-derived from the resolved lists rather than taken from
     * the argument. The app is marked initialized and the route cache cleared before the main
     * screen opens.
     */
    public final void submitSelections(boolean skipped) {
        clearPendingAnimations();
        List<String> finalFormatCodes = InterestGuideHelper.resolveSubmitFormatCodes(
                twoStepInteraction, step, skipped, new ArrayList<String>(selectedFormatCodes));
        List<String> finalTagIds = InterestGuideHelper.resolveSubmitTagIds(skipped,
                new ArrayList<String>(selectedTagIds));
        boolean finalSkipped = InterestGuideHelper.resolveSkippedForSubmit(finalFormatCodes, finalTagIds);

        viewModel.submitInterestSelection(finalFormatCodes, finalTagIds, finalSkipped);
        initUserSettings();

        SpData.setIsAppInit(true);
        InterestGuideHelper.clearRouteCacheAfterGuideCompleted();
        viewModel.onGuideCompleted();
        JumpPageUtils.launchMain(this, true);
    }

    /**
     * The press animation and emoji burst run only when the tag has just become selected;
     * deselecting cancels any running scale and snaps back to full size.
     */
    public final void toggleTagSelection(TextView chip, String tagId) {
        boolean wasSelected = selectedTagIds.contains(tagId);
        toggleSelection(selectedTagIds, tagId);
        boolean selected = selectedTagIds.contains(tagId);
        chip.setSelected(selected);
        if (!wasSelected && selected) {
            animateTagPress(chip, () -> onTagSelectedFloat(chip));
        } else {
            resetScale(chip);
        }
        // On step one of the two-step flow the tags are hidden and the button shows the step-one
        // state, which a count refresh would overwrite.
        if (!twoStepInteraction || step == 2) {
            refreshSubmitButton();
        }
    }

    public final void onTagSelectedFloat(TextView chip) {
        showFloatingEmojis(chip);
    }

    @SensorsDataInstrumented
    public final void onTagChipClicked(TextView chip, String tagId, View v) {
        toggleTagSelection(chip, tagId);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    public final void onFlowTagClicked(TextView chip, String tagId, View v) {
        toggleTagSelection(chip, tagId);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Both loops iterate over copies because spawned runnables remove themselves from
     * pendingRunnables and removeFloatingText mutates floatingTexts while the loops run. Each
     * emoji's animation is cancelled and the view removed directly.
     */
    public final void clearPendingAnimations() {
        ViewGroup root = contentRoot;
        if (root != null) {
            for (Runnable runnable : new ArrayList<>(pendingRunnables)) {
                root.removeCallbacks(runnable);
            }
        }
        pendingRunnables.clear();

        for (TextView textView : new ArrayList<>(floatingTexts)) {
            textView.animate().cancel();
            removeFloatingText(textView);
        }

        contentRoot = null;
    }

    /**
     * The casts assume the scroll content sits in a ConstraintLayout and the tag section and
     * category container sit in LinearLayouts; a different parent type throws here.
     */
    public final void setContentTopMargin(int topMargin) {
        ConstraintLayout.LayoutParams params =
                (ConstraintLayout.LayoutParams) binding.scrollContent.getLayoutParams();
        params.topMargin = dp(topMargin);
        binding.scrollContent.setLayoutParams(params);
    }

    public final void setTagSectionTopMargin(int topMargin) {
        LinearLayout.LayoutParams params =
                (LinearLayout.LayoutParams) binding.layoutTagSection.getLayoutParams();
        params.topMargin = dp(topMargin);
        binding.layoutTagSection.setLayoutParams(params);
    }

    public final void setTagCategoryTopMargin(int topMargin) {
        LinearLayout.LayoutParams params =
                (LinearLayout.LayoutParams) binding.layoutTagCategoryContainer.getLayoutParams();
        params.topMargin = dp(topMargin);
        binding.layoutTagCategoryContainer.setLayoutParams(params);
    }

    /**
     * Unlike the other margin setters, this one takes pixels, because callers add raw insets; it
     * skips setLayoutParams when the margin is unchanged to avoid an extra layout pass.
     */
    public final void setTopMargin(View view, int topMargin) {
        if (view == null) {
            return;
        }
        ViewGroup.MarginLayoutParams params =
                (ConstraintLayout.LayoutParams) view.getLayoutParams();
        if (params.topMargin == topMargin) {
            return;
        }
        params.topMargin = topMargin;
        view.setLayoutParams(params);
    }

    /**
     * Both tracking wrappers pass the current mode and step, so they must be called before the
     * step changes for an event to describe where the click happened.
     */
    public final void trackPageExposure() {
        InterestGuideHelper.trackPageExposure(twoStepInteraction, step);
    }

    public final void trackClickAction(String action, List<String> formatCodes, List<String> tagIds) {
        InterestGuideHelper.trackClickAction(twoStepInteraction, step, action, formatCodes, tagIds);
    }

    public final void initUserSettings() {
        // The stored setting is overwritten only when it is 0, so an existing non-zero value is
        // kept; the gender update runs afterwards in every case.
        if (SpData.getUserPhSetting() == 0) {
            SpData.setUserPhSetting(3);
        }
        Global.updateGender();
    }

    /**
     * Each card is full width and 88dp tall with a 12dp gap below; the check icon and selected
     * state come from the current set, and an empty description hides its line.
     */
    public final void addFormatCard(BootStrpModel.FormatOption option) {
        final String code = option.getCode();
        View cardView = LayoutInflater.from(this)
                .inflate(R.layout.item_interest_guide_format_card, binding.layoutFormatCardContainer, false);
        ConstraintLayout root = cardView.findViewById(R.id.layoutFormatCardRoot);
        ImageView iconView = cardView.findViewById(R.id.ivFormatIcon);
        ImageView checkView = cardView.findViewById(R.id.ivFormatCheck);
        TextView nameView = cardView.findViewById(R.id.tvFormatName);
        TextView descView = cardView.findViewById(R.id.tvFormatDescription);

        nameView.setText(formatName(option));
        String desc = nonEmptyOrBlank(option.getDesc());
        descView.setText(desc);
        descView.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
        iconView.setImageResource(formatCardIcon(code));
        updateFormatCardState(root, checkView, selectedFormatCodes.contains(code));

        cardView.setOnClickListener(v -> onFormatCardClicked(code, root, checkView, v));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(88));
        params.bottomMargin = dp(12);
        cardView.setLayoutParams(params);
        binding.layoutFormatCardContainer.addView(cardView);
    }

    @SensorsDataInstrumented
    public final void onFormatCardClicked(String code, ConstraintLayout root, ImageView checkView, View v) {
        // Cards have no press animation; on step one each toggle re-evaluates whether the next
        // button may be enabled.
        toggleSelection(selectedFormatCodes, code);
        updateFormatCardState(root, checkView, selectedFormatCodes.contains(code));
        if (twoStepInteraction && step == 1) {
            updateStepOneSubmitState();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void updateFormatCardState(ConstraintLayout root, ImageView checkView, boolean selected) {
        root.setSelected(selected);
        checkView.setImageResource(selected ? R.drawable.interest_guide_format_selected : R.drawable.interest_guide_format_unselected);
    }

    /**
     * Uses the same count and check as refreshSubmitButton, so the toast appears exactly when the
     * button text asks for more.
     */
    public final boolean canSubmitSelection() {
        return InterestGuideHelper.canSubmit(InterestGuideHelper.calculateSelectedCount(
                new ArrayList<String>(selectedFormatCodes),
                new ArrayList<String>(selectedTagIds),
                !twoStepInteraction));
    }

    /**
     * Chips are used only in single-step mode and share the tag chips' 32dp height with 8dp end
     * and bottom margins.
     */
    public final void addFormatChip(BootStrpModel.FormatOption option) {
        final String code = option.getCode();
        View chipView = LayoutInflater.from(this)
                .inflate(R.layout.item_interest_guide_format_chip, binding.flowFormats, false);
        LinearLayout root = chipView.findViewById(R.id.layoutFormatChipRoot);
        ImageView iconView = chipView.findViewById(R.id.ivFormatChipIcon);
        TextView textView = chipView.findViewById(R.id.tvFormatChipText);

        iconView.setImageResource(chipIconFor(code));
        textView.setText(formatName(option));
        root.setSelected(selectedFormatCodes.contains(code));

        chipView.setOnClickListener(v -> onFormatChipClicked(code, root, v));

        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                dp(32));
        MarginLayoutParamsCompat.setMarginEnd(params, dp(8));
        params.bottomMargin = dp(8);
        chipView.setLayoutParams(params);
        binding.flowFormats.addView(chipView);
    }

    @SensorsDataInstrumented
    public final void onFormatChipClicked(String code, LinearLayout root, View v) {
        boolean wasSelected = selectedFormatCodes.contains(code);
        toggleSelection(selectedFormatCodes, code);
        boolean selected = selectedFormatCodes.contains(code);
        root.setSelected(selected);
        if (!wasSelected && selected) {
            animateTagPress(root, () -> onFormatSelectedFloat(root));
        } else {
            resetScale(root);
        }
        // Chips exist only in single-step mode, so the submit button is refreshed on every toggle
        // without checking the step.
        refreshSubmitButton();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void onFormatSelectedFloat(LinearLayout root) {
        showFloatingEmojis(root);
    }

    /**
     * Returns null for a missing or empty section. A title row with a 16dp icon appears only when
     * the section has a name, and the chip flow below it sits 8dp lower. Tags without an id are
     * skipped, though tags in sections are already filtered.
     */
    public final View createSectionView(TagSection section, boolean showTopMargin) {
        if (section == null || ListUtils.isEmpty(section.tags)) {
            return null;
        }

        LinearLayout container = new LinearLayout(this);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (showTopMargin) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) container.getLayoutParams();
            params.topMargin = dp(16);
            container.setLayoutParams(params);
        }

        if (!TextUtils.isEmpty(section.categoryName)) {
            LinearLayout titleRow = new LinearLayout(this);
            titleRow.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            titleRow.setOrientation(LinearLayout.HORIZONTAL);
            titleRow.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    dp(21)));

            ImageView iconView = new ImageView(this);
            iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            iconView.setContentDescription(null);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(dp(16), dp(16));
            MarginLayoutParamsCompat.setMarginEnd(iconParams, dp(8));
            iconView.setLayoutParams(iconParams);
            loadCategoryIcon(iconView, section.categoryId, section.iconUrl);
            titleRow.addView(iconView);

            TextView titleView = new TextView(this);
            titleView.setText(section.categoryName);
            titleView.setTextColor(ContextCompat.getColor(this, R.color.color_80_ffffff));
            titleView.setTypeface(ResourcesCompat.getFont(this, R.font.pop_semi_bold));
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.gn_dp_14));
            titleView.setIncludeFontPadding(false);
            titleRow.addView(titleView);

            container.addView(titleRow);
        }

        FlowLayout flowLayout = new FlowLayout(this);
        LinearLayout.LayoutParams flowParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        flowParams.topMargin = dp(8);
        flowLayout.setLayoutParams(flowParams);

        for (BootStrpModel.TagOption tag : section.tags) {
            if (tag == null || TextUtils.isEmpty(tag.getId())) {
                continue;
            }
            final String tagId = tag.getId();
            TextView chip = createTagChip(tagName(tag), selectedTagIds.contains(tagId));
            chip.setOnClickListener(v -> onTagChipClicked(chip, tagId, v));
            flowLayout.addView(chip);
        }

        container.addView(flowLayout);
        return container;
    }

    /**
     * Chip metrics must stay in step with measureChipWidth: 12dp padding on each side and an 8dp
     * end margin give the 24dp and 8dp it adds to the text width.
     */
    public final TextView createTagChip(String text, boolean selected) {
        TextView chip = new TextView(this);
        chip.setText(text);
        chip.setBackgroundResource(R.drawable.selector_interest_guide_chip_bg);
        chip.setTextColor(ContextCompat.getColorStateList(this, R.color.selector_interest_guide_chip_text));
        chip.setGravity(Gravity.CENTER);
        chip.setTypeface(ResourcesCompat.getFont(this, R.font.pop_regular));
        chip.setIncludeFontPadding(false);
        setTextSizeRes(chip, R.dimen.gn_dp_13);
        chip.setPadding(dp(12), 0, dp(12), 0);
        chip.setSelected(selected);

        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                dp(32));
        MarginLayoutParamsCompat.setMarginEnd(params, dp(8));
        params.bottomMargin = dp(8);
        chip.setLayoutParams(params);
        return chip;
    }

    /**
     * Measures every named tag and asks the helper how many fit within two lines of the available
     * width.
     */
    public final int computeVisibleTagCount(List<BootStrpModel.TagOption> tags) {
        List<Integer> chipWidths = new ArrayList<>();
        for (BootStrpModel.TagOption tag : tags) {
            if (tag == null || TextUtils.isEmpty(tag.getName())) {
                continue;
            }
            chipWidths.add(measureChipWidth(tag.getName()));
        }
        return InterestGuideHelper.calculateVisibleCountByLineBudget(chipWidths, availableLineWidth(), 2);
    }

    public final int availableLineWidth() {
        // Screen width minus 32dp, never below 120dp; for example, 1080px on a 3x density screen
        // gives 1080 - 96 = 984px.
        return Math.max(getResources().getDisplayMetrics().widthPixels - dp(32), dp(120));
    }

    /**
     * Mirrors createTagChip: text width plus 24dp padding plus 8dp margin. On a 3x density screen
     * a 150px label measures 150 + 72 + 24 = 246px. The default typeface is kept when the font
     * cannot be loaded.
     */
    public final int measureChipWidth(String text) {
        TextPaint paint = new TextPaint();
        paint.setTextSize(getResources().getDimension(R.dimen.gn_dp_13));
        Typeface typeface = ResourcesCompat.getFont(this, R.font.pop_regular);
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
        return Math.round(paint.measureText(text == null ? "" : text)) + dp(24) + dp(8);
    }

    public final String tagName(BootStrpModel.TagOption tag) {
        return tag == null || tag.getName() == null ? "" : tag.getName();
    }

    public final String formatName(BootStrpModel.FormatOption option) {
        if (option == null) {
            return "";
        }
        String name = option.getName();
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public final String nonEmptyOrBlank(String text) {
        return TextUtils.isEmpty(text) ? "" : text;
    }

    /**
     * A null or empty input returns an immutable empty list, so callers must only read the result;
     * tags need both a non-empty id and name to survive.
     */
    public final List<BootStrpModel.TagOption> filterValidTags(List<BootStrpModel.TagOption> tags) {
        if (ListUtils.isEmpty(tags)) {
            return Collections.emptyList();
        }
        List<BootStrpModel.TagOption> validTags = new ArrayList<>();
        for (BootStrpModel.TagOption tag : tags) {
            if (tag == null || TextUtils.isEmpty(tag.getId()) || TextUtils.isEmpty(tag.getName())) {
                continue;
            }
            validTags.add(tag);
        }
        return validTags;
    }

    /**
     * Drawable levels run from 0 to 10000. An incomplete count is clamped to 0..3 and scaled: two
     * selections give round(2 / 3 * 10000) = 6667, while a complete selection always gives 10000
     * whatever its count.
     */
    public final void setSubmitProgress(int selectedCount, boolean isComplete) {
        int safeSelectedCount = Math.max(0, Math.min(selectedCount, 3));
        int level = isComplete ? 10000 : Math.round((safeSelectedCount / 3f) * 10000f);
        animateSubmitProgress(level);
    }

    /**
     * getCurrent resolves the state-dependent background to the drawable shown now, which must be
     * a LayerDrawable with a layer tagged android.R.id.progress. mutate keeps level changes from
     * spreading to other users of the same drawable, and the layout direction is applied so a
     * direction-aware layer follows right-to-left text.
     */
    public final Drawable getSubmitProgressDrawable() {
        Drawable background = binding.tvSubmit.getBackground();
        if (background == null) {
            return null;
        }
        background = background.getCurrent();
        if (!(background instanceof LayerDrawable)) {
            return null;
        }

        LayerDrawable layerDrawable = (LayerDrawable) background.mutate();
        int layoutDirection = ViewCompat.getLayoutDirection(binding.tvSubmit);
        DrawableCompat.setLayoutDirection(layerDrawable, layoutDirection);

        Drawable progressDrawable = layerDrawable.findDrawableByLayerId(android.R.id.progress);
        if (progressDrawable == null) {
            return null;
        }
        DrawableCompat.setLayoutDirection(progressDrawable, layoutDirection);
        return progressDrawable;
    }

    /**
     * Animates over 300ms from the drawable's current level, so a reversal mid-animation continues
     * from where the bar is. When the level already matches, the method returns without cancelling
     * any running animator.
     */
    public final void animateSubmitProgress(int targetLevel) {
        Drawable progressDrawable = getSubmitProgressDrawable();
        if (progressDrawable == null) {
            cancelProgressAnimator();
            return;
        }

        targetLevel = clampLevel(targetLevel);
        int currentLevel = clampLevel(progressDrawable.getLevel());
        if (currentLevel == targetLevel) {
            return;
        }

        cancelProgressAnimator();
        submitAnimator = ValueAnimator.ofInt(currentLevel, targetLevel);
        submitAnimator.setDuration(300L);
        submitAnimator.setInterpolator(new DecelerateInterpolator());
        submitAnimator.addUpdateListener(animation -> progressDrawable.setLevel((Integer) animation.getAnimatedValue()));
        submitAnimator.start();
    }

    public final int clampLevel(int level) {
        return Math.max(0, Math.min(level, 10000));
    }

    public final void cancelProgressAnimator() {
        // Safe to call repeatedly; the field is nulled so a later call does nothing.
        if (submitAnimator == null) {
            return;
        }
        submitAnimator.cancel();
        submitAnimator = null;
    }

    /**
     * Skips setLayoutParams when the height is unchanged, avoiding an extra layout pass; it
     * assumes the view already has layout params.
     */
    public final void setViewHeight(View view, int height) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params.height == height) {
            return;
        }
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * Matching uses the normalized code, so "Re-Caps" becomes "recaps"; "drama" shares the recap
     * icon, and any other or null code gets the live-action icon.
     */
    @DrawableRes
    public final int chipIconFor(String code) {
        String normalized = normalizeKey(code);
        if ("anime".equals(normalized) || "animes".equals(normalized)) {
            return R.drawable.selector_interest_guide_chip_icon_anime;
        }
        if ("drama".equals(normalized) || "recap".equals(normalized) || "recaps".equals(normalized)) {
            return R.drawable.selector_interest_guide_chip_icon_recap;
        }
        return R.drawable.selector_interest_guide_chip_icon_live_action;
    }

    /**
     * Uses the same code mapping as chipIconFor, with the card-sized drawables.
     */
    @DrawableRes
    public final int formatCardIcon(String code) {
        String normalized = normalizeKey(code);
        if ("anime".equals(normalized) || "animes".equals(normalized)) {
            return R.drawable.interest_guide_format_anime;
        }
        if ("drama".equals(normalized) || "recap".equals(normalized) || "recaps".equals(normalized)) {
            return R.drawable.interest_guide_format_recap;
        }
        return R.drawable.interest_guide_format_live_action;
    }

    public final String normalizeKey(String value) {
        if (value == null) {
            return "";
        }
        return value.toLowerCase(Locale.ROOT)
                .replace("-", "")
                .replace("_", "")
                .replace(" ", "");
    }

    public final void toggleSelection(LinkedHashSet<String> target, String value) {
        if (value == null) {
            return;
        }
        // add returns false when the value is already present, so a second click removes it; a
        // null value is ignored.
        if (!target.add(value)) {
            target.remove(value);
        }
    }

    public final void loadCategoryIcon(ImageView iconView, Integer categoryId, String iconUrl) {
        if (iconView == null) {
            return;
        }

        // The fallback drawable depends on whether the helper treats the id as the "more"
        // category; it is shown directly when there is no URL and is also passed to the image
        // loader with the URL.
        @DrawableRes int fallbackRes = InterestGuideHelper.shouldUseMoreCategoryFallback(categoryId)
                ? R.drawable.interest_guide_category_more
                : R.drawable.interest_guide_category_love;

        if (TextUtils.isEmpty(iconUrl)) {
            iconView.setImageResource(fallbackRes);
            return;
        }

        ImageLoaderUtils.with(this).displayImage(iconUrl, iconView, fallbackRes);
    }

    /**
     * Runs a three-stage pulse (down to 0.92 over 80ms, up to 1.02 over 120ms, back to 1 over
     * 60ms) and then the callback. Any running animation is cancelled and the scale reset first,
     * so rapid taps restart from full size. A null view runs the callback at once.
     */
    public final void animateTagPress(View view, Runnable onAnimEnd) {
        if (view == null) {
            if (onAnimEnd != null) {
                onAnimEnd.run();
            }
            return;
        }
        view.animate().cancel();
        view.setScaleX(1f);
        view.setScaleY(1f);

        view.animate()
                .scaleX(0.92f)
                .scaleY(0.92f)
                .setDuration(80L)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .withEndAction(() -> animateScaleUp(view, onAnimEnd))
                .start();
    }

    public final void animateScaleUp(View view, Runnable onAnimEnd) {
        // The chain stops silently when the activity is ending or the view has left its window, so
        // the final callback never runs in that case.
        if (isFinishing() || isDestroyed() || view.getWindowToken() == null) return;
        view.animate()
                .scaleX(1.02f)
                .scaleY(1.02f)
                .setDuration(120L)
                .setInterpolator(new DecelerateInterpolator())
                .withEndAction(() -> animateScaleDown(view, onAnimEnd))
                .start();
    }

    public final void animateScaleDown(View view, Runnable onAnimEnd) {
        if (isFinishing() || isDestroyed() || view.getWindowToken() == null) return;
        view.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(60L)
                .setInterpolator(new DecelerateInterpolator())
                .withEndAction(() -> runIfAttached(onAnimEnd, view))
                .start();
    }

    public final void runIfAttached(Runnable action, View anchor) {
        // The emoji burst is skipped when the activity is closing or the anchor has been detached
        // by a re-render during the pulse.
        if (action == null || isFinishing() || isDestroyed() || anchor.getWindowToken() == null) {
            return;
        }

        action.run();
    }

    public final void resetScale(View view) {
        if (view == null) return;
        view.animate().cancel();
        view.setScaleX(1f);
        view.setScaleY(1f);
    }

    public final void showFloatingEmojis(View anchorView) {
        if (anchorView == null || binding == null) return;

        View rootView = binding.getRoot();
        if (!(rootView instanceof ViewGroup)) return;
        ViewGroup container = (ViewGroup) rootView;

        int[] anchorLoc = new int[2];
        int[] rootLoc = new int[2];
        // Screen positions of both views are subtracted to get the anchor's offset inside the
        // root, where the emojis are added; they start centred horizontally on the anchor at its
        // top edge.
        anchorView.getLocationOnScreen(anchorLoc);
        container.getLocationOnScreen(rootLoc);

        int relativeX = anchorLoc[0] - rootLoc[0];
        int relativeY = anchorLoc[1] - rootLoc[1];

        float centerX = relativeX + anchorView.getWidth() / 2f;
        float centerY = relativeY;

        float baseMarginX = dp(10);

        // Remembered so clearPendingAnimations can remove the callbacks posted on this container.
        contentRoot = container;

        // Six emojis float up from the anchor, staggered by 100 ms
        for (int i = 0; i < 6; i++) {
            final int delay = i * 100;
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // The runnable drops itself first, so pendingRunnables only ever holds spawns
                    // that have not run yet.
                    pendingRunnables.remove(this);

                    if (isFinishing() || isDestroyed() || binding == null || container.getWindowToken() == null) {
                        return;
                    }

                    TextView emoji = new TextView(InterestGuideActivity.this);
                    emoji.setText(pickRandomEmoji());
                    emoji.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    emoji.setIncludeFontPadding(false);
                    emoji.setAlpha(1f);

                    ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    container.addView(emoji, lp);
                    floatingTexts.add(emoji);

                    // Measuring with both specs at 0 (unspecified) gives the emoji's natural size
                    // before layout, which is needed to centre it on the anchor.
                    emoji.measure(0, 0);
                    float width = emoji.getMeasuredWidth();
                    float height = emoji.getMeasuredHeight();

                    // Each emoji is shifted by a random amount within 10dp to either side so the
                    // six do not stack exactly.
                    float randomX = randomFloat(-baseMarginX, baseMarginX);

                    emoji.setX(centerX - width / 2f + randomX);
                    emoji.setY(centerY - height / 2f);

                    // Each emoji rises 60dp while fading out over 800ms and then removes itself
                    // from the container and the tracking list.
                    emoji.animate()
                            .translationYBy(-dp(60))
                            .alpha(0f)
                            .setDuration(800)
                            .setInterpolator(new DecelerateInterpolator())
                            .withEndAction(() -> removeFloatingText(emoji))
                            .start();
                }
            };
            pendingRunnables.add(runnable);
            container.postDelayed(runnable, delay);
        }
    }

    public final void removeFloatingText(TextView textView) {
        floatingTexts.remove(textView);
        if (textView.getParent() instanceof ViewGroup) {
            ((ViewGroup) textView.getParent()).removeView(textView);
        }
    }

    public final String pickRandomEmoji() {
        // Math.random is below 1, so the product stays within 0..5 for six emojis; the clamp only
        // guards the index range.
        int idx = (int) (Math.random() * EMOJIS.length);
        idx = Math.max(0, Math.min(idx, EMOJIS.length - 1));
        return EMOJIS[idx];
    }

    public final float randomFloat(float min, float max) {
        // Returns a value from min up to but excluding max.
        return (float) (min + Math.random() * (max - min));
    }

    public final void setTextSizeRes(TextView textView, int dimenRes) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(dimenRes));
    }

    public final int dp(int value) {
        // Every dp value in this class goes through this conversion, including the margins passed
        // to the setters above.
        return DimensionPixelUtil.dip2px(this, value);
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onBackPressed() {
        // Back only returns from step two to step one; the guide cannot be left this way
        if (twoStepInteraction && step == 2) {
            step = 1;
            refreshStepUi();
        }
    }

    @Override
    public void onDestroy() {
        // Animations are cancelled before super while the binding and views are still reachable.
        cancelProgressAnimator();
        clearPendingAnimations();
        super.onDestroy();
    }

    /**
     * Holder for one rendered category; categoryId 0 marks the "more" section, and tags are always
     * a filtered list built by this class.
     */
    public static class TagSection {
        public Integer categoryId;
        public String categoryName;
        public String iconUrl;
        public List<BootStrpModel.TagOption> tags;
    }
}
