package app.api;

import stark.common.apis.ApiResultListener;
import stark.common.apis.baidu.bean.BdAiOcrBusinessLicenseRet;
import stark.common.basic.retrofit.BaseApi;

public final class BusinessLicenseCallback implements BaseApi.IObserverCallback
{
    public final ApiResultListener callback;

    public BusinessLicenseCallback( ApiResultListener cVar )
    {
        this.callback = cVar;
    }

    /**
     * Passes the body through on success without inspecting it. On failure the listener gets
     * false, the message and null.
     */
    @Override
    public final void onResult( boolean z, String str, Object obj )
    {
        BdAiOcrBusinessLicenseRet bdAiOcrBusinessLicenseRet = (BdAiOcrBusinessLicenseRet) obj;
        ApiResultListener cVar = this.callback;
        if ( z )
            cVar.onResult( z, str, bdAiOcrBusinessLicenseRet );
        else
            cVar.onResult( false, str, null );
    }
}
