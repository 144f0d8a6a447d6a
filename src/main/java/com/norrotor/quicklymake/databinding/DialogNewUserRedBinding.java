/*
 * Binds the dialog_new_user_red layout to typed references for its close view and open button.
 * inflate builds the tree, and bind checks five IDs in order. When all five exist, bind returns a
 * binding with the root, closeView and openButton. Otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package com.norrotor.quicklymake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yuexiu.lmvideo.R;

public final class DialogNewUserRedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class may carry new_red_dialog_close in the layout, and
   * callers get only View methods from it.
   */
  @NonNull
  public final View closeView;

  @NonNull
  public final ImageView openButton;

  public DialogNewUserRedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView newRedDialogBgImg, @NonNull View closeView,
      @NonNull ImageView openButton, @NonNull TextView newRedDialogTitle,
      @NonNull TextView newRedDialogTitleHint) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.openButton = openButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserRedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true, the root is added
    // below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_new_user_red, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserRedBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id left at the ID that failed; the throw after
    // the block uses it for its message.
    missingId: {
      id = R.id.new_red_dialog_bg_img;
      ImageView newRedDialogBgImg = rootView.findViewById(id);
      if (newRedDialogBgImg == null) {
        break missingId;
      }

      id = R.id.new_red_dialog_close;
      View closeView = rootView.findViewById(id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.new_red_dialog_open;
      ImageView openButton = rootView.findViewById(id);
      if (openButton == null) {
        break missingId;
      }

      id = R.id.new_red_dialog_title;
      TextView newRedDialogTitle = rootView.findViewById(id);
      if (newRedDialogTitle == null) {
        break missingId;
      }

      id = R.id.new_red_dialog_title_hint;
      TextView newRedDialogTitleHint = rootView.findViewById(id);
      if (newRedDialogTitleHint == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Another root type throws a ClassCastException here
      // after all the child lookups have passed.
      return new DialogNewUserRedBinding((ConstraintLayout) rootView, newRedDialogBgImg, closeView,
          openButton, newRedDialogTitle, newRedDialogTitleHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
