/*
 * Minimal layout interface that exposes only its ViewGroup, which may be null.
 */
package smartrefresh.api;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

public interface RefreshLayout {
    @Nullable
    ViewGroup getLayout();
}
