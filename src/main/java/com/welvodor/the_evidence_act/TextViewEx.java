/*
 * TextView that widens its left and right padding by 10 pixels on every setPadding call and
 * ignores requests to change the drawing cache.
 */
package com.welvodor.the_evidence_act;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewEx extends TextView {

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public final void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left + 10, top, right + 10, bottom);
    }

    @Override
    public void setDrawingCacheEnabled(boolean cacheEnabled) {
        // Calls are ignored; the drawing cache setting is left unchanged
    }

    public TextViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        new Paint();
        // Goes through the override above, so the view starts with 20 pixels left and right and 0
        // at top and bottom.
        setPadding(10, 0, 10, 0);
    }
}
