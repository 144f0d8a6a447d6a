/*
 * A binding for fragment_video_oneself: the root itself is the refresh layout, and one pager is
 * looked up inside it. bind does the lookup and throws with the resource name when the pager id is
 * missing. The inflate methods always inflate without attaching and then call bind.
 */
package com.norrotor.quicklymake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yuexiu.lmvideo.R;

/**
 * Holds the views of R.layout.fragment_video_oneself: the refresh layout (the root) and the
 * video pager inside it.
 */
public final class FragmentVideoOneselfBinding implements ViewBinding {
  /**
   * The same object as refresh, because bind passes the root for both.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final ViewPager2 videoPage;

  /**
   * Private, so bind is the only place that builds an instance after its check has passed.
   */
  private FragmentVideoOneselfBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout videoOneselfRefresh, @NonNull ViewPager2 videoOneselfPage) {
    this.rootView = rootView;
    this.refresh = videoOneselfRefresh;
    this.videoPage = videoOneselfPage;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoOneselfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoOneselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so that its LayoutParams are made from the root's layout_
    // attributes. The add itself is done below, only when asked.
    View root = inflater.inflate(R.layout.fragment_video_oneself, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoOneselfBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block jumps to the shared throw below, with id still holding
    // the id that was missing.
    missingId: {
      // The cast comes before the lookup, so a root of another class fails with
      // ClassCastException, not the missing-view exception.
      SmartRefreshLayout videoOneselfRefresh = (SmartRefreshLayout) rootView;

      id = R.id.video_oneself_page;
      ViewPager2 videoOneselfPage = rootView.findViewById(id);
      if (videoOneselfPage == null) {
        break missingId;
      }

      // The root is cast a second time and stored as rootView, so refresh and rootView are one
      // view.
      return new FragmentVideoOneselfBinding((SmartRefreshLayout) rootView, videoOneselfRefresh,
          videoOneselfPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
