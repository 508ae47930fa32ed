// Stand-in for angads25 Toggle (LabeledSwitch), which is not served here: a plain on/off switch.
package com.github.angads25.toggle.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Switch;

public class LabeledSwitch extends Switch {
    public interface OnToggledListener {
        void onSwitched(LabeledSwitch labeledSwitch, boolean isOn);
    }

    public LabeledSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Fires the toggled listener via setChecked, unlike the library's setOn, which only changes
     * state.
     */
    public void setOn(boolean on) {
        setChecked(on);
    }

    public void setOnToggledListener(OnToggledListener listener) {
        setOnCheckedChangeListener((button, isOn) -> listener.onSwitched(this, isOn));
    }

    public void setColorOn(int color) {
        getTrackDrawable().setTintList(new ColorStateList(
                new int[][]{{android.R.attr.state_checked}, {}}, new int[]{color, Color.GRAY}));
    }
}
