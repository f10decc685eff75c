/*
 * Binds the language dialog layout without data binding: a LinearLayout root holding three radio
 * buttons, a confirm text, a title and a top frame. The inflate overloads inflate
 * R.layout.dialog_language detached, attach it by hand when asked, and pass the root to bind. bind
 * looks up the six child ids in order and constructs the binding only when all are present;
 * otherwise it throws a NullPointerException that names the first id it could not find.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynonor.goodreels.R;

public final class DialogLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton btnChineseCn;

  @NonNull
  public final RadioButton btnEn;

  @NonNull
  public final RadioButton btnKo;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout viewTop;

  /**
   * Private; callers go through bind or inflate, which guarantee that every argument is non-null.
   */
  private DialogLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton btnChineseCn, @NonNull RadioButton btnEn, @NonNull RadioButton btnKo,
      @NonNull TextView confirm, @NonNull TextView title, @NonNull FrameLayout viewTop) {
    this.rootView = rootView;
    this.btnChineseCn = btnChineseCn;
    this.btnEn = btnEn;
    this.btnKo = btnKo;
    this.confirm = confirm;
    this.title = title;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not yet in any view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, so root is always the layout's own root. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The ids use underscores while the fields do not; a renamed id in the layout shows up here
      // as a missing-view exception.
      id = R.id.btn_chinese_cn;
      RadioButton btnChineseCn = ViewBindings.findChildViewById(rootView, id);
      if (btnChineseCn == null) {
        break missingId;
      }

      id = R.id.btn_en;
      RadioButton btnEn = ViewBindings.findChildViewById(rootView, id);
      if (btnEn == null) {
        break missingId;
      }

      id = R.id.btn_ko;
      RadioButton btnKo = ViewBindings.findChildViewById(rootView, id);
      if (btnKo == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewTop;
      FrameLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogLanguageBinding((LinearLayout) rootView, btnChineseCn, btnEn, btnKo,
          confirm, title, viewTop);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
