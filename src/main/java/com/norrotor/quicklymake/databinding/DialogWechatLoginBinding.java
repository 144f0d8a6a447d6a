/*
 * Binds the dialog_wechat_login layout to typed references for its agreement text and login
 * button. inflate produces the view tree and hands it to bind. bind checks five IDs in order and
 * returns the binding only if every one is found. A missing ID ends the checks and throws a
 * NullPointerException carrying that ID's resource name.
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

public final class DialogWechatLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView loginButton;

  public DialogWechatLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView wechatLoginAgreement, @NonNull TextView wechatLoginButton,
      @NonNull TextView wechatLoginTitleHint, @NonNull ImageView wechatLoginTopIcon,
      @NonNull TextView wechatLoginTopIconText) {
    this.rootView = rootView;
    // The constructor parameters are named after the layout IDs, while the fields use shorter
    // names: wechatLoginAgreement is exposed as agreementText and wechatLoginButton as
    // loginButton.
    this.agreementText = wechatLoginAgreement;
    this.loginButton = wechatLoginButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWechatLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWechatLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching is done explicitly below, and
    // that branch dereferences parent, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_wechat_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWechatLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run from here down. The first null breaks out of the labeled block with id holding
      // the failed ID, so later lookups such as the top icon are skipped.
      id = R.id.wechat_login_agreement;
      TextView wechatLoginAgreement = rootView.findViewById(id);
      if (wechatLoginAgreement == null) {
        break missingId;
      }

      id = R.id.wechat_login_button;
      TextView wechatLoginButton = rootView.findViewById(id);
      if (wechatLoginButton == null) {
        break missingId;
      }

      id = R.id.wechat_login_title_hint;
      TextView wechatLoginTitleHint = rootView.findViewById(id);
      if (wechatLoginTitleHint == null) {
        break missingId;
      }

      id = R.id.wechat_login_top_icon;
      ImageView wechatLoginTopIcon = rootView.findViewById(id);
      if (wechatLoginTopIcon == null) {
        break missingId;
      }

      id = R.id.wechat_login_top_icon_text;
      TextView wechatLoginTopIconText = rootView.findViewById(id);
      if (wechatLoginTopIconText == null) {
        break missingId;
      }

      return new DialogWechatLoginBinding((ConstraintLayout) rootView, wechatLoginAgreement,
          wechatLoginButton, wechatLoginTitleHint, wechatLoginTopIcon, wechatLoginTopIconText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
