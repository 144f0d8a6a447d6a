/*
 * Binds a withdraw config item row whose layout is inflated elsewhere, as bind is the only factory
 * here. bind requires label, space1, space2 and text by id in that order, and throws a
 * NullPointerException naming the first absent one. The instance keeps the root together with the
 * label and text TextViews.
 */
package com.norrotor.quicklymake.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yuexiu.lmvideo.R;

public final class ItemWithdrawConfigBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView text;

  public ItemWithdrawConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView configItemLabel, @NonNull Space configItemSpace1,
      @NonNull Space configItemSpace2, @NonNull TextView configItemText) {
    this.rootView = rootView;
    this.label = configItemLabel;
    this.text = configItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawConfigBinding bind(@NonNull View rootView) {
    // Look up each child view; the first missing one is reported by its resource name.
    int id;
    // Because id is set before each lookup, a missing withdraw_config_item_space2 leaves the first
    // two lookups done, skips the last one and puts the space2 id into the message.
    missingId: {
      id = R.id.withdraw_config_item_label;
      TextView configItemLabel = rootView.findViewById(id);
      if (configItemLabel == null) {
        break missingId;
      }

      id = R.id.withdraw_config_item_space1;
      Space configItemSpace1 = rootView.findViewById(id);
      if (configItemSpace1 == null) {
        break missingId;
      }

      id = R.id.withdraw_config_item_space2;
      Space configItemSpace2 = rootView.findViewById(id);
      if (configItemSpace2 == null) {
        break missingId;
      }

      id = R.id.withdraw_config_item_text;
      TextView configItemText = rootView.findViewById(id);
      if (configItemText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemWithdrawConfigBinding((ConstraintLayout) rootView, configItemLabel,
          configItemSpace1, configItemSpace2, configItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
