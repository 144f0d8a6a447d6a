// Stand-in for ExoPlayer's PlayerView (the real ExoPlayer can't render on this host): a black
// surface that shows no picture, and no controller.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {
    private final View surface;
    @Nullable
    private Player player;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        surface = new View(context);
        surface.setBackgroundColor(Color.BLACK);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayer(@Nullable Player player) {
        // Only stores the player; ExoPlayer's view also attaches its video surface and controller
        // to it.
        this.player = player;
    }

    @Nullable
    public Player getPlayer() {
        return player;
    }

    public View getVideoSurfaceView() {
        return surface;
    }

    public void hideController() {
    }

    public void setUseController(boolean useController) {
    }

    public void setControllerHideOnTouch(boolean hideOnTouch) {
    }

    public void setControllerAutoShow(boolean autoShow) {
    }
}
