/*
 * Callers set the public rootView field directly, and getRoot returns it; it is null until
 * assigned.
 */
package com.norrotor.quicklymake.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewWithdrawHeaderBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
