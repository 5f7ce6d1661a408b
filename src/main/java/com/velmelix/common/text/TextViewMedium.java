/*
 * A TextView with its face fixed to sans-serif-medium at normal style. Both short constructors
 * reach the three-argument one, the two-argument form passing textViewStyle as a plain TextView
 * does. The typeface is set after the superclass has read the XML attributes.
 */
package com.velmelix.common.text;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewMedium extends AppCompatTextView {
    public TextViewMedium(Context context) {
        this(context, null);
    }

    public TextViewMedium(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TextViewMedium(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }
}
