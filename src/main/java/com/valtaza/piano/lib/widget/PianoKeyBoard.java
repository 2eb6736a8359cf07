package com.valtaza.piano.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

// Placeholder until the piano widgets land (issue 4).
public class PianoKeyBoard extends View {

    public PianoKeyBoard(Context context) {
        this(context, null);
    }

    public PianoKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
