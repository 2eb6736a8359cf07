/*
 * Adapts a generic observer result into a SpeechResultListener call. On success the BdAiSpeechRet
 * goes through unchanged. On failure only the message goes on, with null data.
 */
package app.api;

import stark.common.apis.baidu.bean.BdAiSpeechRet;
import stark.common.basic.retrofit.BaseApi;

public final class SpeechCallback implements BaseApi.IObserverCallback
{
    public final SpeechResultListener callback;

    public SpeechCallback( SpeechResultListener callback )
    {
        this.callback = callback;
    }

    @Override
    public final void onResult( boolean success, String msg, Object data )
    {
        BdAiSpeechRet bdAiSpeechRet = (BdAiSpeechRet) data;
        if ( success )
            callback.onResult( success, msg, bdAiSpeechRet );
        else
            callback.onResult( false, msg, null );
    }
}
