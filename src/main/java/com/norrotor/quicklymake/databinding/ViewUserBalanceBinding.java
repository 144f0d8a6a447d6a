/*
 * Gives typed access to the views of a user balance layout. bind looks up eight child views by
 * resource id under a root and fails on the first one that is absent. Otherwise it hands the found
 * views to the constructor, whose final fields expose the animations, text views and withdraw
 * layouts. getRoot returns the same root that was passed to bind.
 */
package com.norrotor.quicklymake.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.yuexiu.lmvideo.R;

public final class ViewUserBalanceBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LottieAnimationView redbagAnim;

  @NonNull
  public final LottieAnimationView yuanbaoAnim;

  @NonNull
  public final TextView topMoney;

  @NonNull
  public final TextView yuanbaoWithdraw;

  @NonNull
  public final ConstraintLayout withdrawCashLayout;

  @NonNull
  public final ConstraintLayout withdrawYuanbaoLayout;

  /**
   * Both ImageView arguments must be non-null for bind to reach this call, but no field keeps
   * them; only the root and the six other views are stored.
   */
  public ViewUserBalanceBinding(@NonNull View rootView, @NonNull ImageView ivRedbagWithdraw,
      @NonNull ImageView ivYuanbaoWithdraw, @NonNull LottieAnimationView redbagAnim,
      @NonNull LottieAnimationView yuanbaoAnim, @NonNull TextView topMoney,
      @NonNull TextView yuanbaoWithdraw, @NonNull ConstraintLayout withdrawCashLayout,
      @NonNull ConstraintLayout withdrawYuanbaoLayout) {
    this.rootView = rootView;
    this.redbagAnim = redbagAnim;
    this.yuanbaoAnim = yuanbaoAnim;
    this.topMoney = topMoney;
    this.yuanbaoWithdraw = yuanbaoWithdraw;
    this.withdrawCashLayout = withdrawCashLayout;
    this.withdrawYuanbaoLayout = withdrawYuanbaoLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserBalanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labeled block and skips the return below. The code after
    // the block therefore runs only on failure, with id still holding the failing lookup's id.
    missingId: {
      id = R.id.iv_redbag_withdraw;
      ImageView ivRedbagWithdraw = rootView.findViewById(id);
      if (ivRedbagWithdraw == null) {
        break missingId;
      }

      id = R.id.iv_yuanbao_withdraw;
      ImageView ivYuanbaoWithdraw = rootView.findViewById(id);
      if (ivYuanbaoWithdraw == null) {
        break missingId;
      }

      id = R.id.lav_redbag_anim;
      LottieAnimationView redbagAnim = rootView.findViewById(id);
      if (redbagAnim == null) {
        break missingId;
      }

      // For example, if lav_yuanbao_anim is absent, the break leaves id at R.id.lav_yuanbao_anim
      // and the later lookups never run.
      id = R.id.lav_yuanbao_anim;
      LottieAnimationView yuanbaoAnim = rootView.findViewById(id);
      if (yuanbaoAnim == null) {
        break missingId;
      }

      id = R.id.tab_task_top_money;
      TextView topMoney = rootView.findViewById(id);
      if (topMoney == null) {
        break missingId;
      }

      id = R.id.tab_task_yuanbao_withdraw;
      TextView yuanbaoWithdraw = rootView.findViewById(id);
      if (yuanbaoWithdraw == null) {
        break missingId;
      }

      id = R.id.withdraw_cash_layout;
      ConstraintLayout withdrawCashLayout = rootView.findViewById(id);
      if (withdrawCashLayout == null) {
        break missingId;
      }

      id = R.id.withdraw_yuanbao_layout;
      ConstraintLayout withdrawYuanbaoLayout = rootView.findViewById(id);
      if (withdrawYuanbaoLayout == null) {
        break missingId;
      }

      return new ViewUserBalanceBinding(rootView, ivRedbagWithdraw, ivYuanbaoWithdraw, redbagAnim,
          yuanbaoAnim, topMoney, yuanbaoWithdraw, withdrawCashLayout, withdrawYuanbaoLayout);
    }
    // Turns the failing numeric id into its full resource name, of the form package:id/entry, so
    // the thrown message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
