/*
 * Gives typed access to the five text views of the dialog_center_user_agreement layout, so callers
 * don't look them up by id. Both inflate overloads inflate the layout without attaching it and
 * pass the root to bind. bind finds each required child in a fixed order and either builds the
 * binding or throws an error that names the first missing id. The private constructor only stores
 * what bind found, so bind is the only way to get an instance.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynonor.goodreels.R;

public final class DialogCenterUserAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvDecline;

  @NonNull
  public final TextView tvProvider;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvUserAgreement;

  private DialogCenterUserAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAccept, @NonNull TextView tvDecline, @NonNull TextView tvProvider,
      @NonNull TextView tvTerms, @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.tvAccept = tvAccept;
    this.tvDecline = tvDecline;
    this.tvProvider = tvProvider;
    this.tvTerms = tvTerms;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCenterUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCenterUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root and not the
    // parent. Attaching is done by hand next so that bind gets that root. When attachToParent is
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_center_user_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCenterUserAgreementBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // The lookups run in this order, so if several views are missing, the exception names tvAccept
    // before tvDecline, tvProvider, tvTerms and tvUserAgreement.
    missingId: {
      id = R.id.tvAccept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tvDecline;
      TextView tvDecline = ViewBindings.findChildViewById(rootView, id);
      if (tvDecline == null) {
        break missingId;
      }

      id = R.id.tvProvider;
      TextView tvProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvProvider == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a ConstraintLayout
      // throws ClassCastException here, not the missing-view error.
      return new DialogCenterUserAgreementBinding((ConstraintLayout) rootView, tvAccept, tvDecline,
          tvProvider, tvTerms, tvUserAgreement);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
