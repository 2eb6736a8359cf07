/*
 * Concrete binding that forwards two RelativeLayouts, an ImageView and a RecyclerView to its
 * superclass and keeps a synchronized pending-rebind flag. executeBindings only resets that flag
 * because nothing is bound.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentPianoBindingImpl extends FragmentPianoBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Four keys are mapped to slots 1 to 4.
        sViewsWithIds.put(2131362342, 1);
        sViewsWithIds.put(2131361987, 2);
        sViewsWithIds.put(2131363293, 3);
        sViewsWithIds.put(2131361988, 4);
    }

    public FragmentPianoBindingImpl(DataBindingComponent bindingComponent, View root, RelativeLayout bottomLayout,
            RelativeLayout topLayout, ImageView ivAdd, RecyclerView keyRv) {
        // Arguments are passed on in the superclass order: bottomLayout, topLayout, ivAdd, keyRv.
        super(bindingComponent, root, bottomLayout, topLayout, ivAdd, keyRv);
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
        // This is invoked outside the lock, after the flag is already 1. A rebind that runs at
        // once still finds the flag set and clears it.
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
