package app.api;

import android.text.TextUtils;

import stark.common.apis.baidu.bean.BdAiImgRet;
import stark.common.apis.imgrecog.baidu.ImgRecogResultListener;
import stark.common.basic.retrofit.BaseApi;

public final class ImgRecogCallback implements BaseApi.IObserverCallback
{
    public final ImgRecogResultListener callback;

    public ImgRecogCallback( ImgRecogResultListener cVar )
    {
        this.callback = cVar;
    }

    /**
     * A body carrying a non-empty error_msg becomes a failure that still includes the body.
     * Transport failure passes null data.
     */
    @Override
    public final void onResult( boolean z, String str, Object obj )
    {
        BdAiImgRet bdAiImgRet = (BdAiImgRet) obj;
        ImgRecogResultListener cVar = this.callback;
        if ( z )
        {
            // On success obj must be a non-null BdAiImgRet.
            if ( !TextUtils.isEmpty( bdAiImgRet.getError_msg() ) )
                cVar.onResult( false, bdAiImgRet.getError_msg(), bdAiImgRet );
            else
                cVar.onResult( true, str, bdAiImgRet );
        }
        else
        {
            cVar.onResult( false, str, null );
        }
    }
}
