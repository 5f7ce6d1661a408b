/*
 * Constraint layout that rebuilds a rounded-rectangle path inside its padding on each layout pass
 * and uses it while drawing children. Styled attributes set radius, colour, border visibility and
 * clipping at construction. When clipping is on, children are clipped to the path and no border is
 * painted; otherwise a visible border is filled with borderPaint behind the children.
 */
package com.velmelix.common.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.theme.AttrIds;

public final class CustomBorderViewGroup extends ConstraintLayout {
    public float cornerRadius = 50f;

    public boolean borderVisible;

    public Path borderPath;

    public Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public int borderColor = Color.parseColor("#A3181818");

    public boolean clipEnabled;

    public CustomBorderViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The 50 default is replaced by 24dp in pixels, for example 72 at a density of 3.
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, context.getResources().getDisplayMetrics());
        borderPaint.setColor(borderColor);
        if (attrs != null) {
            TypedArray  typedArray = getContext().obtainStyledAttributes(attrs, AttrIds.styleableAttrs);

            try {
                setTypeArray(typedArray);
            } finally {
                typedArray.recycle();
            }
        }
    }

    private final void setTypeArray(TypedArray typedArray) {
        // Attribute order in AttrIds.styleableAttrs is 0 colour, 1 radius, 2 border visible, 3
        // clipping; unset entries keep the current defaults.
        cornerRadius = typedArray.getDimension(1, cornerRadius);
        borderVisible = typedArray.getBoolean(2, false);
        borderColor = typedArray.getColor(0, borderColor);
        borderPaint.setColor(borderColor);
        clipEnabled = typedArray.getBoolean(3, false);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (canvas != null) {
            // The save and the matching restore after child drawing keep the clip from outlasting
            // this view's dispatch.
            canvas.save();
        }

        // borderPath stays null until the first layout, so nothing is clipped or painted before
        // then.
        if (clipEnabled) {
            Path path = borderPath;
            if(path != null) {
            if (canvas != null) {
                    canvas.clipPath(path);
                }
            }
        } else if (canvas != null) {
            // Painted before super.dispatchDraw, so children draw over it; the default paint style
            // fills the shape.
            if (borderVisible) {
                Path path = borderPath;
                if(path != null) {
                    canvas.drawPath(path, borderPaint);
                }
            }
        }

        super.dispatchDraw(canvas);

        if (canvas != null) {
            canvas.restore();
        }

    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);


        float start = (float) getPaddingLeft();
        float topP = (float) getPaddingTop();
        float end = (float) getWidth() - (float) getPaddingRight();
        float bottomP = (float) getHeight() - (float) getPaddingBottom();

        float radiusX = cornerRadius;
        float radiusY = cornerRadius;
        Path path = new Path();

        float adjustedRadiusX = radiusX;
        // A negative radius sets both radii to zero.
        if (radiusX < 0.0F) {
            adjustedRadiusX = 0.0F;
        }

        if (radiusX < 0.0F) {
            radiusY = 0.0F;
        }

        // height holds the horizontal span and width the vertical one; after the corners are
        // subtracted below they become the straight edge lengths.
        float height = end - start;
        float width = bottomP - topP;

        // Corner radii may not exceed half of the available size
        if (adjustedRadiusX > height / 2) {
            adjustedRadiusX = height / 2;
        }

        if (radiusY > width / 2) {
            radiusY = width / 2;
        }

        // Example: a 200 by 100 padded area with radius 72 keeps 72 horizontally but clamps to 50
        // vertically, giving straight runs of 56 and 0.
        height = height - 2 * adjustedRadiusX;
        width = width - 2 * radiusY;

        // The outline starts on the right edge and runs counter-clockwise, each quadratic segment
        // using the corner point as its control.
        path.moveTo(end, topP + radiusY);
        path.rQuadTo(0.0F, -radiusY, -adjustedRadiusX, -radiusY);
        path.rLineTo(-height, 0.0F);
        path.rQuadTo(-adjustedRadiusX, 0.0F, -adjustedRadiusX, radiusY);
        path.rLineTo(0.0F, width);
        path.rQuadTo(0.0F, radiusY, adjustedRadiusX, radiusY);
        path.rLineTo(height, 0.0F);
        path.rQuadTo(adjustedRadiusX, 0.0F, adjustedRadiusX, -radiusY);
        path.rLineTo(0.0F, -width);
        path.close();

        borderPath = path;

    }

    public final void setBackgroundBorderColor(int color) {
        borderColor = color;
        borderPaint.setColor(color);
        // postInvalidate schedules a redraw with the new colour and may be called off the UI
        // thread.
        postInvalidate();
    }
}
