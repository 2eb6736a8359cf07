/*
 * Concrete binding whose constructor forwards the component, root and local field count unchanged.
 * The other methods keep a synchronized flag that invalidateAll sets to 1 and executeBindings
 * resets to 0, touching no view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class ItemHotCourseBindingImpl extends ItemHotCourseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Three keys are mapped to slots 1, 2 and 3.
        sViewsWithIds.put(2131362303, 1);
        sViewsWithIds.put(2131363514, 2);
        sViewsWithIds.put(2131363513, 3);
    }

    /**
     * The caller chooses the local field count here, unlike the view-holding bases in this
     * package, which pass a fixed 0.
     */
    public ItemHotCourseBindingImpl(Object bindingComponent, View root, int localFieldCount) {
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
