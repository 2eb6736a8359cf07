/*
 * Binding for a layout with seven ImageViews and one TextView, none of which receive bound data.
 * The pending-rebind state lives in one long flag shared by three methods: invalidateAll sets it
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reads it. All three
 * touch the flag only inside synchronized blocks.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class DialogPracticeBindingImpl extends DialogPracticeBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Eight keys are mapped to slots 1 through 8, matching the eight views forwarded below.
        sViewsWithIds.put(2131363527, 1);
        sViewsWithIds.put(2131362353, 2);
        sViewsWithIds.put(2131362354, 3);
        sViewsWithIds.put(2131362355, 4);
        sViewsWithIds.put(2131362356, 5);
        sViewsWithIds.put(2131362357, 6);
        sViewsWithIds.put(2131362351, 7);
        sViewsWithIds.put(2131362352, 8);
    }

    public DialogPracticeBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imageView1,
            ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5,
            ImageView imageView6, ImageView imageView7, TextView textView) {
        // The seven ImageViews come first, then the TextView, all passed through in the order
        // received.
        super(bindingComponent, root, imageView1, imageView2, imageView3, imageView4, imageView5, imageView6,
                imageView7, textView);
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
