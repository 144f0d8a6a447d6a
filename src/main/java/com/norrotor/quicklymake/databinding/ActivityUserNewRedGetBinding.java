/*
 * Inflates or wraps a layout of text views, images, a space and a nested toolbar, checking each
 * required child by ID before exposing some of them. bind runs eight lookups in a fixed order and
 * wraps the toolbar view in its own binding. It then passes everything to the constructor, which
 * keeps the root, two text views and the toolbar binding as fields. Both inflate overloads finish
 * in bind, so no path skips the checks.
 */
package com.norrotor.quicklymake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yuexiu.lmvideo.R;

public final class ActivityUserNewRedGetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView userNewRedGetLook;

  @NonNull
  public final TextView userNewRedGetMoneyNumber;

  @NonNull
  public final ViewToolbarBinding userNewRedGetToolbar;

  /**
   * Expects the toolbar already wrapped as a binding, not as the raw view, which is how bind
   * supplies it.
   */
  public ActivityUserNewRedGetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView userNewRedGetLook, @NonNull TextView userNewRedGetMoneyName,
      @NonNull TextView userNewRedGetMoneyNumber, @NonNull TextView userNewRedGetTitle,
      @NonNull ViewToolbarBinding userNewRedGetToolbar, @NonNull ImageView userNewRedGetTopBg,
      @NonNull ImageView userNewRedGetTopMoney, @NonNull Space userNewRedGetTopMoneySpace1) {
    this.rootView = rootView;
    this.userNewRedGetLook = userNewRedGetLook;
    this.userNewRedGetMoneyNumber = userNewRedGetMoneyNumber;
    this.userNewRedGetToolbar = userNewRedGetToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserNewRedGetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserNewRedGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, so layout params come from that parent.
    // Attaching is then done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_new_red_get, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserNewRedGetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so when any lookup returns null the break leaves id naming
    // that view.
    missingId: {
      id = R.id.user_new_red_get_look;
      TextView userNewRedGetLook = rootView.findViewById(id);
      if (userNewRedGetLook == null) {
        break missingId;
      }

      id = R.id.user_new_red_get_money_name;
      TextView userNewRedGetMoneyName = rootView.findViewById(id);
      if (userNewRedGetMoneyName == null) {
        break missingId;
      }

      id = R.id.user_new_red_get_money_number;
      TextView userNewRedGetMoneyNumber = rootView.findViewById(id);
      if (userNewRedGetMoneyNumber == null) {
        break missingId;
      }

      id = R.id.user_new_red_get_title;
      TextView userNewRedGetTitle = rootView.findViewById(id);
      if (userNewRedGetTitle == null) {
        break missingId;
      }

      id = R.id.user_new_red_get_toolbar;
      // Looked up as a plain View first, so the null check runs before the nested binding is built
      // from it.
      View userNewRedGetToolbar = rootView.findViewById(id);
      if (userNewRedGetToolbar == null) {
        break missingId;
      }
      // The field userNewRedGetToolbar receives this binding, not the raw toolbar view.
      ViewToolbarBinding binding_userNewRedGetToolbar = ViewToolbarBinding.bind(userNewRedGetToolbar);

      id = R.id.user_new_red_get_top_bg;
      ImageView userNewRedGetTopBg = rootView.findViewById(id);
      if (userNewRedGetTopBg == null) {
        break missingId;
      }

      id = R.id.user_new_red_get_top_money;
      ImageView userNewRedGetTopMoney = rootView.findViewById(id);
      if (userNewRedGetTopMoney == null) {
        break missingId;
      }

      id = R.id.user_new_red_get_top_money_space1;
      Space userNewRedGetTopMoneySpace1 = rootView.findViewById(id);
      if (userNewRedGetTopMoneySpace1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityUserNewRedGetBinding((ConstraintLayout) rootView, userNewRedGetLook,
          userNewRedGetMoneyName, userNewRedGetMoneyNumber, userNewRedGetTitle,
          binding_userNewRedGetToolbar, userNewRedGetTopBg, userNewRedGetTopMoney,
          userNewRedGetTopMoneySpace1);
    }
    // For example, a layout lacking user_new_red_get_title fails the fourth lookup, and the
    // message ends with that ID's resource name. The later four views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
