/*
 * A binding for the shared toolbar layout, with a back text and a title text. It only has bind, so
 * callers pass a toolbar view that already exists, for example one found by id inside a screen's
 * layout.
 */
package com.norrotor.quicklymake.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yuexiu.lmvideo.R;

public final class ViewToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  private ViewToolbarBinding(@NonNull LinearLayout rootView, @NonNull TextView toolbarBack,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarBinding bind(@NonNull View rootView) {
    // Both ids are looked up before either is checked, and one check covers both.
    TextView toolbarBack = rootView.findViewById(R.id.toolbar_back);
    TextView toolbarTitle = rootView.findViewById(R.id.toolbar_title);
    if (toolbarBack == null || toolbarTitle == null) {
      // When both are missing, the back id is the one named.
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(toolbarBack == null ? R.id.toolbar_back : R.id.toolbar_title)));
    }
    // The root must be a LinearLayout, or this cast throws after both views have been found.
    return new ViewToolbarBinding((LinearLayout) rootView, toolbarBack, toolbarTitle);
  }
}
