/*
 * Draws a group of Lottie shape contents several times, each copy under its own transform.
 * absorbContent must run first: it gathers the contents listed before this one into contentGroup,
 * which setContents, getBounds, draw and getPath all use. The copies and offset animations and the
 * transform's animations are registered with the layer and report changes through onValueChanged,
 * which invalidates the drawable so it redraws.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public class RepeaterContent implements DrawingContent, PathContent, GreedyContent, BaseKeyframeAnimation.AnimationListener, KeyPathElementContent {
    public ContentGroup contentGroup;
    public final LottieDrawable lottieDrawable;
    public final String name;
    public final BaseKeyframeAnimation<Float, Float> copies;
    public final BaseKeyframeAnimation<Float, Float> offset;
    public final TransformKeyframeAnimation transform;
    public final Matrix matrix = new Matrix();
    public final Path path = new Path();
    public final BaseLayer layer;

    public RepeaterContent(LottieDrawable lottieDrawable, BaseLayer layer, Repeater repeater) {
        this.lottieDrawable = lottieDrawable;
        this.layer = layer;
        this.name = repeater.c();
        this.copies = repeater.b().a();
        layer.h(this.copies);
        this.copies.addUpdateListener(this);
        this.offset = repeater.d().a();
        layer.h(this.offset);
        this.offset.addUpdateListener(this);
        this.transform = repeater.e().b();
        this.transform.addAnimationsToLayer(layer);
        this.transform.addListener(this);
    }

    @Override
    public void onValueChanged() {
        this.lottieDrawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> list, List<Content> list2) {
        this.contentGroup.setContents(list, list2);
    }

    @Override
    public void getBounds(RectF rectF, Matrix matrix) {
        this.contentGroup.getBounds(rectF, matrix);
    }

    @Override
    public <T> void addValueCallback(T t, @Nullable LottieValueCallback<T> valueCallback) {
        // The transform gets first pick of the property; only if it declines do LottieProperty.m
        // and n route to copies and offset.
        if (this.transform.applyValueCallback(t, valueCallback)) {
            return;
        }
        if (t == LottieProperty.m) {
            this.copies.setValueCallback((LottieValueCallback<Float>) valueCallback);
        } else if (t == LottieProperty.n) {
            this.offset.setValueCallback((LottieValueCallback<Float>) valueCallback);
        }
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public void absorbContent(ListIterator<Content> listIterator) {
        // Only the first call builds the group; later calls leave the iterator untouched.
        if (this.contentGroup != null) {
            return;
        }
        // Skip back to this content, then take over everything that comes before it.
        while (listIterator.hasPrevious() && listIterator.previous() != this) {
        }
        ArrayList arrayList = new ArrayList();
        while (listIterator.hasPrevious()) {
            arrayList.add(listIterator.previous());
            // Absorbed contents are removed from the caller's list as they are collected.
            listIterator.remove();
        }
        // Collected walking backwards, the list is reversed to restore the original order.
        Collections.reverse(arrayList);
        this.contentGroup = new ContentGroup(this.lottieDrawable, this.layer, "Repeater", arrayList, null);
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix, int i) {
        float fFloatValue = this.copies.getValue().floatValue();
        float fFloatValue2 = this.offset.getValue().floatValue();
        float fFloatValue3 = this.transform.h().getValue().floatValue() / 100.0f;
        float fFloatValue4 = this.transform.d().getValue().floatValue() / 100.0f;
        // The copy count is truncated, e.g. 2.7 draws copies 2, 1 and 0, from the highest index
        // down, so copy 0 is drawn last. Each copy's matrix is the parent matrix followed by the
        // transform for index plus offset, and its alpha is i scaled by a blend of the two
        // transform values divided by 100, weighted by index over copies; with 3 copies the
        // weights are 2/3, 1/3 and 0.
        for (int i2 = ((int) fFloatValue) - 1; i2 >= 0; i2--) {
            this.matrix.set(matrix);
            this.matrix.preConcat(this.transform.getMatrixForRepeater(i2 + fFloatValue2));
            this.contentGroup.draw(canvas, this.matrix, (int) (i * MiscUtils.lerp(fFloatValue3, fFloatValue4, i2 / fFloatValue)));
        }
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Path getPath() {
        Path path = this.contentGroup.getPath();
        this.path.reset();
        float fFloatValue = this.copies.getValue().floatValue();
        float fFloatValue2 = this.offset.getValue().floatValue();
        // Unlike draw, each copy is placed with the transform matrix alone, without a parent
        // matrix.
        for (int i = ((int) fFloatValue) - 1; i >= 0; i--) {
            this.matrix.set(this.transform.getMatrixForRepeater(i + fFloatValue2));
            this.path.addPath(path, this.matrix);
        }
        // The same Path field is reset and returned on every call, so a caller must use it before
        // calling again.
        return this.path;
    }
}
