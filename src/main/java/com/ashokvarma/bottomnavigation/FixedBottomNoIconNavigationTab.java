/*
 * Builds one fixed-style bottom navigation tab from an inflated item layout and animates its label
 * between states. init reads the padding sizes, inflates the layout into this view, fills the
 * inherited view fields, and only then calls the superclass init. select grows the label back to
 * full size, and unSelect shrinks it to scale. In both, the animation starts before the superclass
 * handles the rest of the change.
 */
package com.ashokvarma.bottomnavigation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class FixedBottomNoIconNavigationTab extends BottomNavigationTab {
    /**
     * Label scale used when the tab is unselected; 0.8 would shrink the label to 80 percent of its
     * size each time the tab loses selection.
     */
    public float scale;

    public FixedBottomNoIconNavigationTab(Context context) {
        super(context);
    }


    @Override
    public void init() {
        paddingTopActive = (int) getResources().getDimension(R.dimen.fixed_height_top_padding_active);
        paddingTopInActive = (int) getResources().getDimension(R.dimen.fixed_height_top_padding_inactive);

        // Attaching with true makes this tab the parent and returns it, so the lookups below
        // search the newly added children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fixed_bottom_navigation_item, this, true);

        containerView = view.findViewById(R.id.fixed_bottom_navigation_container);

        labelView = view.findViewById(R.id.fixed_bottom_navigation_title);
        iconView = view.findViewById(R.id.fixed_bottom_navigation_icon);
        iconContainerView = view.findViewById(R.id.fixed_bottom_navigation_icon_container);
        badgeView = view.findViewById(R.id.fixed_bottom_navigation_badge);

        // At 1.0 the scale animation in unSelect keeps the label at normal size until a caller changes
        // scale.
        scale = 1.0f;

        // Called after the padding values and view fields are assigned, so any use of them in the
        // superclass sees the values set here.
        super.init();

    }

    @Override
    public void select(boolean setActiveColor, int animationDuration) {
        labelView.animate().scaleX(1f).scaleY(1f).setDuration(animationDuration).start();
        super.select(setActiveColor, animationDuration);
    }

    @Override
    public void setNoTitleIconContainerParams(FrameLayout.LayoutParams layoutParams) {
        // Sizes come from dimension resources in whole pixels and replace any height and width the
        // caller had set.
        layoutParams.height = getContext().getResources().getDimensionPixelSize(R.dimen.fixed_no_title_icon_container_height);
        layoutParams.width = getContext().getResources().getDimensionPixelSize(R.dimen.fixed_no_title_icon_container_width);
    }

    @Override
    public void setNoTitleIconParams(FrameLayout.LayoutParams layoutParams) {
        layoutParams.height = getContext().getResources().getDimensionPixelSize(R.dimen.fixed_no_title_icon_height);
        layoutParams.width = getContext().getResources().getDimensionPixelSize(R.dimen.fixed_no_title_icon_width);
    }

    @Override
    public void unSelect(boolean setActiveColor, int animationDuration) {
        labelView.animate().scaleX(scale).scaleY(scale).setDuration(animationDuration).start();
        super.unSelect(setActiveColor, animationDuration);
    }

}
