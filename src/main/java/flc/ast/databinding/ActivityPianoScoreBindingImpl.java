/*
 * Concrete ActivityPianoScoreBinding whose four views, including a SmartRefreshLayout, go straight
 * to the base class. With no variables and no observed fields, rebinding reduces to one flag:
 * invalidateAll sets mDirtyFlags to 1 and asks for a rebind, and executeBindings resets it to 0.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityPianoScoreBindingImpl extends ActivityPianoScoreBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Four int keys mapped to the indices 1 to 4.
        sViewsWithIds.put(2131362336, 1);
        sViewsWithIds.put(2131361987, 2);
        sViewsWithIds.put(2131363258, 3);
        sViewsWithIds.put(2131363294, 4);
    }

    public ActivityPianoScoreBindingImpl(DataBindingComponent component, View view, RelativeLayout rootLayout,
            TextView titleView, SmartRefreshLayout refreshLayout, RecyclerView scoreRecycler) {
        super(component, view, rootLayout, titleView, refreshLayout, scoreRecycler);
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
            // Read under the lock so a write in progress on another thread is never seen half
            // done.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so this always returns false.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags;
}
