/*
 * Binding for a layout holding a RelativeLayout, three ImageViews and a WebView, with nothing
 * bound from variables. invalidateAll, executeBindings and hasPendingBindings share one
 * synchronized flag, which is 1 while a rebind is pending and 0 after the rebind has run.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

public class ActivitySeePicBindingImpl extends ActivitySeePicBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Five keys are mapped to slots 1 to 5 in insertion order.
        sViewsWithIds.put(2131362366, 1);
        sViewsWithIds.put(2131362367, 2);
        sViewsWithIds.put(2131362368, 3);
        sViewsWithIds.put(2131361987, 4);
        sViewsWithIds.put(2131363707, 5);
    }

    public ActivitySeePicBindingImpl(DataBindingComponent bindingComponent, View root, RelativeLayout relativeLayout,
            ImageView imageView1, ImageView imageView2, ImageView imageView3, WebView webView) {
        super(bindingComponent, root, relativeLayout, imageView1, imageView2, imageView3, webView);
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
     * Returns true for every variable id and keeps nothing, so setting a variable on this binding
     * has no effect on the views.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
