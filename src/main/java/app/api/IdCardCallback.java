/*
 * Adapts a generic observer result into an ApiResultListener call for ID-card OCR. The data is
 * cast to BdAiOcrIdCardRet and forwarded on success. On failure only the message goes on, with
 * null data.
 */
package app.api;

import stark.common.apis.ApiResultListener;
import stark.common.apis.baidu.bean.BdAiOcrIdCardRet;
import stark.common.basic.retrofit.BaseApi;

public final class IdCardCallback implements BaseApi.IObserverCallback
{
    public final ApiResultListener callback;

    public IdCardCallback( ApiResultListener callback )
    {
        this.callback = callback;
    }

    @Override
    public final void onResult( boolean success, String msg, Object data )
    {
        BdAiOcrIdCardRet bdAiOcrIdCardRet = (BdAiOcrIdCardRet) data;
        if ( success )
            callback.onResult( success, msg, bdAiOcrIdCardRet );
        else
            callback.onResult( false, msg, null );
    }
}
