/*
 * Concrete binding over two TextViews and a RecyclerView that adds only dirty-flag bookkeeping. No
 * variable ever reaches a view, so executeBindings just clears the flag that invalidateAll sets.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class ActivityRecordListBindingImpl extends ActivityRecordListBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Three keys are mapped to slots 1, 2 and 3.
        sViewsWithIds.put(2131362363, 1);
        sViewsWithIds.put(2131363296, 2);
        sViewsWithIds.put(2131362327, 3);
    }

    /**
     * emptyText and emptyView are both TextViews, so swapping them compiles but shows text in the
     * wrong place.
     */
    public ActivityRecordListBindingImpl(DataBindingComponent bindingComponent, View root, TextView emptyText,
            TextView emptyView, RecyclerView recordList) {
        // Arguments are forwarded in the superclass's own parameter order: emptyText, emptyView,
        // recordList.
        super(bindingComponent, root, emptyText, emptyView, recordList);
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
        // This is called after the lock is released. The flag is already 1, so hasPendingBindings
        // answers true until the scheduled executeBindings resets it.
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
