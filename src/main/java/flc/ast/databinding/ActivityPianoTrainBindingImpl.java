/*
 * Binding for a layout of five ImageViews, two TextViews, a LinearLayout, a ProgressBar and the
 * piano library's seek bar and song player widgets. It binds no variables, so the views are only
 * held and never written. A synchronized dirty flag records whether a rebind is pending:
 * invalidateAll raises it and calls requestRebind, and executeBindings lowers it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.valtaza.piano.lib.widget.PianoSeekBar;
import com.valtaza.piano.lib.widget.PianoSongPlayer;

public class ActivityPianoTrainBindingImpl extends ActivityPianoTrainBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Eleven keys are mapped to slots 1 through 11, one per entry. The slot numbers run
        // consecutively even though the keys do not.
        sViewsWithIds.put(2131362344, 1);
        sViewsWithIds.put(2131362345, 2);
        sViewsWithIds.put(2131362347, 3);
        sViewsWithIds.put(2131363098, 4);
        sViewsWithIds.put(2131363525, 5);
        sViewsWithIds.put(2131362348, 6);
        sViewsWithIds.put(2131362343, 7);
        sViewsWithIds.put(2131363228, 8);
        sViewsWithIds.put(2131362346, 9);
        sViewsWithIds.put(2131363218, 10);
        sViewsWithIds.put(2131363229, 11);
    }

    public ActivityPianoTrainBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imageView1,
            TextView textView1, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5,
            LinearLayout linearLayout, ProgressBar progressBar, PianoSeekBar seekBar, PianoSongPlayer songPlayer,
            TextView textView2) {
        // The constructor only forwards its arguments. The superclass receives the twelve views in
        // exactly this order.
        super(bindingComponent, root, imageView1, textView1, imageView2, imageView3, imageView4, imageView5,
                linearLayout, progressBar, seekBar, songPlayer, textView2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // The flag is read under the same lock that invalidateAll and executeBindings write under,
        // so this check sees the latest value from any thread.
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
