/*
 * Presents a FrameLayout through ViewBinding, with getRoot returning whatever the public,
 * non-final rootView field currently holds.
 */
package com.norrotor.quicklymake.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewTaskEmptyBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
