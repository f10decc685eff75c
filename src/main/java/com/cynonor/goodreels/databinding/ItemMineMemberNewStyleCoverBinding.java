/*
 * Wraps the item_mine_member_new_style_cover layout, a FrameLayout root holding one BookImageView.
 * Both inflate overloads end in bind, which looks up bookLeft and throws a NullPointerException
 * naming the id when it is absent.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.BookImageView;

public final class ItemMineMemberNewStyleCoverBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BookImageView bookLeft;

  private ItemMineMemberNewStyleCoverBinding(@NonNull FrameLayout rootView,
      @NonNull BookImageView bookLeft) {
    this.rootView = rootView;
    this.bookLeft = bookLeft;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineMemberNewStyleCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineMemberNewStyleCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so a given parent only supplies layout params. addView
    // then attaches the view when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mine_member_new_style_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineMemberNewStyleCoverBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.bookLeft;
      BookImageView bookLeft = ViewBindings.findChildViewById(rootView, id);
      if (bookLeft == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other type throws ClassCastException after
      // bookLeft has been found.
      return new ItemMineMemberNewStyleCoverBinding((FrameLayout) rootView, bookLeft);
    }
    // getResourceName turns the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
