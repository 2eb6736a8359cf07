package app.api;

import stark.common.apis.ApiResultListener;
import stark.common.apis.baidu.bean.BdAiImgRet;
import stark.common.basic.retrofit.BaseApi;

public final class ImgCallback implements BaseApi.IObserverCallback
{
    public final ApiResultListener callback;

    public ImgCallback( ApiResultListener cVar )
    {
        this.callback = cVar;
    }

    /**
     * Forwards the flag and body unchanged on success; failure passes null data.
     */
    @Override
    public final void onResult( boolean z, String str, Object obj )
    {
        BdAiImgRet bdAiImgRet = (BdAiImgRet) obj;
        ApiResultListener cVar = this.callback;
        if ( z )
            cVar.onResult( z, str, bdAiImgRet );
        else
            cVar.onResult( false, str, null );
    }
}
