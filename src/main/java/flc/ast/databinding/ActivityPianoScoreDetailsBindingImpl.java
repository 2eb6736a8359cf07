/*
 * Binding for a layout built from a RelativeLayout, three ImageViews, an ImageViewTouch and two
 * TextViews, with no variables or observable fields bound to them. Its only state is one flag:
 * invalidateAll sets it to 1 and requests a rebind, executeBindings resets it to 0 without
 * touching any view, and hasPendingBindings reports true only while it is non-zero.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class ActivityPianoScoreDetailsBindingImpl extends ActivityPianoScoreDetailsBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Seven integer keys are mapped to slots 1 through 7. The table is static, so it is filled
        // once when the class loads and is shared by all instances.
        sViewsWithIds.put(2131362337, 1);
        sViewsWithIds.put(2131362340, 2);
        sViewsWithIds.put(2131361987, 3);
        sViewsWithIds.put(2131363523, 4);
        sViewsWithIds.put(2131363522, 5);
        sViewsWithIds.put(2131362338, 6);
        sViewsWithIds.put(2131362339, 7);
    }

    public ActivityPianoScoreDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
            RelativeLayout relativeLayout, ImageView imageView1, ImageView imageView2, ImageViewTouch imageViewTouch,
            ImageView imageView3, TextView textView1, TextView textView2) {
        // All eight views reach the superclass unchanged and in the order received. A caller that
        // swaps two views of the same type, such as the two TextViews, still compiles.
        super(bindingComponent, root, relativeLayout, imageView1, imageView2, imageViewTouch, imageView3, textView1,
                textView2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
