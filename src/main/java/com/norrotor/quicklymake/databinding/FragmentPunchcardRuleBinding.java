/*
 * Binds the fragment_punchcard_rule layout to a close image button, a frame layout holding the
 * text, and a text view. inflate creates the tree and calls bind. bind requires all three IDs and
 * returns a binding exposing each of them; otherwise it throws a NullPointerException naming the
 * first one missing.
 */
package com.norrotor.quicklymake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yuexiu.lmvideo.R;

public final class FragmentPunchcardRuleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final FrameLayout textLayout;

  @NonNull
  public final TextView text;

  public FragmentPunchcardRuleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnClose, @NonNull FrameLayout punchcardTextLayout,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.closeButton = btnClose;
    this.textLayout = punchcardTextLayout;
    this.text = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPunchcardRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPunchcardRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. When attachToParent is true, the
    // root is added by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_punchcard_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPunchcardRuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.punchcard_text_layout;
      FrameLayout punchcardTextLayout = rootView.findViewById(id);
      if (punchcardTextLayout == null) {
        break missingId;
      }

      // This lookup uses the platform's android.R.id.text1 rather than an app ID, so the layout
      // must give its text view that framework ID. If it is absent, the error message reports the
      // framework resource name.
      id = android.R.id.text1;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new FragmentPunchcardRuleBinding((LinearLayout) rootView, btnClose,
          punchcardTextLayout, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
