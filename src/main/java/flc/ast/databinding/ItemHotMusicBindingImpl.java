/*
 * Concrete binding that adds only a static key-to-slot table and a dirty flag to its field-less
 * base. invalidateAll sets the flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it, all under the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class ItemHotMusicBindingImpl extends ItemHotMusicBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Five keys are mapped to slots 1 to 5.
        sViewsWithIds.put(2131363515, 1);
        sViewsWithIds.put(2131362304, 2);
        sViewsWithIds.put(2131362308, 3);
        sViewsWithIds.put(2131362306, 4);
        sViewsWithIds.put(2131362307, 5);
    }

    public ItemHotMusicBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        // The local field count is passed through as given rather than fixed here.
        super(bindingComponent, root, localFieldCount);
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
