/*
 * A binding for fragment_video_oneself_play: a FrameLayout root holding a play button and a player
 * view. bind looks up both ids in turn and throws with the resource name of the first one missing.
 * The inflate methods always inflate without attaching and then call bind.
 */
package com.norrotor.quicklymake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.yuexiu.lmvideo.R;

/**
 * Holds the views of R.layout.fragment_video_oneself_play: the player and the play sign shown
 * over it while the video is paused.
 */
public final class FragmentVideoOneselfPlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPlayButton;

  @NonNull
  public final PlayerView playerView;

  /**
   * Private, so bind is the only place that builds an instance after both lookups have passed.
   */
  private FragmentVideoOneselfPlayBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView videoOneselfPlayButton, @NonNull PlayerView videoOneselfPlayer) {
    this.rootView = rootView;
    this.ivPlayButton = videoOneselfPlayButton;
    this.playerView = videoOneselfPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoOneselfPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoOneselfPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here. Adding the view is done below, only
    // when asked.
    View root = inflater.inflate(R.layout.fragment_video_oneself_play, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoOneselfPlayBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block jumps to the shared throw, with id holding the id of the
    // lookup that failed.
    missingId: {
      // The button is checked first. If it is missing, the player is never looked up, and the
      // error names the button.
      id = R.id.video_oneself_play_button;
      ImageView videoOneselfPlayButton = rootView.findViewById(id);
      if (videoOneselfPlayButton == null) {
        break missingId;
      }

      id = R.id.video_oneself_player;
      PlayerView videoOneselfPlayer = rootView.findViewById(id);
      if (videoOneselfPlayer == null) {
        break missingId;
      }

      // The FrameLayout cast only happens after both views are found, so a missing view is
      // reported before a wrong root class is.
      return new FragmentVideoOneselfPlayBinding((FrameLayout) rootView, videoOneselfPlayButton,
          videoOneselfPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
