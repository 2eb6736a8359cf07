package smartrefresh.api;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshComponent;

/**
 * Declares the callbacks a header component implements. It receives a RefreshKernel with height
 * and maximum drag height, drag progress as a percent and an offset, release and animator start,
 * and a finish call that returns an int.
 */
public interface RefreshHeader extends RefreshComponent {

    public boolean isSupportHorizontalDrag();

    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight);

    public void onPullingDown(float percent, int offset, int headerHeight);

    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    public void onReleased(@NonNull SmartRefreshLayout refreshLayout, int headerHeight, int maxDragHeight);

    /**
     * RefreshLayout here resolves to this package's interface, while onReleased takes the concrete
     * SmartRefreshLayout.
     */
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int headerHeight, int maxDragHeight);

    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);

    public void setPrimaryColors(@ColorInt int ... colors);
}
