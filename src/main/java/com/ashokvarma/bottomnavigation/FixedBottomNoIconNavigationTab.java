package com.ashokvarma.bottomnavigation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class FixedBottomNoIconNavigationTab extends BottomNavigationTab {
    public float scale;

    public FixedBottomNoIconNavigationTab(Context context) {
        super(context);
    }


    @Override
    public void c() {
        b = (int) getResources().getDimension(R.dimen.c);
        c = (int) getResources().getDimension(R.dimen.d);

        // attachToRoot is true, so the layout's children are added to this tab itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.c, this, true);

        p = view.findViewById(R.id.e);

        q = (TextView) view.findViewById(R.id.h);
        r = (StatefulImageView) view.findViewById(R.id.f);
        s = (FrameLayout) view.findViewById(R.id.g);
        t = (BadgeTextView) view.findViewById(R.id.d);

        // At 1.0 the scale animation in u keeps the label at normal size until a caller changes
        // scale.
        scale = 1.0f;

        // Called last so the base setup runs with every field above already assigned.
        super.c();

    }

    @Override
    public void e(boolean hasLabel, int animationDuration) {
        // The label returns to normal size alongside the base animation.
        q.animate().scaleX(1f).scaleY(1f).setDuration(animationDuration).start();
        super.e(hasLabel, animationDuration);
    }

    @Override
    public void r(FrameLayout.LayoutParams layoutParams) {
        layoutParams.height = getContext().getResources().getDimensionPixelSize(R.dimen.i);
        layoutParams.width = getContext().getResources().getDimensionPixelSize(R.dimen.j);
    }

    @Override
    public void s(FrameLayout.LayoutParams layoutParams) {
        layoutParams.height = getContext().getResources().getDimensionPixelSize(R.dimen.k);
        layoutParams.width = getContext().getResources().getDimensionPixelSize(R.dimen.l);
    }

    @Override
    public void u(boolean hasLabel, int animationDuration) {
        q.animate().scaleX(scale).scaleY(scale).setDuration(animationDuration).start();
        super.u(hasLabel, animationDuration);
    }

}
