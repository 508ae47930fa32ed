// Stand-in for agrawalsuneet DotsLoader (TashieLoader), which is not served here: drawn as a running row of dots.
package com.agrawalsuneet.dotsloader.loaders;

import android.content.Context;
import android.util.AttributeSet;

public class TashieLoader extends LinearDotsLoader {
    public TashieLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
