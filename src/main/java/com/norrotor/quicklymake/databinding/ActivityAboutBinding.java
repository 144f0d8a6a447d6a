/*
 * Inflates or wraps the about-screen layout and looks up its required child views by ID, failing
 * fast when any is absent. bind checks each ID in a fixed order and builds a nested toolbar
 * binding. It then passes all found views to the constructor, which stores the views it exposes as
 * public fields. Both inflate overloads route through bind, so every creation path goes through
 * the same checks. getRoot returns the top view, which bind requires to be a LinearLayout.
 */
package com.norrotor.quicklymake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yuexiu.lmvideo.R;
import com.yunyuan.baselib.widget.SwitchView;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView relCancelledUser;

  @NonNull
  public final TextView relExitLogin;

  @NonNull
  public final RelativeLayout relFeedBack;

  @NonNull
  public final RelativeLayout relPrivacyAgreement;

  @NonNull
  public final RelativeLayout relUserAgreement;

  @NonNull
  public final RelativeLayout relVersion;

  @NonNull
  public final SwitchView switchPush;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvVersionName;

  /**
   * bind calls this only after every lookup has succeeded, so on that path each argument is
   * non-null.
   */
  public ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull ViewToolbarBinding aboutTitleLayout,
      @NonNull ImageView imgLogo, @NonNull TextView relCancelledUser, @NonNull TextView relExitLogin,
      @NonNull RelativeLayout relFeedBack, @NonNull RelativeLayout relPrivacyAgreement,
      @NonNull RelativeLayout relPushSwtich, @NonNull RelativeLayout relUserAgreement,
      @NonNull RelativeLayout relVersion, @NonNull SwitchView switchPush, @NonNull TextView tvAppName,
      @NonNull TextView tvAppVersion, @NonNull TextView tvVersionName, @NonNull View weatherStatusBarView) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.relCancelledUser = relCancelledUser;
    this.relExitLogin = relExitLogin;
    this.relFeedBack = relFeedBack;
    this.relPrivacyAgreement = relPrivacyAgreement;
    this.relUserAgreement = relUserAgreement;
    this.relVersion = relVersion;
    this.switchPush = switchPush;
    this.tvAppVersion = tvAppVersion;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached view: with no parent, the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params from that
    // parent. Because the view is then added by hand, attachToParent true needs a non-null parent,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding a freshly inflated root runs the same required-view checks as binding an existing
    // view.
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block and leaves id at the ID that failed;
    // lookups after it are not tried.
    missingId: {
      id = R.id.about_title_layout;
      View aboutTitleLayout = rootView.findViewById(id);
      if (aboutTitleLayout == null) {
        break missingId;
      }
      // The title layout is exposed through a nested binding built from the found view, not as the
      // raw view.
      ViewToolbarBinding binding_aboutTitleLayout = ViewToolbarBinding.bind(aboutTitleLayout);

      id = R.id.img_logo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.rel_cancelled_user;
      TextView relCancelledUser = rootView.findViewById(id);
      if (relCancelledUser == null) {
        break missingId;
      }

      id = R.id.rel_exit_login;
      TextView relExitLogin = rootView.findViewById(id);
      if (relExitLogin == null) {
        break missingId;
      }

      id = R.id.rel_feed_back;
      RelativeLayout relFeedBack = rootView.findViewById(id);
      if (relFeedBack == null) {
        break missingId;
      }

      id = R.id.rel_privacy_agreement;
      RelativeLayout relPrivacyAgreement = rootView.findViewById(id);
      if (relPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.rel_push_swtich;
      RelativeLayout relPushSwtich = rootView.findViewById(id);
      if (relPushSwtich == null) {
        break missingId;
      }

      id = R.id.rel_user_agreement;
      RelativeLayout relUserAgreement = rootView.findViewById(id);
      if (relUserAgreement == null) {
        break missingId;
      }

      id = R.id.rel_version;
      RelativeLayout relVersion = rootView.findViewById(id);
      if (relVersion == null) {
        break missingId;
      }

      id = R.id.switch_push;
      SwitchView switchPush = rootView.findViewById(id);
      if (switchPush == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = rootView.findViewById(id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = rootView.findViewById(id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.weather_status_bar_view;
      View weatherStatusBarView = rootView.findViewById(id);
      if (weatherStatusBarView == null) {
        break missingId;
      }

      // The cast assumes the root view is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAboutBinding((LinearLayout) rootView, binding_aboutTitleLayout, imgLogo,
          relCancelledUser, relExitLogin, relFeedBack, relPrivacyAgreement, relPushSwtich,
          relUserAgreement, relVersion, switchPush, tvAppName, tvAppVersion, tvVersionName,
          weatherStatusBarView);
    }
    // Reached only through a break. getResourceName turns the failed ID into a readable name, so a
    // layout lacking img_logo reports that entry's resource name after the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
