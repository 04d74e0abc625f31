/*
 * RecyclerView that lets one listener draw on the canvas before the view's own drawing, so
 * whatever the listener draws sits beneath what super.onDraw draws, such as item decorations.
 */
package com.fennenex.ouvirmusica.CustomViews

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

open class DrawableRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs){

    /**
     * Only one listener is held; assigning a new one replaces the old one, and null turns the hook
     * off.
     */
    var onDrawListener: OnDrawListener? = null

    override fun onDraw(c: Canvas) {
        onDrawListener?.draw(c)
        super.onDraw(c)
    }

    interface OnDrawListener {
        fun draw(canvas: Canvas?)
    }

}
