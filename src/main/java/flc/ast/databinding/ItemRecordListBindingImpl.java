/*
 * Concrete binding for a list item that maps eight view ids to slots 1 through 8. It keeps one
 * dirty bit, raised by invalidateAll and dropped by executeBindings without any view update.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

public class ItemRecordListBindingImpl extends ItemRecordListBinding {

    // view ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids are put out of numeric order, but SparseIntArray keeps its keys sorted, so lookups
        // by id work the same either way.
        sViewsWithIds.put(2131362365, 1);
        sViewsWithIds.put(2131363531, 2);
        sViewsWithIds.put(2131363529, 3);
        sViewsWithIds.put(2131363100, 4);
        sViewsWithIds.put(2131363532, 5);
        sViewsWithIds.put(2131363530, 6);
        sViewsWithIds.put(2131363310, 7);
        sViewsWithIds.put(2131362364, 8);
    }

    public ItemRecordListBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The value 0x1L marks the single bit this binding uses; any nonzero value makes
                // hasPendingBindings return true.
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so this returns false.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
