/*
 * Custom view that draws a gray crosshair: one vertical and one horizontal 2-pixel line, both
 * crossing at the center of the size taken from the measure specs.
 */
package gps.areacalculator.bluebell.compass.compassutils;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public class BlueBell_Line extends View {
    int width, height;

    public BlueBell_Line(Context context) {
        super(context);
    }

    public BlueBell_Line(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlueBell_Line(Context context, AttributeSet attrs, int defstyleAttrs) {
        super(context, attrs, defstyleAttrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BlueBell_Line(Context context, AttributeSet attrs, int defstyleAttrs, int defstyleRes) {
        super(context, attrs, defstyleAttrs, defstyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Stores the sizes given in the specs, not getMeasuredWidth or getMeasuredHeight; onDraw
        // centers the lines on these values.
        this.width = View.MeasureSpec.getSize(widthMeasureSpec);
        this.height = View.MeasureSpec.getSize(heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#696969"));
        paint.setStrokeWidth(2);
        // Integer division picks the center: with width 201 and height 100, the vertical line is
        // at x 100 and the horizontal line at y 50.
        canvas.drawLine(this.width / 2, 0, this.width / 2, this.height, paint);
        canvas.drawLine(0, this.height / 2, this.width, this.height / 2, paint);
    }
}
