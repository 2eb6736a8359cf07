/*
 * Turns an image-recognition response into an ImgRecogResultListener result. A transport success
 * whose BdAiImgRet holds a non-empty error_msg is reported as a failure carrying that text and the
 * response. Transport failures forward the message with null data.
 */
package app.api;

import android.text.TextUtils;

import stark.common.apis.baidu.bean.BdAiImgRet;
import stark.common.apis.imgrecog.baidu.ImgRecogResultListener;
import stark.common.basic.retrofit.BaseApi;

public final class ImgRecogCallback implements BaseApi.IObserverCallback
{
    public final ImgRecogResultListener callback;

    public ImgRecogCallback( ImgRecogResultListener callback )
    {
        this.callback = callback;
    }

    @Override
    public final void onResult( boolean success, String msg, Object data )
    {
        BdAiImgRet bdAiImgRet = (BdAiImgRet) data;
        if ( success )
        {
            // On success data must be a non-null BdAiImgRet.
            if ( !TextUtils.isEmpty( bdAiImgRet.getError_msg() ) )
                callback.onResult( false, bdAiImgRet.getError_msg(), bdAiImgRet );
            else
                callback.onResult( true, msg, bdAiImgRet );
        }
        else
        {
            // Failed calls never pass the response on, even when one was given.
            callback.onResult( false, msg, null );
        }
    }
}
