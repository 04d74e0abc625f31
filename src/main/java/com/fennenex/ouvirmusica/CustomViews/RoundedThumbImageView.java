/*
 * Draws an image clipped to a rounded rectangle of about 4 dp radius, applying the clip before the
 * normal image drawing. Below Lollipop it uses a software layer, and if clipping throws, it logs
 * the error and draws without the clip.
 */
package com.fennenex.ouvirmusica.CustomViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundedThumbImageView extends AppCompatImageView {
    public static final String TAG = RoundedThumbImageView.class.getName();
    public int cornerRadius;

    public RoundedThumbImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Converts dp to px: density 2.0 gives 8.5, which the int cast truncates to 8 px.
        cornerRadius = (int) (density * 4 + 0.5f);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        Path clipPath = new Path();
        RectF rect = new RectF(0, 0, this.getWidth(), this.getHeight());
        clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        try {
            // The clip is set before super.onDraw so the image is drawn inside the rounded shape.
            canvas.clipPath(clipPath);
        } catch (UnsupportedOperationException e) {
            Log.e(TAG, "clipPath() not supported");
        }
        super.onDraw(canvas);
    }
}
