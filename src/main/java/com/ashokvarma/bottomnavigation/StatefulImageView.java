/*
 * Image view that can show a different remote image for its selected and unselected states,
 * loading the matching URL with Glide whenever the selection state is set.
 */
package com.ashokvarma.bottomnavigation;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

public class StatefulImageView extends AppCompatImageView {
    public String selectedUrl;
    public String unselectedUrl;

    public StatefulImageView(@NonNull Context context) {
        this(context, null);
    }

    public StatefulImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatefulImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIconUrls(String selectedUrl, String unselectedUrl) {
        this.selectedUrl = selectedUrl;
        this.unselectedUrl = unselectedUrl;

        // Re-applies the current state so new URLs take effect at once, instead of waiting for the
        // next selection change.
        setSelected(isSelected());
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);

        // An empty or null URL for the new state loads nothing, so the view keeps whatever image
        // it showed before.
        if (selected && !TextUtils.isEmpty(this.selectedUrl)) {
            Glide.with(getContext()).load(this.selectedUrl).into(this);
        } else if (!selected && !TextUtils.isEmpty(this.unselectedUrl)) {
            Glide.with(getContext()).load(this.unselectedUrl).into(this);
        }
    }
}
