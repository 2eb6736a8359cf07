/*
 * Adapts a generic observer result into an ApiResultListener call for business-license OCR. On
 * success the data is cast to BdAiOcrBusinessLicenseRet and forwarded with the message. On failure
 * only the message goes on, with null data.
 */
package app.api;

import stark.common.apis.ApiResultListener;
import stark.common.apis.baidu.bean.BdAiOcrBusinessLicenseRet;
import stark.common.basic.retrofit.BaseApi;

public final class BusinessLicenseCallback implements BaseApi.IObserverCallback
{
    public final ApiResultListener callback;

    public BusinessLicenseCallback( ApiResultListener callback )
    {
        this.callback = callback;
    }

    @Override
    public final void onResult( boolean success, String msg, Object data )
    {
        // A null data value casts without error, so a failed call with no payload still reaches
        // the else branch.
        BdAiOcrBusinessLicenseRet bdAiOcrBusinessLicenseRet = (BdAiOcrBusinessLicenseRet) data;
        if ( success )
            callback.onResult( success, msg, bdAiOcrBusinessLicenseRet );
        else
            callback.onResult( false, msg, null );
    }
}
