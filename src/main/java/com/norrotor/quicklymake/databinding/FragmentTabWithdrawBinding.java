/*
 * Gives typed access to the views of the fragment_tab_withdraw layout. inflate builds the view
 * tree and passes its root to bind, which looks up seventeen required children by id in a fixed
 * order. Only when all of them are found does it construct the binding; otherwise it throws a
 * NullPointerException naming the first id it could not find. The resulting instance holds the
 * root and thirteen child views in final fields, fixed at construction.
 */
package com.norrotor.quicklymake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yuexiu.lmvideo.R;

public final class FragmentTabWithdrawBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ViewFlipper broadcastFlipper;

  @NonNull
  public final TextView conditionContext;

  @NonNull
  public final ShapeableImageView headerImage;

  @NonNull
  public final TextView moneyNumber;

  @NonNull
  public final TextView recordButton;

  @NonNull
  public final TextView settingButton;

  @NonNull
  public final ImageView submitButton;

  @NonNull
  public final ProgressBar taskProgress;

  @NonNull
  public final TextView taskProgressText;

  @NonNull
  public final TextView userId;

  @NonNull
  public final RecyclerView withdrawList;

  @NonNull
  public final LinearLayout withdrawListLayout;

  /**
   * Arguments arrive in bind's lookup order and are named after the layout ids, while fields use
   * shorter names: for example withdrawTabBroadcastText is stored as broadcastFlipper,
   * withdrawTabRecord as recordButton and refreshWithdraw as refreshLayout, so searching for an
   * id's name will not find its field.
   */
  public FragmentTabWithdrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refreshWithdraw,
      @NonNull ViewFlipper withdrawTabBroadcastText, @NonNull TextView withdrawTabConditionContext,
      @NonNull TextView withdrawTabConditionTitle, @NonNull ShapeableImageView withdrawTabHeader,
      @NonNull TextView withdrawTabMoneyNumber, @NonNull TextView withdrawTabMoneyUnit,
      @NonNull ImageView withdrawTabMoneyUnitBg, @NonNull Space withdrawTabMoneyUnitSpace1,
      @NonNull TextView withdrawTabRecord, @NonNull TextView withdrawTabSetting,
      @NonNull ImageView withdrawTabSubmit, @NonNull ProgressBar withdrawTabTaskProgress,
      @NonNull TextView withdrawTabTaskProgressText, @NonNull TextView withdrawTabUserId,
      @NonNull RecyclerView withdrawTabWithdrawList,
      @NonNull LinearLayout withdrawTabWithdrawListLayout) {
    this.rootView = rootView;
    this.refreshLayout = refreshWithdraw;
    this.broadcastFlipper = withdrawTabBroadcastText;
    this.conditionContext = withdrawTabConditionContext;
    this.headerImage = withdrawTabHeader;
    this.moneyNumber = withdrawTabMoneyNumber;
    this.recordButton = withdrawTabRecord;
    this.settingButton = withdrawTabSetting;
    this.submitButton = withdrawTabSubmit;
    this.taskProgress = withdrawTabTaskProgress;
    this.taskProgressText = withdrawTabTaskProgressText;
    this.userId = withdrawTabUserId;
    this.withdrawList = withdrawTabWithdrawList;
    this.withdrawListLayout = withdrawTabWithdrawListLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was handed to bind, already cast to ConstraintLayout, so callers need
    // no cast of their own.
    return rootView;
  }

  @NonNull
  public static FragmentTabWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached, and its root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater returns the layout's own root; passing true
    // would make it return parent, and bind would then look for the ids in the wrong view.
    View root = inflater.inflate(R.layout.fragment_tab_withdraw, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabWithdrawBinding bind(@NonNull View rootView) {
    // Look up each child view; the first missing one is reported by its resource name.
    int id;
    // Every step assigns id before calling findViewById, so a break leaves id on the failing
    // lookup. Example: if the first four views exist but withdraw_tab_header does not, id is
    // R.id.withdraw_tab_header, the remaining twelve lookups are skipped and the exception names
    // withdraw_tab_header.
    missingId: {
      id = R.id.refresh_withdraw;
      SmartRefreshLayout refreshWithdraw = rootView.findViewById(id);
      if (refreshWithdraw == null) {
        break missingId;
      }

      id = R.id.withdraw_tab_broadcast_text;
      ViewFlipper withdrawTabBroadcastText = rootView.findViewById(id);
      if (withdrawTabBroadcastText == null) {
        break missingId;
      }

      id = R.id.withdraw_tab_condition_context;
      TextView withdrawTabConditionContext = rootView.findViewById(id);
      if (withdrawTabConditionContext == null) {
        break missingId;
      }

      id = R.id.withdraw_tab_condition_title;
      TextView withdrawTabConditionTitle = rootView.findViewById(id);
      if (withdrawTabConditionTitle == null) {
        break missingId;
      }

      id = R.id.withdraw_tab_header;
      ShapeableImageView withdrawTabHeader = rootView.findViewById(id);
      if (withdrawTabHeader == null) {
        break missingId;
      }

      id = R.id.withdraw_tab_money_number;
      TextView withdrawTabMoneyNumber = rootView.findViewById(id);
      if (withdrawTabMoneyNumber == null) {
        break missingId;
      }

      id = R.id.withdraw_tab_money_unit;
      TextView withdrawTabMoneyUnit = rootView.findViewById(id);
      if (withdrawTabMoneyUnit == null) {
        break missingId;
      }

      id = R.id.withdraw_tab_money_unit_bg;
      ImageView withdrawTabMoneyUnitBg = rootView.findViewById(id);
      if (withdrawTabMoneyUnitBg == null) {
        break missingId;
      }

      id = R.id.withdraw_tab_money_unit_space1;
      // Every lookup here is mandatory, including this Space placeholder: deleting
      // withdraw_tab_money_unit_space1 or any other of these ids from the layout makes bind throw.
      Space withdrawTabMoneyUnitSpace1 = rootView.findViewById(id);
      if (withdrawTabMoneyUnitSpace1 == null) {
        break missingId;
      }

      id = R.id.withdraw_tab_record;
      TextView withdrawTabRecord = rootView.findViewById(id);
      if (withdrawTabRecord == null) {
        break missingId;
      }

      id = R.id.withdraw_tab_setting;
      TextView withdrawTabSetting = rootView.findViewById(id);
      if (withdrawTabSetting == null) {
        break missingId;
      }

      id = R.id.withdraw_tab_submit;
      ImageView withdrawTabSubmit = rootView.findViewById(id);
      if (withdrawTabSubmit == null) {
        break missingId;
      }

      id = R.id.withdraw_tab_task_progress;
      ProgressBar withdrawTabTaskProgress = rootView.findViewById(id);
      if (withdrawTabTaskProgress == null) {
        break missingId;
      }

      id = R.id.withdraw_tab_task_progress_text;
      TextView withdrawTabTaskProgressText = rootView.findViewById(id);
      if (withdrawTabTaskProgressText == null) {
        break missingId;
      }

      id = R.id.withdraw_tab_user_id;
      TextView withdrawTabUserId = rootView.findViewById(id);
      if (withdrawTabUserId == null) {
        break missingId;
      }

      id = R.id.withdraw_tab_withdraw_list;
      RecyclerView withdrawTabWithdrawList = rootView.findViewById(id);
      if (withdrawTabWithdrawList == null) {
        break missingId;
      }

      id = R.id.withdraw_tab_withdraw_list_layout;
      LinearLayout withdrawTabWithdrawListLayout = rootView.findViewById(id);
      if (withdrawTabWithdrawListLayout == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout; any other type
      // throws ClassCastException here.
      return new FragmentTabWithdrawBinding((ConstraintLayout) rootView, refreshWithdraw,
          withdrawTabBroadcastText, withdrawTabConditionContext, withdrawTabConditionTitle,
          withdrawTabHeader, withdrawTabMoneyNumber, withdrawTabMoneyUnit, withdrawTabMoneyUnitBg,
          withdrawTabMoneyUnitSpace1, withdrawTabRecord, withdrawTabSetting, withdrawTabSubmit,
          withdrawTabTaskProgress, withdrawTabTaskProgressText, withdrawTabUserId,
          withdrawTabWithdrawList, withdrawTabWithdrawListLayout);
    }
    // Only reached through a break; getResourceName converts the failing int id into its
    // package:id/name form, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
