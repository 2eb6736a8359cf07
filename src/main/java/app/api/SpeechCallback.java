package app.api;

import stark.common.apis.baidu.bean.BdAiSpeechRet;
import stark.common.basic.retrofit.BaseApi;

public final class SpeechCallback implements BaseApi.IObserverCallback
{
    public final SpeechResultListener callback;

    public SpeechCallback( SpeechResultListener aVar )
    {
        this.callback = aVar;
    }

    /**
     * Success forwards the body unchecked; failure replaces it with null.
     */
    @Override
    public final void onResult( boolean z, String str, Object obj )
    {
        BdAiSpeechRet bdAiSpeechRet = (BdAiSpeechRet) obj;
        SpeechResultListener aVar = this.callback;
        if ( z )
            aVar.onResult( z, str, bdAiSpeechRet );
        else
            aVar.onResult( false, str, null );
    }
}
