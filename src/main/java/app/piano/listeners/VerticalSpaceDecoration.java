/*
 * Adds 10 dp of space above and below every RecyclerView item, with zero space on the left and
 * right.
 */
package app.piano.listeners;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class VerticalSpaceDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The value is converted to pixels on each call, so the gap follows screen density.
        int space = com.blankj.utilcode.util.SizeUtils.dp2px(10.0f);
        outRect.set(0, space, 0, space);
    }
}
