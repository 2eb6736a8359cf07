/*
 * Concrete binding for a layout of ten views with no binding variables. Its only state is
 * mDirtyFlags: invalidateAll sets it and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class ActivityCollectionBindingImpl extends ActivityCollectionBinding  {

    /**
     * Static table of ten int keys, each mapped to an index from 1 to 10, filled once when the
     * class loads.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362301, 1);
        sViewsWithIds.put(2131361987, 2);
        sViewsWithIds.put(2131363102, 3);
        sViewsWithIds.put(2131363539, 4);
        sViewsWithIds.put(2131362377, 5);
        sViewsWithIds.put(2131363099, 6);
        sViewsWithIds.put(2131363526, 7);
        sViewsWithIds.put(2131362349, 8);
        sViewsWithIds.put(2131363282, 9);
        sViewsWithIds.put(2131363281, 10);
    }

    public ActivityCollectionBindingImpl(DataBindingComponent component, View view, RelativeLayout relativeLayout,
            TextView textView, ImageView imageView, ImageView imageView2, LinearLayout linearLayout,
            LinearLayout linearLayout2, RecyclerView recyclerView, RecyclerView recyclerView2, TextView textView2,
            TextView textView3) {
        super(component, view, relativeLayout, textView, imageView, imageView2, linearLayout, linearLayout2,
                recyclerView, recyclerView2, textView2, textView3);
    }

    @Override
    public final void invalidateAll() {
        // The flag word is read and written only under this lock; a plain long write is not
        // guaranteed atomic in Java, and the lock also makes the change visible to other threads.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated; a rebind only marks the binding clean, so
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags;
}
