/*
 * Draws a red 8 px arc; setProgress stores the value and invalidates, so the next onDraw sweeps
 * the new angle.
 */
package com.valtemex.updownshortvideo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A ring that fills clockwise from the top as the progress goes from 0 to 100. */
public class CircularProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    /**
     * Only the attribute-set constructor exists, the one layout inflation calls.
     */
    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);
        paint.setColor(Color.RED);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The 4 px inset, half the stroke, keeps the stroke inside the view; -90° is 12 o'clock,
        // and at 3.6° per unit a progress of 25 sweeps 90°.
        canvas.drawArc(4, 4, getWidth() - 4, getHeight() - 4, -90, progress * 3.6f, false, paint);
    }
}
