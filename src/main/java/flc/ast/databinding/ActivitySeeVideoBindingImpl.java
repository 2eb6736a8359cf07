/*
 * Binding for a layout with a RelativeLayout, a StandardGSYVideoPlayer and three ImageViews. It
 * tracks only whether a rebind is pending, through a long flag guarded by the instance lock, and
 * never writes to the views itself.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class ActivitySeeVideoBindingImpl extends ActivitySeeVideoBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Five keys are mapped to slots 1 to 5.
        sViewsWithIds.put(2131362369, 1);
        sViewsWithIds.put(2131362370, 2);
        sViewsWithIds.put(2131362371, 3);
        sViewsWithIds.put(2131361987, 4);
        sViewsWithIds.put(2131362170, 5);
    }

    public ActivitySeeVideoBindingImpl(DataBindingComponent bindingComponent, View root, RelativeLayout relativeLayout,
            StandardGSYVideoPlayer videoPlayer, ImageView imageView1, ImageView imageView2, ImageView imageView3) {
        // The player comes second, between the layout and the images. The order here has to follow
        // the superclass constructor's signature.
        super(bindingComponent, root, relativeLayout, videoPlayer, imageView1, imageView2, imageView3);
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

    /**
     * Returning false reports that no field change calls for a rebind, whatever id or object is
     * passed.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
