/*
 * Adapts a generic observer result into an ApiResultListener call carrying a BdAiImgRet on
 * success. Failures pass just the message with null data, and error_msg in the response is not
 * inspected.
 */
package app.api;

import stark.common.apis.ApiResultListener;
import stark.common.apis.baidu.bean.BdAiImgRet;
import stark.common.basic.retrofit.BaseApi;

public final class ImgCallback implements BaseApi.IObserverCallback
{
    public final ApiResultListener callback;

    public ImgCallback( ApiResultListener callback )
    {
        this.callback = callback;
    }

    @Override
    public final void onResult( boolean success, String msg, Object data )
    {
        BdAiImgRet bdAiImgRet = (BdAiImgRet) data;
        if ( success )
            callback.onResult( success, msg, bdAiImgRet );
        else
            callback.onResult( false, msg, null );
    }
}
