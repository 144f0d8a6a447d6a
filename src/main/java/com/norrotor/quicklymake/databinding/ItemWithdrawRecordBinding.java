/*
 * Binds a withdraw record row that is inflated elsewhere and passed to bind, the only factory
 * here. bind looks up six children by id in a fixed order, stops at the first absent one and
 * throws a NullPointerException with its resource name. Otherwise it stores all six alongside the
 * root in final fields.
 */
package com.norrotor.quicklymake.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yuexiu.lmvideo.R;

public final class ItemWithdrawRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView info;

  /**
   * Typed as plain View because item_record_linear is looked up without a narrower type, so only
   * View methods are available on it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView time;

  /**
   * Parameter order matches bind's lookups; itemRecordLinear is stored as line, and the others
   * drop the itemRecord prefix.
   */
  public ItemWithdrawRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemRecordInfo, @NonNull View itemRecordLinear,
      @NonNull TextView itemRecordMoney, @NonNull TextView itemRecordName,
      @NonNull TextView itemRecordState, @NonNull TextView itemRecordTime) {
    this.rootView = rootView;
    this.info = itemRecordInfo;
    this.line = itemRecordLinear;
    this.money = itemRecordMoney;
    this.name = itemRecordName;
    this.state = itemRecordState;
    this.time = itemRecordTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawRecordBinding bind(@NonNull View rootView) {
    // Look up each child view; the first missing one is reported by its resource name.
    int id;
    // id is overwritten before each search, so a break carries the failing id. For example, if
    // item_record_state is missing, the first four views are found, the time lookup is skipped and
    // the message names item_record_state.
    missingId: {
      id = R.id.item_record_info;
      TextView itemRecordInfo = rootView.findViewById(id);
      if (itemRecordInfo == null) {
        break missingId;
      }

      id = R.id.item_record_linear;
      View itemRecordLinear = rootView.findViewById(id);
      if (itemRecordLinear == null) {
        break missingId;
      }

      id = R.id.item_record_money;
      TextView itemRecordMoney = rootView.findViewById(id);
      if (itemRecordMoney == null) {
        break missingId;
      }

      id = R.id.item_record_name;
      TextView itemRecordName = rootView.findViewById(id);
      if (itemRecordName == null) {
        break missingId;
      }

      id = R.id.item_record_state;
      TextView itemRecordState = rootView.findViewById(id);
      if (itemRecordState == null) {
        break missingId;
      }

      id = R.id.item_record_time;
      TextView itemRecordTime = rootView.findViewById(id);
      if (itemRecordTime == null) {
        break missingId;
      }

      return new ItemWithdrawRecordBinding((ConstraintLayout) rootView, itemRecordInfo,
          itemRecordLinear, itemRecordMoney, itemRecordName, itemRecordState, itemRecordTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
