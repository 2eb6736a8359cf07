/*
 * Loads a piano score image for PianoScoreDetailsActivity through an RxUtil callback. doBackground
 * blocks on a Glide bitmap request for the static bean's url, sized to half the screen. accept
 * puts a non-null result into the zoomable ivScore view, fitted to the screen with pinch scaling
 * turned on.
 */
package app.ui.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

import io.reactivex.rxjava3.core.ObservableEmitter;

import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public final class PianoScoreDetailsLoader implements RxUtil.Callback {
    public final PianoScoreDetailsActivity activity;

    public PianoScoreDetailsLoader(PianoScoreDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object result) {
        Bitmap bitmap = (Bitmap) result;
        if (bitmap != null) {
            PianoScoreDetailsActivity activity = this.activity;
            activity.mDataBinding.ivScore.setImageBitmap(bitmap);
            activity.mDataBinding.ivScore.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
            activity.mDataBinding.ivScore.setScaleEnabled(true);
        }
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        PianoScoreDetailsActivity activity = this.activity;
        // load the score image at half the screen size
        int width = DensityUtil.getWith(activity.mContext) / 2;
        // For a 1080 by 2400 screen the request is 540 by 1200; integer division drops the odd
        // pixel of an odd dimension.
        int height = DensityUtil.getHeight(activity.mContext) / 2;
        try {
            // get() blocks until Glide finishes. On failure nothing is emitted, so accept is not
            // reached with a bitmap.
            observableEmitter.onNext(Glide.with(activity.mContext).asBitmap()
                    .load(PianoScoreDetailsActivity.pianoScoreDetailsBean.getUrl()).submit(width, height).get());
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
    }
}
