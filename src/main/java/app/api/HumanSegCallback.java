/*
 * Turns a human-segmentation response into a SegResultListener result. A call that succeeds at
 * transport level is still reported as a failure when the response holds a non-empty error_msg. In
 * that case the error text replaces the message and the response is passed along. Transport
 * failures forward the message with null data.
 */
package app.api;

import android.text.TextUtils;

import stark.common.apis.SegResultListener;
import stark.common.apis.baidu.bean.BdAiHmSegRet;
import stark.common.basic.retrofit.BaseApi;

public final class HumanSegCallback implements BaseApi.IObserverCallback
{
    public final SegResultListener callback;

    public HumanSegCallback( SegResultListener callback )
    {
        this.callback = callback;
    }

    @Override
    public final void onResult( boolean success, String msg, Object data )
    {
        BdAiHmSegRet bdAiHmSegRet = (BdAiHmSegRet) data;
        if ( success )
        {
            // On success data must be a non-null BdAiHmSegRet, or this throws.
            if ( !TextUtils.isEmpty( bdAiHmSegRet.getError_msg() ) )
                callback.onResult( false, bdAiHmSegRet.getError_msg(), bdAiHmSegRet );
            else
                callback.onResult( true, msg, bdAiHmSegRet );
        }
        else
        {
            // Failed calls never pass the response on, even when one was given.
            callback.onResult( false, msg, null );
        }
    }
}
