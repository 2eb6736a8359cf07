/*
 * Concrete ActivityPianoBinding for a layout of eleven views, including a PianoKeyBoard and a
 * PianoSeekBar, passed unchanged to the base constructor. No variables or observed fields are
 * bound: the class only tracks whether a rebind is pending through mDirtyFlags, under a lock on
 * itself.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.valtaza.piano.lib.widget.PianoKeyBoard;
import com.valtaza.piano.lib.widget.PianoSeekBar;

public class ActivityPianoBindingImpl extends ActivityPianoBinding  {

    /**
     * Eleven int keys, each mapped to an index from 1 to 11, filled when the class is first
     * initialized.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362330, 1);
        sViewsWithIds.put(2131362331, 2);
        sViewsWithIds.put(2131362332, 3);
        sViewsWithIds.put(2131362333, 4);
        sViewsWithIds.put(2131363097, 5);
        sViewsWithIds.put(2131363521, 6);
        sViewsWithIds.put(2131362334, 7);
        sViewsWithIds.put(2131362329, 8);
        sViewsWithIds.put(2131363228, 9);
        sViewsWithIds.put(2131362335, 10);
        sViewsWithIds.put(2131363227, 11);
    }

    public ActivityPianoBindingImpl(DataBindingComponent component, View view, ImageView imageView,
            TextView textView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5,
            ImageView imageView6, LinearLayout linearLayout, PianoKeyBoard keyBoard, PianoSeekBar seekBar,
            TextView textView2) {
        super(component, view, imageView, textView, imageView2, imageView3, imageView4, imageView5, imageView6,
                linearLayout, keyBoard, seekBar, textView2);
    }

    @Override
    public final void invalidateAll() {
        // The write is locked because a long is 64 bits and Java does not guarantee atomic writes
        // of it without volatile or a lock.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Ignores both arguments and reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing is pushed into the views here, since there are no expressions; clearing the flag
        // is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags;
}
