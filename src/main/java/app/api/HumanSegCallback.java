package app.api;

import android.text.TextUtils;

import stark.common.apis.SegResultListener;
import stark.common.apis.baidu.bean.BdAiHmSegRet;
import stark.common.basic.retrofit.BaseApi;

public final class HumanSegCallback implements BaseApi.IObserverCallback
{
    public final SegResultListener callback;

    public HumanSegCallback( SegResultListener cVar )
    {
        this.callback = cVar;
    }

    /**
     * Transport success with a non-empty error_msg is reported as failure, with that message and
     * the body still attached. Transport failure passes null data.
     */
    @Override
    public final void onResult( boolean z, String str, Object obj )
    {
        BdAiHmSegRet bdAiHmSegRet = (BdAiHmSegRet) obj;
        SegResultListener cVar = this.callback;
        if ( z )
        {
            // On success obj must be a non-null BdAiHmSegRet, or this throws.
            if ( !TextUtils.isEmpty( bdAiHmSegRet.getError_msg() ) )
                cVar.onResult( false, bdAiHmSegRet.getError_msg(), bdAiHmSegRet );
            else
                cVar.onResult( true, str, bdAiHmSegRet );
        }
        else
        {
            cVar.onResult( false, str, null );
        }
    }
}
