/*
 * Image view that tints its drawable with the shared theme's secondaryIndex colour once at
 * construction, creating ThemeHolder.current first if it is still null.
 */
package com.velmelix.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.theme.ThemeHolder;

public final class BackgroundImageView extends AppCompatImageView {
    public BackgroundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (ThemeHolder.current==null) ThemeHolder.current=new ThemeHolder();
        ThemeHolder theme=ThemeHolder.current;
        setColorFilter(theme.secondaryIndex);

    }
}
