/*
 * Binding for a layout of two RelativeLayouts, four ImageViews and two RecyclerViews, with no
 * variable or observable field wired to the views. A long flag, read and written only under the
 * instance lock, records a pending rebind. invalidateAll sets it to 1 and calls requestRebind,
 * executeBindings returns it to 0, and hasPendingBindings tests it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentMusicScoreBindingImpl extends FragmentMusicScoreBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Eight keys are mapped to slots 1 through 8. The key at slot 1 also appears in several
        // other binding tables in this package, and the key at slot 8 appears in two of them.
        sViewsWithIds.put(2131361987, 1);
        sViewsWithIds.put(2131362324, 2);
        sViewsWithIds.put(2131362326, 3);
        sViewsWithIds.put(2131362325, 4);
        sViewsWithIds.put(2131363292, 5);
        sViewsWithIds.put(2131362323, 6);
        sViewsWithIds.put(2131363291, 7);
        sViewsWithIds.put(2131361988, 8);
    }

    public FragmentMusicScoreBindingImpl(DataBindingComponent bindingComponent, View root,
            RelativeLayout relativeLayout1, RelativeLayout relativeLayout2, ImageView imageView1, ImageView imageView2,
            ImageView imageView3, ImageView imageView4, RecyclerView recyclerView1, RecyclerView recyclerView2) {
        super(bindingComponent, root, relativeLayout1, relativeLayout2, imageView1, imageView2, imageView3, imageView4,
                recyclerView1, recyclerView2);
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
