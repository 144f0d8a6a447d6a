/*
 * Binds the dialog_withdraw_apply_success layout to typed references for its continue and submit
 * buttons, its time text and its money amount text. inflate builds the tree from the layout and
 * passes it to bind. bind checks eight IDs in a fixed order and returns a binding only when all
 * eight resolve. If any is missing, bind throws a NullPointerException that names the first absent
 * ID, and no binding is created.
 */
package com.norrotor.quicklymake.databinding;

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

import com.yuexiu.lmvideo.R;

public final class DialogWithdrawApplySuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView wechatMoneyText;

  /**
   * The parameters arrive in the same order bind looks the views up. Four of them become fields:
   * withdrawApplySuccessContinue as continueButton, withdrawApplySuccessSubmit as submitButton,
   * withdrawApplySuccessTime as timeText, and withdrawApplySuccessWechatMoney as wechatMoneyText.
   */
  public DialogWithdrawApplySuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView withdrawApplySuccessContinue, @NonNull TextView withdrawApplySuccessHint,
      @NonNull LinearLayout withdrawApplySuccessMoneyLayout,
      @NonNull TextView withdrawApplySuccessSubmit, @NonNull TextView withdrawApplySuccessTime,
      @NonNull TextView withdrawApplySuccessTitle, @NonNull ImageView withdrawApplySuccessWechat,
      @NonNull TextView withdrawApplySuccessWechatMoney) {
    this.rootView = rootView;
    this.continueButton = withdrawApplySuccessContinue;
    this.submitButton = withdrawApplySuccessSubmit;
    this.timeText = withdrawApplySuccessTime;
    this.wechatMoneyText = withdrawApplySuccessWechatMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawApplySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawApplySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for its layout params but not attached by the
    // inflater. When attachToParent is true it is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_withdraw_apply_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawApplySuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id set to the ID that failed. For example, if the hint is
    // found but withdraw_apply_success_money_layout is not, id holds that money layout ID, the
    // submit, time, title and wechat checks never run, and the message names the money layout.
    missingId: {
      id = R.id.withdraw_apply_success_continue;
      TextView withdrawApplySuccessContinue = rootView.findViewById(id);
      if (withdrawApplySuccessContinue == null) {
        break missingId;
      }

      id = R.id.withdraw_apply_success_hint;
      TextView withdrawApplySuccessHint = rootView.findViewById(id);
      if (withdrawApplySuccessHint == null) {
        break missingId;
      }

      id = R.id.withdraw_apply_success_money_layout;
      LinearLayout withdrawApplySuccessMoneyLayout = rootView.findViewById(id);
      if (withdrawApplySuccessMoneyLayout == null) {
        break missingId;
      }

      id = R.id.withdraw_apply_success_submit;
      TextView withdrawApplySuccessSubmit = rootView.findViewById(id);
      if (withdrawApplySuccessSubmit == null) {
        break missingId;
      }

      id = R.id.withdraw_apply_success_time;
      TextView withdrawApplySuccessTime = rootView.findViewById(id);
      if (withdrawApplySuccessTime == null) {
        break missingId;
      }

      id = R.id.withdraw_apply_success_title;
      TextView withdrawApplySuccessTitle = rootView.findViewById(id);
      if (withdrawApplySuccessTitle == null) {
        break missingId;
      }

      id = R.id.withdraw_apply_success_wechat;
      ImageView withdrawApplySuccessWechat = rootView.findViewById(id);
      if (withdrawApplySuccessWechat == null) {
        break missingId;
      }

      id = R.id.withdraw_apply_success_wechat_money;
      TextView withdrawApplySuccessWechatMoney = rootView.findViewById(id);
      if (withdrawApplySuccessWechatMoney == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown here, after all eight lookups succeeded.
      return new DialogWithdrawApplySuccessBinding((ConstraintLayout) rootView,
          withdrawApplySuccessContinue, withdrawApplySuccessHint, withdrawApplySuccessMoneyLayout,
          withdrawApplySuccessSubmit, withdrawApplySuccessTime, withdrawApplySuccessTitle,
          withdrawApplySuccessWechat, withdrawApplySuccessWechatMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
