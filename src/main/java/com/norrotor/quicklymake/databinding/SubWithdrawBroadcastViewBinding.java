/*
 * Binds the sub_withdraw_broadcast_view layout, whose root is itself a TextView, so there are no
 * child lookups and the root is the binding's only field. inflate creates the view, and bind wraps
 * it after a null check.
 */
package com.norrotor.quicklymake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yuexiu.lmvideo.R;

public final class SubWithdrawBroadcastViewBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public SubWithdrawBroadcastViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubWithdrawBroadcastViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubWithdrawBroadcastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sub_withdraw_broadcast_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubWithdrawBroadcastViewBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView; a root of any type other than TextView
    // fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SubWithdrawBroadcastViewBinding((TextView) rootView);
  }
}
