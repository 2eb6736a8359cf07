package com.valtaza.piano.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

// Placeholder until the piano widgets land (issue 4).
public class StaffView extends View {

    public StaffView(Context context) {
        this(context, null);
    }

    public StaffView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
