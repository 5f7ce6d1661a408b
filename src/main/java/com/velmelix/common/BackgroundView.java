/*
 * Plain view whose background is filled with the shared theme's secondaryIndex colour at
 * construction; ThemeHolder.current is created first if still null, and later theme changes are
 * not reapplied.
 */
package com.velmelix.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.theme.ThemeHolder;

@SuppressLint({"AppCompatCustomView", "CustomViewStyleable"})
public final class BackgroundView extends View {
    public BackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (ThemeHolder.current==null) ThemeHolder.current=new ThemeHolder();
        ThemeHolder theme=ThemeHolder.current;
        setBackgroundColor(theme.secondaryIndex);
    }
}
