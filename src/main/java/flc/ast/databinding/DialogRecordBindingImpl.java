/*
 * Concrete binding for a text input and two ImageViews. It forwards the views to the superclass
 * and otherwise only manages a synchronized flag that tells whether a rebind is pending, without
 * writing to any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkEditText;

public class DialogRecordBindingImpl extends DialogRecordBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Three keys are mapped to slots 1, 2 and 3.
        sViewsWithIds.put(2131362061, 1);
        sViewsWithIds.put(2131362361, 2);
        sViewsWithIds.put(2131362362, 3);
    }

    public DialogRecordBindingImpl(DataBindingComponent bindingComponent, View root, StkEditText inputText,
            ImageView confirmButton, ImageView closeButton) {
        // The order must stay inputText, confirmButton, closeButton for each view to land in its
        // matching field.
        super(bindingComponent, root, inputText, confirmButton, closeButton);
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

    /**
     * Every variable id yields true, and nothing is stored.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
