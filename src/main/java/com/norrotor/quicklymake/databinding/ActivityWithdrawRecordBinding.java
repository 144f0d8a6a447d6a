/*
 * Inflates or wraps the withdraw-record layout and exposes its RecyclerView, its
 * SmartRefreshLayout and its toolbar as fields. bind checks the three IDs in order and throws an
 * exception naming the first one missing. It wraps the toolbar view in a nested binding before
 * constructing the instance.
 */
package com.norrotor.quicklymake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yuexiu.lmvideo.R;

public final class ActivityWithdrawRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView withdrawRecordRecycler;

  @NonNull
  public final SmartRefreshLayout withdrawRecordRefresh;

  @NonNull
  public final ViewToolbarBinding withdrawRecordTitle;

  public ActivityWithdrawRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView withdrawRecordRecycler,
      @NonNull SmartRefreshLayout withdrawRecordRefresh,
      @NonNull ViewToolbarBinding withdrawRecordTitle) {
    this.rootView = rootView;
    this.withdrawRecordRecycler = withdrawRecordRecycler;
    this.withdrawRecordRefresh = withdrawRecordRefresh;
    this.withdrawRecordTitle = withdrawRecordTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root take its layout params; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_withdraw_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.withdraw_record_recycler;
      RecyclerView withdrawRecordRecycler = rootView.findViewById(id);
      if (withdrawRecordRecycler == null) {
        break missingId;
      }

      id = R.id.withdraw_record_refresh;
      SmartRefreshLayout withdrawRecordRefresh = rootView.findViewById(id);
      if (withdrawRecordRefresh == null) {
        break missingId;
      }

      id = R.id.withdraw_record_title;
      // Kept as a plain View so it can be null-checked before the nested binding is created from
      // it.
      View withdrawRecordTitle = rootView.findViewById(id);
      if (withdrawRecordTitle == null) {
        break missingId;
      }
      ViewToolbarBinding binding_withdrawRecordTitle = ViewToolbarBinding.bind(withdrawRecordTitle);

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new ActivityWithdrawRecordBinding((ConstraintLayout) rootView,
          withdrawRecordRecycler, withdrawRecordRefresh, binding_withdrawRecordTitle);
    }
    // Reached by a break. If only the title is absent, the recycler and refresh checks have passed
    // and the message names the withdraw_record_title resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
