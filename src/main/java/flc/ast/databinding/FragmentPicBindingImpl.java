/*
 * Concrete binding over a SmartRefreshLayout and a RecyclerView that binds no data. It tracks only
 * whether a rebind is pending, under the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentPicBindingImpl extends FragmentPicBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // One key is mapped to slot 1.
        sViewsWithIds.put(2131363295, 1);
    }

    public FragmentPicBindingImpl(DataBindingComponent bindingComponent, View root, SmartRefreshLayout refreshLayout,
            RecyclerView picList) {
        super(bindingComponent, root, refreshLayout, picList);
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
            // Zero means every requested rebind has run. Any other value means invalidateAll was
            // called after the last executeBindings.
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
