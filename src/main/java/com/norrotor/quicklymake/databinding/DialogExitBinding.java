/*
 * Binds the dialog_exit layout to typed references: a blurring view, cancel and confirm buttons,
 * and a frame used as an ad container. inflate turns the layout into a view tree and passes it to
 * bind. bind checks five IDs in a fixed order and returns the binding only when all are present;
 * otherwise it throws a NullPointerException naming the missing one.
 */
package com.norrotor.quicklymake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrotor.quicklymake.weigets.BlurringView;
import com.yuexiu.lmvideo.R;

public final class DialogExitBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BlurringView blurringView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final FrameLayout frameDialogAdContainer;

  public DialogExitBinding(@NonNull RelativeLayout rootView, @NonNull BlurringView blurringView,
      @NonNull Button btCancel, @NonNull Button btConfirm, @NonNull FrameLayout frameDialogAdContainer,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.blurringView = blurringView;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.frameDialogAdContainer = frameDialogAdContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens below when attachToParent is
    // true. That case needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, and the first one that returns null ends the search. So a
      // layout missing both bt_cancel and tv_title reports only bt_cancel.
      id = R.id.blurring_view;
      BlurringView blurringView = rootView.findViewById(id);
      if (blurringView == null) {
        break missingId;
      }

      id = R.id.bt_cancel;
      Button btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      Button btConfirm = rootView.findViewById(id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.frame_dialog_ad_container;
      FrameLayout frameDialogAdContainer = rootView.findViewById(id);
      if (frameDialogAdContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout. Any other root type fails here with a
      // ClassCastException, even when every child was found.
      return new DialogExitBinding((RelativeLayout) rootView, blurringView, btCancel, btConfirm,
          frameDialogAdContainer, tvTitle);
    }
    // getResources().getResourceName() turns the numeric ID back into its package:type/entry name,
    // so the message shows a name ending in id/ and the entry, not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
