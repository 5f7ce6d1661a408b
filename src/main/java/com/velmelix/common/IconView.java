/*
 * Image view tinted with the shared theme's accentIndex colour once at construction, creating
 * ThemeHolder.current first when it is still null.
 */
package com.velmelix.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.theme.ThemeHolder;

public final class IconView extends AppCompatImageView {
    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (ThemeHolder.current==null) ThemeHolder.current=new ThemeHolder();
        ThemeHolder theme=ThemeHolder.current;
        setColorFilter(theme.accentIndex);

    }
}
