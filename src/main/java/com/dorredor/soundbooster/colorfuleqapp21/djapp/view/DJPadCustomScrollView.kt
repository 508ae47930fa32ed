/*
 * ScrollView whose drag scrolling can be switched on or off at runtime.
 */
package com.dorredor.soundbooster.colorfuleqapp21.djapp.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class DJPadCustomScrollView : ScrollView {
    var isScrollable: Boolean = false

    init {
        setFadingEdgeLength(0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // While isScrollable is false, which is the default, the view never takes a touch stream
        // away from its children.
        return isScrollable && super.onInterceptTouchEvent(ev)
    }
}
