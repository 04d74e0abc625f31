/*
 * Tints the drawable through ImageViewCompat with a single-colour ColorStateList, so every view
 * state gets the same colour. The resource variant first resolves a colour resource through the
 * view's context.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

/**
 * An ImageView whose image is tinted with one colour.
 */
public class TintableImageView extends AppCompatImageView {

    public TintableImageView(Context context) {
        super(context);
    }

    public void setImageTintColor(int color) {
        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color));
    }

    public void setImageTintColorRes(int colorRes) {
        setImageTintColor(ContextCompat.getColor(getContext(), colorRes));
    }
}
