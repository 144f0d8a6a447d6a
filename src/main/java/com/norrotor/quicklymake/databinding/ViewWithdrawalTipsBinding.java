/*
 * The binding's root is itself a TextView, so getRoot narrows its return type and returns the
 * caller-set rootView field.
 */
package com.norrotor.quicklymake.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewWithdrawalTipsBinding implements ViewBinding {
  @NonNull
  public TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
