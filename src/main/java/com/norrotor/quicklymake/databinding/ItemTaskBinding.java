/*
 * Exposes a RelativeLayout as a ViewBinding; getRoot hands back the public rootView field as it
 * stands.
 */
package com.norrotor.quicklymake.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemTaskBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
