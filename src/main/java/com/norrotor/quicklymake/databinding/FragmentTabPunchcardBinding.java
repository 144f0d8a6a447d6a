/*
 * Binds the fragment_tab_punchcard layout to typed references: a loading layout, a PunchDayView, a
 * RecyclerView, a SmartRefreshLayout, and rule and today texts. inflate builds the view tree and
 * hands it to bind. bind checks seven IDs in a fixed order and returns a binding with six child
 * fields plus the root when every one is found. A missing ID stops the checks and throws a
 * NullPointerException naming it.
 */
package com.norrotor.quicklymake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrotor.quicklymake.weigets.PunchDayView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yuexiu.lmvideo.R;
import com.yunyuan.baselib.view.LoadingLayout;

public final class FragmentTabPunchcardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up through R.id.loadingLayout, the same ID FragmentTabTaskBinding uses for its loading
   * layout.
   */
  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final PunchDayView punchDays;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView ruleText;

  @NonNull
  public final TextView todayText;

  /**
   * Parameter names follow the layout IDs, and the fields use shorter names: pdPunchDays becomes
   * punchDays, recyclerPunchcard becomes recycler, refreshPunchCard becomes refreshLayout,
   * tvPunchcardRule becomes ruleText, and tvPunchcardToday becomes todayText.
   */
  public FragmentTabPunchcardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llPunchcardDays, @NonNull LoadingLayout loadingLayout,
      @NonNull PunchDayView pdPunchDays, @NonNull RecyclerView recyclerPunchcard,
      @NonNull SmartRefreshLayout refreshPunchCard, @NonNull TextView tvPunchcardRule,
      @NonNull TextView tvPunchcardToday) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.punchDays = pdPunchDays;
    this.recycler = recyclerPunchcard;
    this.refreshLayout = refreshPunchCard;
    this.ruleText = tvPunchcardRule;
    this.todayText = tvPunchcardToday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabPunchcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabPunchcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params. When attachToParent is true, the root is
    // added below, and a null parent then causes a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_tab_punchcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabPunchcardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, and the first null breaks out with id set to that ID. So if
    // ll_punchcard_days is absent, the error names it and none of the other six views are searched
    // for.
    missingId: {
      id = R.id.ll_punchcard_days;
      LinearLayout llPunchcardDays = rootView.findViewById(id);
      if (llPunchcardDays == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LoadingLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.pd_punch_days;
      PunchDayView pdPunchDays = rootView.findViewById(id);
      if (pdPunchDays == null) {
        break missingId;
      }

      id = R.id.recycler_punchcard;
      RecyclerView recyclerPunchcard = rootView.findViewById(id);
      if (recyclerPunchcard == null) {
        break missingId;
      }

      id = R.id.refresh_punch_card;
      SmartRefreshLayout refreshPunchCard = rootView.findViewById(id);
      if (refreshPunchCard == null) {
        break missingId;
      }

      id = R.id.tv_punchcard_rule;
      TextView tvPunchcardRule = rootView.findViewById(id);
      if (tvPunchcardRule == null) {
        break missingId;
      }

      id = R.id.tv_punchcard_today;
      TextView tvPunchcardToday = rootView.findViewById(id);
      if (tvPunchcardToday == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type makes this cast throw a
      // ClassCastException.
      return new FragmentTabPunchcardBinding((ConstraintLayout) rootView, llPunchcardDays,
          loadingLayout, pdPunchDays, recyclerPunchcard, refreshPunchCard, tvPunchcardRule,
          tvPunchcardToday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
