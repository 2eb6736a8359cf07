/*
 * Concrete binding for the two-icon layout. The constructor forwards both ImageViews, and the
 * other methods keep a single pending-rebind flag under the instance lock, which invalidateAll
 * sets to 1 and executeBindings clears to 0.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

public class DialogAppreciateBindingImpl extends DialogAppreciateBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Two keys are mapped to slots 1 and 2, the same count as the views passed to the
        // constructor.
        sViewsWithIds.put(2131362297, 1);
        sViewsWithIds.put(2131362298, 2);
    }

    public DialogAppreciateBindingImpl(DataBindingComponent bindingComponent, View root, ImageView firstIcon,
            ImageView secondIcon) {
        super(bindingComponent, root, firstIcon, secondIcon);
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
            // Any non-zero value makes hasPendingBindings return true, and only the value 1 is
            // ever stored here.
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
