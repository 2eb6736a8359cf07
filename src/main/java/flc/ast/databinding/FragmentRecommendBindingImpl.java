/*
 * Binding for a layout with a Banner, a RelativeLayout, a LinearLayout and two RecyclerViews.
 * Nothing is bound from variables, so its methods only manage a synchronized flag that shows
 * whether a rebind is pending, set by invalidateAll and cleared by executeBindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

public class FragmentRecommendBindingImpl extends FragmentRecommendBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Five keys are mapped to slots 1 to 5. The last key also appears in two other tables in
        // this package.
        sViewsWithIds.put(2131361901, 1);
        sViewsWithIds.put(2131363232, 2);
        sViewsWithIds.put(2131363297, 3);
        sViewsWithIds.put(2131363284, 4);
        sViewsWithIds.put(2131361988, 5);
    }

    public FragmentRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Banner banner,
            RelativeLayout relativeLayout, LinearLayout linearLayout, RecyclerView recyclerView1,
            RecyclerView recyclerView2) {
        // The Banner comes first, then the two layouts, then both RecyclerViews, in the order the
        // superclass constructor accepts.
        super(bindingComponent, root, banner, relativeLayout, linearLayout, recyclerView1, recyclerView2);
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
