// Stand-in for the DayNightSwitch view (not served for androidx): a toggle, dark blue at night, amber by day.
package com.vimalcvs.switchdn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.OnNightModeChangeListener;

public class DayNightSwitch extends View {
    public boolean isNight;
    public OnNightModeChangeListener listener;

    public DayNightSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIsNight(false);
        setOnClickListener(v -> {
            setIsNight(!isNight);
            if (listener != null) {
                listener.onSwitch(isNight);
            }
        });
    }

    public void setIsNight(boolean isNight) {
        this.isNight = isNight;
        // Only a plain background colour here, where the real view draws its own day and night
        // toggle.
        setBackgroundColor(isNight ? 0xFF1A237E : 0xFFFFC107);
    }

    public void setListener(OnNightModeChangeListener listener) {
        this.listener = listener;
    }
}
