/*
 * A binding for fragment_tab_withdraw_new that finds every view it exposes once, when it is built.
 * bind and inflate are the only ways to create it. Both cast the root to FrameLayout, and the
 * constructor looks each id up through find, which throws on the first id it cannot find. The
 * fields are then fixed references for the fragment to use.
 */
package com.norrotor.quicklymake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yuexiu.lmvideo.R;

/**
 * The new-style withdraw tab (fragment_tab_withdraw_new): cash and treasure tabs, both balances
 * and the explain text.
 */
public final class FragmentTabWithdrawNewBinding implements ViewBinding {
  /**
   * The top view of the layout, which getRoot returns.
   */
  @NonNull private final FrameLayout rootView;
  /**
   * This and the other View-typed fields accept any view class under that id, while the typed
   * fields require that exact class.
   */
  @NonNull public final View settingButton;
  @NonNull public final View withdrawRecordButton;
  @NonNull public final ImageView avatarView;
  @NonNull public final SmartRefreshLayout refreshLayout;
  @NonNull public final TextView nameView;
  @NonNull public final View contentView;
  @NonNull public final ViewFlipper noticeFlipper;
  @NonNull public final ImageView submitGifView;
  @NonNull public final TextView ruleTitleView;
  @NonNull public final ProgressBar progressBar;
  @NonNull public final TextView progressText;
  @NonNull public final RecyclerView configList;
  @NonNull public final TextView cashTab;
  @NonNull public final TextView treasureTab;
  @NonNull public final TextView balanceView;
  @NonNull public final TextView treasureView;
  @NonNull public final TextView explainView;
  @NonNull public final View progressLayout;
  @NonNull public final View ruleLayout;

  /**
   * The views are found in field order, so when several ids are missing, the exception names the
   * first one in that order.
   */
  private FragmentTabWithdrawNewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    settingButton = find(rootView, R.id.withdraw_new_setting);
    withdrawRecordButton = find(rootView, R.id.withdraw_new_record);
    avatarView = find(rootView, R.id.withdraw_new_avatar);
    refreshLayout = find(rootView, R.id.withdraw_new_refresh);
    nameView = find(rootView, R.id.withdraw_new_name);
    contentView = find(rootView, R.id.withdraw_new_content);
    noticeFlipper = find(rootView, R.id.withdraw_new_notice);
    submitGifView = find(rootView, R.id.withdraw_new_submit);
    ruleTitleView = find(rootView, R.id.withdraw_new_rule_title);
    progressBar = find(rootView, R.id.withdraw_new_progress);
    progressText = find(rootView, R.id.withdraw_new_progress_text);
    configList = find(rootView, R.id.withdraw_new_list);
    cashTab = find(rootView, R.id.withdraw_new_cash_tab);
    treasureTab = find(rootView, R.id.withdraw_new_treasure_tab);
    balanceView = find(rootView, R.id.withdraw_new_balance);
    treasureView = find(rootView, R.id.withdraw_new_treasure);
    explainView = find(rootView, R.id.withdraw_new_explain);
    progressLayout = find(rootView, R.id.withdraw_new_progress_layout);
    ruleLayout = find(rootView, R.id.withdraw_new_rule_layout);
  }

  /**
   * T is inferred from the field being assigned. A view of another class under the right id passes
   * the null check but fails with ClassCastException at the assignment.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      // getResourceName gives the full "package:type/name" form, so the message says which id is
      // missing.
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabWithdrawNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no parent LayoutParams. The caller
    // must set them when it adds the view.
    return bind(inflater.inflate(R.layout.fragment_tab_withdraw_new, null, false));
  }

  @NonNull
  public static FragmentTabWithdrawNewBinding bind(@NonNull View rootView) {
    // Any root that is not a FrameLayout throws ClassCastException before any view is looked up.
    return new FragmentTabWithdrawNewBinding((FrameLayout) rootView);
  }
}
