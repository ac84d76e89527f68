// Stand-in for the AllAngleExpandableButton view (not served for androidx): a "+" button that shows
// or hides one worded sub-button each; a sub-button's tap collapses them and reports its index.
package com.fangxu.allangleexpandablebutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

public class AllAngleExpandableButton extends LinearLayout {
    public interface ButtonEventListener {
        void onButtonClicked(int index);
    }

    public ButtonEventListener listener;

    public AllAngleExpandableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        Button main = new Button(context);
        main.setText("+");
        main.setOnClickListener(v -> toggle());
        addView(main);
    }

    public void setButtonWords(String... words) {
        for (int i = 0; i < words.length; i++) {
            final int index = i;
            Button button = new Button(getContext());
            button.setText(words[i]);
            button.setVisibility(GONE);
            button.setOnClickListener(v -> {
                toggle();
                if (listener != null) {
                    listener.onButtonClicked(index);
                }
            });
            addView(button, i);
        }
    }

    public void setButtonEventListener(ButtonEventListener listener) {
        this.listener = listener;
    }

    public void toggle() {
        for (int i = 0; i < getChildCount() - 1; i++) {
            getChildAt(i).setVisibility(getChildAt(i).getVisibility() == VISIBLE ? GONE : VISIBLE);
        }
    }
}
