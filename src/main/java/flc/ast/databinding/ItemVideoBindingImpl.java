/*
 * Concrete binding that maps three view ids to slots 1 to 3 and tracks a single dirty bit.
 * invalidateAll sets the bit and requests a rebind, and executeBindings clears it and binds
 * nothing.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

public class ItemVideoBindingImpl extends ItemVideoBinding {

    // view ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds;
    static {
        // Runs once at class load, and every instance reads the same static table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362379, 1);
        sViewsWithIds.put(2131363543, 2);
        sViewsWithIds.put(2131363542, 3);
    }

    public ItemVideoBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, checked under the lock that guards the writes.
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
        // Returns false because no observable field is registered, so a field change triggers no
        // rebind.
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
