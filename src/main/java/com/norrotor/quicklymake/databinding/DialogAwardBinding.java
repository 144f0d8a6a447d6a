/*
 * Binds the dialog_award layout to typed view references. inflate builds the view tree from the
 * layout and hands it to bind. bind looks up five required children by ID, in a fixed order. If
 * all are present it returns a binding holding the root, the close button, the number text and the
 * video button; otherwise it throws, naming the first ID it could not find. The binding holds no
 * state beyond these final references, so it can be built either by inflate or by passing an
 * already inflated tree to bind.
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

public final class DialogAwardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final ImageView videoButton;

  public DialogAwardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dialogAwardBgImg,
      @NonNull ImageView videoButton, @NonNull TextView closeButton, @NonNull TextView numberText,
      @NonNull TextView numberHint) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.numberText = numberText;
    this.videoButton = videoButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params generated for that parent, but the
    // inflater never attaches it; attaching is done by hand below. If attachToParent is true,
    // parent must be non-null, or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAwardBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried, so the
    // code after it reports the first missing view. For example, if the background image is found
    // but the video button is not, id is R.id.dialog_award_button_video when the block exits.
    missingId: {
      id = R.id.dialog_award_bg_img;
      ImageView dialogAwardBgImg = rootView.findViewById(id);
      if (dialogAwardBgImg == null) {
        break missingId;
      }

      id = R.id.dialog_award_button_video;
      ImageView videoButton = rootView.findViewById(id);
      if (videoButton == null) {
        break missingId;
      }

      id = R.id.dialog_award_close_button;
      TextView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dialog_award_number;
      TextView numberText = rootView.findViewById(id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.dialog_award_number_hint;
      TextView numberHint = rootView.findViewById(id);
      if (numberHint == null) {
        break missingId;
      }

      return new DialogAwardBinding((ConstraintLayout) rootView, dialogAwardBgImg, videoButton,
          closeButton, numberText, numberHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
