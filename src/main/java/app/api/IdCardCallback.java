package app.api;

import stark.common.apis.ApiResultListener;
import stark.common.apis.baidu.bean.BdAiOcrIdCardRet;
import stark.common.basic.retrofit.BaseApi;

public final class IdCardCallback implements BaseApi.IObserverCallback
{
    public final ApiResultListener callback;

    public IdCardCallback( ApiResultListener cVar )
    {
        this.callback = cVar;
    }

    /**
     * Unlike HumanSegCallback, this passes success through without checking the body's error
     * message. Failure drops the body.
     */
    @Override
    public final void onResult( boolean z, String str, Object obj )
    {
        BdAiOcrIdCardRet bdAiOcrIdCardRet = (BdAiOcrIdCardRet) obj;
        ApiResultListener cVar = this.callback;
        if ( z )
            cVar.onResult( z, str, bdAiOcrIdCardRet );
        else
            cVar.onResult( false, str, null );
    }
}
