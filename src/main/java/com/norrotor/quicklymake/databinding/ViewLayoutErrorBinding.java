/*
 * Exposes a LinearLayout as a ViewBinding, returning the current value of the public rootView
 * field from getRoot.
 */
package com.norrotor.quicklymake.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewLayoutErrorBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
