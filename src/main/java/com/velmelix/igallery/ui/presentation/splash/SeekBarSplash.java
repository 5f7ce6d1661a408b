/*
 * Splash-screen progress bar: a fixed-height view that draws a rounded track plus a coloured fill
 * running from the left inset to thumbX. setProgress converts progress into thumbX, and onLayout
 * re-runs it once the width is known. When canTouch is set, touch moves thumbX and drags convert
 * it back into progress. onDraw rebuilds both rectangles from centerY, barHalfHeight, edgeInset
 * and thumbX on every frame.
 */
package com.velmelix.igallery.ui.presentation.splash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import app.ui.filter.ViewHelpersKt;
import androidx.core.content.ContextCompat;

import com.velmelix.iphoto.photoios.iphonegallery.R;

public final class SeekBarSplash  extends View {

    public Paint trackPaint = new Paint(1);

    public Paint thumbPaint = new Paint(1);

    public Paint progressPaint = new Paint(1);

    public Paint knobPaint = new Paint(1);

    public Paint accentPaint = new Paint(1);

    public Paint labelPaint = new Paint(1);

    public final RectF trackRect = new RectF(0.0F, 0.0F, 0.0F, 0.0F);

    public final RectF progressRect = new RectF(0.0F, 0.0F, 0.0F, 0.0F);

    public int progress;

    public int maxProgress = 100;

    public float thumbX;

    /**
     * Gap in pixels kept at each end of the track, which also sets the thumb's smallest and
     * largest x.
     */
    public float edgeInset = 20.0F;

    public float cornerRadius;

    public float centerY;

    public boolean canTouch;

    /**
     * Half the bar thickness: 4 dp in pixels halved with integer division, so both 10 px and 11 px
     * give 5.
     */
    public int barHalfHeight;
    public final boolean getCanTouch() {
        return this.canTouch;
    }

    public final void setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both rectangles share the same vertical span, 2*barHalfHeight tall around centerY. Only
        // their right edges differ, so the fill length follows thumbX.
        this.trackRect.top = this.centerY - (float)this.barHalfHeight;
        this.trackRect.bottom = this.centerY + (float)this.barHalfHeight;
        this.trackRect.left = this.edgeInset;
        this.trackRect.right = (float)this.getWidth() - this.edgeInset;
        this.progressRect.top = this.centerY - (float)this.barHalfHeight;
        this.progressRect.bottom = this.centerY + (float)this.barHalfHeight;
        this.progressRect.left = this.edgeInset;
        this.progressRect.right = this.thumbX;
        // The track is drawn first so the fill paints over it.
        canvas.drawRoundRect(this.trackRect, this.cornerRadius, this.cornerRadius, this.trackPaint);
        canvas.drawRoundRect(this.progressRect, this.cornerRadius, this.cornerRadius, this.progressPaint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Re-applies the stored progress because setProgress needs getWidth(), which is 0 before
        // layout; a call made earlier leaves thumbX at edgeInset.
        this.setProgress(this.progress);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is always 94 dp in pixels whatever heightMeasureSpec asks. centerY is set only
        // here, so onDraw depends on a measure pass having run.
        int desiredHeight = ViewHelpersKt.dpToPxSystem(94);
        this.setMeasuredDimension(widthMeasureSpec, desiredHeight);
        this.centerY = (float)desiredHeight / 2.0F;
    }

    // Keeps the thumb between the left and right insets
    public final void clampThumbX(float targetX) {
        // With width 440 and inset 20, x 5 becomes 20, x 430 becomes 420, and x 200 stays 200.
        if (targetX <= this.edgeInset) {
            this.thumbX = this.edgeInset;
        } else {
            this.thumbX = targetX >= (float)this.getWidth() - this.edgeInset ? (float)this.getWidth() - this.edgeInset : targetX;
        }
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent event) {
        // When canTouch is false, events are ignored yet still consumed, since true is returned
        // either way.
        if (this.canTouch) {
            switch (event.getAction()) {
                // Actions 0 and 1 (down and up) only move the thumb; progress is recomputed only
                // on 2 (move).
                case 0:
                case 1:
                    this.clampThumbX(event.getX());
                    break;
                case 2:
                    this.clampThumbX(event.getX());
                    // At or past the right edge progress becomes maxProgress; otherwise thumbX is
                    // mapped back, e.g. width 440, inset 20, thumbX 120 gives 100*100/400 = 25.
                    if (event.getX() >= (float)this.getWidth()) {
                        this.progress = this.getWidth() * this.maxProgress / this.getWidth();
                    } else {
                        this.progress = (int)((this.thumbX - this.edgeInset) * (float)this.maxProgress / ((float)this.getWidth() - this.edgeInset * (float)2));
                    }

                    if (this.progress >= 10 && this.progress >= (int)100.0F) {
                        int radius = ViewHelpersKt.dpToPxSystem(14);
                    }
            }

            this.invalidate();
        }

        return true;
    }

    public final void setProgress(int progress) {
        this.progress = progress;
        // Maps progress on a fixed 0 to 100 scale, not maxProgress, with no clamping; e.g. width
        // 440, inset 20, progress 50 gives 50*400/100+20 = 220.
        this.thumbX = (float)this.progress * ((float)this.getWidth() - this.edgeInset * (float)2) / 100.0F + this.edgeInset;
        if (this.progress >= 10 && this.progress >= (int)100.0F) {
            int radius = ViewHelpersKt.dpToPxSystem(14);
        }

        this.invalidate();
    }

    public SeekBarSplash(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.barHalfHeight = ViewHelpersKt.dpToPxSystem(4) / 2;
        // dp values converted to pixels
        this.cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 33.0F, context.getResources().getDisplayMetrics());
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22.0F, context.getResources().getDisplayMetrics());
        // Track and fill are both filled and stroked 3 px wide, so each rounded bar extends
        // slightly past its rectangle.
        this.trackPaint.setColor(ContextCompat.getColor(context, R.color.click_light));
        this.trackPaint.setStrokeWidth(3.0F);
        this.trackPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.trackPaint.setStrokeJoin(Paint.Join.ROUND);
        this.progressPaint.setColor(ContextCompat.getColor(context, R.color.main_color));
        this.progressPaint.setStrokeWidth(3.0F);
        this.progressPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.progressPaint.setStrokeJoin(Paint.Join.ROUND);
        this.knobPaint.setColor(Color.WHITE);
        this.accentPaint.setColor(ContextCompat.getColor(context, R.color.main_color));
        this.thumbPaint.setColor(Color.WHITE);
        this.thumbPaint.setStrokeWidth(3.0F);
        this.thumbPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.labelPaint.setColor(Color.WHITE);
        this.labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14.0F, context.getResources().getDisplayMetrics()));
    }
}
