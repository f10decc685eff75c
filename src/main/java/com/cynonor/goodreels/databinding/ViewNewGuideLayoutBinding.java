/*
 * Binds the fifteen child views of view_new_guide_layout to public final fields without the data
 * binding runtime. inflate always inflates without attaching and then adds the root to the parent
 * itself, so bind always receives the layout root. bind looks up each view in a fixed order inside
 * a labeled block and only constructs the binding once every lookup has succeeded. The first id
 * that fails to resolve is turned into its resource name and reported in a NullPointerException,
 * so a missing view fails fast at bind time rather than later at use.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.FlowLayout;

public final class ViewNewGuideLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, unlike the child views, which are public.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlowLayout fantasyFlow;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final ImageView imgWelcome;

  @NonNull
  public final ImageView ivFemale;

  @NonNull
  public final ImageView ivMale;

  @NonNull
  public final ConstraintLayout moreFantasyLayout;

  @NonNull
  public final ConstraintLayout moreRomanceLayout;

  @NonNull
  public final LinearLayout reJump;

  @NonNull
  public final FlowLayout romanceFlow;

  @NonNull
  public final TextView tvChooseTitle;

  @NonNull
  public final TextView tvFantasyTitle;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvRomanceTitle;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final View viewLabel;

  /**
   * Private, so instances come only from bind after every view has been found, which is what lets
   * every field be marked NonNull.
   */
  private ViewNewGuideLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout fantasyFlow, @NonNull ImageView imgTop, @NonNull ImageView imgWelcome,
      @NonNull ImageView ivFemale, @NonNull ImageView ivMale,
      @NonNull ConstraintLayout moreFantasyLayout, @NonNull ConstraintLayout moreRomanceLayout,
      @NonNull LinearLayout reJump, @NonNull FlowLayout romanceFlow,
      @NonNull TextView tvChooseTitle, @NonNull TextView tvFantasyTitle, @NonNull TextView tvJump,
      @NonNull TextView tvRomanceTitle, @NonNull TextView tvTerms, @NonNull View viewLabel) {
    this.rootView = rootView;
    this.fantasyFlow = fantasyFlow;
    this.imgTop = imgTop;
    this.imgWelcome = imgWelcome;
    this.ivFemale = ivFemale;
    this.ivMale = ivMale;
    this.moreFantasyLayout = moreFantasyLayout;
    this.moreRomanceLayout = moreRomanceLayout;
    this.reJump = reJump;
    this.romanceFlow = romanceFlow;
    this.tvChooseTitle = tvChooseTitle;
    this.tvFantasyTitle = tvFantasyTitle;
    this.tvJump = tvJump;
    this.tvRomanceTitle = tvRomanceTitle;
    this.tvTerms = tvTerms;
    this.viewLabel = viewLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast from the view it was given.
    return rootView;
  }

  @NonNull
  public static ViewNewGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params from the XML root are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself instead of the parent, which bind
    // needs in order to search the right tree.
    View root = inflater.inflate(R.layout.view_new_guide_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewGuideLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break it still names the view that was not
    // found.
    int id;
    // Each break leaves this block and falls through to the error path below; only full success
    // reaches the return inside.
    missingId: {
      // The id is assigned before each lookup so a failure reports exactly this view; for example,
      // if fantasy_flow and imgTop resolve but img_welcome does not, id is R.id.img_welcome when
      // the block exits.
      id = R.id.fantasy_flow;
      // findChildViewById searches beneath rootView, and the assignment to FlowLayout means a view
      // with this id of another type would fail with a ClassCastException rather than the
      // missing-view error.
      FlowLayout fantasyFlow = ViewBindings.findChildViewById(rootView, id);
      if (fantasyFlow == null) {
        break missingId;
      }

      id = R.id.imgTop;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.img_welcome;
      ImageView imgWelcome = ViewBindings.findChildViewById(rootView, id);
      if (imgWelcome == null) {
        break missingId;
      }

      id = R.id.ivFemale;
      ImageView ivFemale = ViewBindings.findChildViewById(rootView, id);
      if (ivFemale == null) {
        break missingId;
      }

      id = R.id.ivMale;
      ImageView ivMale = ViewBindings.findChildViewById(rootView, id);
      if (ivMale == null) {
        break missingId;
      }

      id = R.id.more_fantasy_layout;
      ConstraintLayout moreFantasyLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreFantasyLayout == null) {
        break missingId;
      }

      id = R.id.more_romance_layout;
      ConstraintLayout moreRomanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreRomanceLayout == null) {
        break missingId;
      }

      id = R.id.reJump;
      LinearLayout reJump = ViewBindings.findChildViewById(rootView, id);
      if (reJump == null) {
        break missingId;
      }

      id = R.id.romance_flow;
      FlowLayout romanceFlow = ViewBindings.findChildViewById(rootView, id);
      if (romanceFlow == null) {
        break missingId;
      }

      id = R.id.tv_choose_title;
      TextView tvChooseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTitle == null) {
        break missingId;
      }

      id = R.id.tv_fantasy_title;
      TextView tvFantasyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFantasyTitle == null) {
        break missingId;
      }

      id = R.id.tvJump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.tv_romance_title;
      TextView tvRomanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRomanceTitle == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.viewLabel;
      View viewLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewLabel == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new ViewNewGuideLayoutBinding((ConstraintLayout) rootView, fantasyFlow, imgTop,
          imgWelcome, ivFemale, ivMale, moreFantasyLayout, moreRomanceLayout, reJump, romanceFlow,
          tvChooseTitle, tvFantasyTitle, tvJump, tvRomanceTitle, tvTerms, viewLabel);
    }
    // getResourceName gives the full package:type/entry name, so the earlier example yields
    // "Missing required view with ID: " followed by a name ending in id/img_welcome.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
