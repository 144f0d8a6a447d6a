/*
 * Holds typed references to the views of the fragment_tab_video layout, so callers can reach them
 * without repeated findViewById calls. Both inflate overloads build the view tree and hand its
 * root to bind. bind looks up nine required children by id in a fixed order and constructs the
 * binding only when every lookup succeeds; otherwise it throws a NullPointerException naming the
 * first id it could not find. The instance keeps the root and eight child views in final fields
 * that never change after construction.
 */
package com.norrotor.quicklymake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.norrotor.quicklymake.weigets.CircularProgressView;
import com.yuexiu.lmvideo.R;

public final class FragmentTabVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final LottieAnimationView bigRedProgress;

  @NonNull
  public final TextView progressHintText;

  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final ImageView progressRed;

  @NonNull
  public final TextView progressRedMoney;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView topMoney;

  /**
   * Invoked by bind after every lookup has succeeded, so no argument is null. Parameter names
   * follow the layout ids while the fields use shorter names; for example tabVideoProgress is
   * stored as progressView and tabVideoTopMoney as topMoney.
   */
  public FragmentTabVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout tabVideoLayout, @NonNull CircularProgressView tabVideoProgress,
      @NonNull LottieAnimationView tabVideoProgressBigRed,
      @NonNull TextView tabVideoProgressHintText, @NonNull FrameLayout tabVideoProgressLayout,
      @NonNull ImageView tabVideoProgressRed, @NonNull TextView tabVideoProgressRedMoney,
      @NonNull TextView tabVideoProgressText, @NonNull TextView tabVideoTopMoney) {
    this.rootView = rootView;
    this.progressView = tabVideoProgress;
    this.bigRedProgress = tabVideoProgressBigRed;
    this.progressHintText = tabVideoProgressHintText;
    this.progressLayout = tabVideoProgressLayout;
    this.progressRed = tabVideoProgressRed;
    this.progressRedMoney = tabVideoProgressRedMoney;
    this.progressText = tabVideoProgressText;
    this.topMoney = tabVideoTopMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view passed to bind, which is the top of the inflated layout and not the
    // parent given to inflate.
    return rootView;
  }

  @NonNull
  public static FragmentTabVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_width and layout_height attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because with true the inflater would
    // return parent itself and bind would search the wrong view; parent is still used to create
    // the root's layout params.
    View root = inflater.inflate(R.layout.fragment_tab_video, parent, false);
    // Attaching is done by hand after inflation; a null parent with attachToParent set to true
    // throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabVideoBinding bind(@NonNull View rootView) {
    // Look up each child view; the first missing one is reported by its resource name.
    int id;
    // Each step stores the id before searching, so a break leaves id equal to the id that failed:
    // if tab_video_layout is found but tab_video_progress is not, id is R.id.tab_video_progress
    // and the message names that entry.
    missingId: {
      id = R.id.tab_video_layout;
      FrameLayout tabVideoLayout = rootView.findViewById(id);
      if (tabVideoLayout == null) {
        break missingId;
      }

      id = R.id.tab_video_progress;
      CircularProgressView tabVideoProgress = rootView.findViewById(id);
      if (tabVideoProgress == null) {
        break missingId;
      }

      id = R.id.tab_video_progress_big_red;
      LottieAnimationView tabVideoProgressBigRed = rootView.findViewById(id);
      if (tabVideoProgressBigRed == null) {
        break missingId;
      }

      id = R.id.tab_video_progress_hint_text;
      TextView tabVideoProgressHintText = rootView.findViewById(id);
      if (tabVideoProgressHintText == null) {
        break missingId;
      }

      id = R.id.tab_video_progress_layout;
      FrameLayout tabVideoProgressLayout = rootView.findViewById(id);
      if (tabVideoProgressLayout == null) {
        break missingId;
      }

      id = R.id.tab_video_progress_red;
      ImageView tabVideoProgressRed = rootView.findViewById(id);
      if (tabVideoProgressRed == null) {
        break missingId;
      }

      id = R.id.tab_video_progress_red_money;
      TextView tabVideoProgressRedMoney = rootView.findViewById(id);
      if (tabVideoProgressRedMoney == null) {
        break missingId;
      }

      id = R.id.tab_video_progress_text;
      TextView tabVideoProgressText = rootView.findViewById(id);
      if (tabVideoProgressText == null) {
        break missingId;
      }

      id = R.id.tab_video_top_money;
      TextView tabVideoTopMoney = rootView.findViewById(id);
      if (tabVideoTopMoney == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a ConstraintLayout.
      return new FragmentTabVideoBinding((ConstraintLayout) rootView, tabVideoLayout,
          tabVideoProgress, tabVideoProgressBigRed, tabVideoProgressHintText,
          tabVideoProgressLayout, tabVideoProgressRed, tabVideoProgressRedMoney,
          tabVideoProgressText, tabVideoTopMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
