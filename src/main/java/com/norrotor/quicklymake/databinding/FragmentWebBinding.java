/*
 * Binds the fragment_web layout, a LinearLayout root holding an included toolbar and a
 * FrameLayout. inflate builds the tree and hands its root to bind. bind finds web_fragment_title,
 * wraps it in a nested ViewToolbarBinding, then finds webParent; a missing id at either step
 * raises a NullPointerException naming it.
 */
package com.norrotor.quicklymake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yuexiu.lmvideo.R;

public final class FragmentWebBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewToolbarBinding titleBar;

  @NonNull
  public final FrameLayout webParent;

  public FragmentWebBinding(@NonNull LinearLayout rootView, @NonNull ViewToolbarBinding webFragmentTitle,
      @NonNull FrameLayout webParent) {
    this.rootView = rootView;
    this.titleBar = webFragmentTitle;
    this.webParent = webParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    // Look up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.web_fragment_title;
      View webFragmentTitle = rootView.findViewById(id);
      if (webFragmentTitle == null) {
        break missingId;
      }
      // The toolbar view is wrapped before webParent is looked up, so any exception from
      // ViewToolbarBinding.bind surfaces first. The titleBar field then holds this nested binding
      // rather than the raw view.
      ViewToolbarBinding titleBar = ViewToolbarBinding.bind(webFragmentTitle);

      id = R.id.webParent;
      FrameLayout webParent = rootView.findViewById(id);
      if (webParent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentWebBinding((LinearLayout) rootView, titleBar, webParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
