/*
 * A TextView with its face fixed to bold sans-serif. Both short constructors reach the
 * three-argument one, the two-argument form passing textViewStyle as a plain TextView does. The
 * typeface is set after the superclass has read the XML attributes.
 */
package com.velmelix.common.text;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewBold extends AppCompatTextView {
    public TextViewBold(Context context) {
        this(context, null);
    }

    public TextViewBold(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TextViewBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
    }
}
