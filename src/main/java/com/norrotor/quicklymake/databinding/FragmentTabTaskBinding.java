/*
 * Binds the fragment_tab_task layout to typed references for a loading layout, a RecyclerView, a
 * SmartRefreshLayout and a top money text. inflate builds the view tree and passes it to bind.
 * bind checks six IDs in a fixed order and returns a binding only when all six are found.
 * Otherwise it throws a NullPointerException carrying the resource name of the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yuexiu.lmvideo.R;
import com.yunyuan.baselib.view.LoadingLayout;

public final class FragmentTabTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView topMoney;

  /**
   * Fields use shorter names than the parameters: recyclerTask is stored as recycler, refreshTask
   * as refreshLayout, and tabTaskTopMoney as topMoney.
   */
  public FragmentTabTaskBinding(@NonNull ConstraintLayout rootView, @NonNull View guideLine,
      @NonNull ImageView ivTaskImage, @NonNull LoadingLayout loadingLayout,
      @NonNull RecyclerView recyclerTask, @NonNull SmartRefreshLayout refreshTask,
      @NonNull TextView tabTaskTopMoney) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.recycler = recyclerTask;
    this.refreshLayout = refreshTask;
    this.topMoney = tabTaskTopMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params while inflating. The explicit addView below runs only
    // when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tab_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // guide_line is looked up as a plain View, so any view class with that ID passes. A null
      // result still ends the search here, before iv_task_image is checked.
      id = R.id.guide_line;
      View guideLine = rootView.findViewById(id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.iv_task_image;
      ImageView ivTaskImage = rootView.findViewById(id);
      if (ivTaskImage == null) {
        break missingId;
      }

      // R.id.loadingLayout is the same ID that FragmentTabPunchcardBinding looks up for its
      // loading layout.
      id = R.id.loadingLayout;
      LoadingLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.recycler_task;
      RecyclerView recyclerTask = rootView.findViewById(id);
      if (recyclerTask == null) {
        break missingId;
      }

      id = R.id.refresh_task;
      SmartRefreshLayout refreshTask = rootView.findViewById(id);
      if (refreshTask == null) {
        break missingId;
      }

      id = R.id.tab_task_top_money;
      TextView tabTaskTopMoney = rootView.findViewById(id);
      if (tabTaskTopMoney == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException after all
      // six lookups have passed.
      return new FragmentTabTaskBinding((ConstraintLayout) rootView, guideLine, ivTaskImage,
          loadingLayout, recyclerTask, refreshTask, tabTaskTopMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
