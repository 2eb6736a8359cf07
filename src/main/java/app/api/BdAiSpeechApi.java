package app.api;

import okhttp3.OkHttpClient;

import stark.common.apis.baidu.BdAiSpeechService;
import stark.common.basic.retrofit.BaseApiSub;

/**
 * Shared singleton; unlike the other APIs it uses a different host.
 */
public final class BdAiSpeechApi extends BaseApiSub
{
    public static final BdAiSpeechApi INSTANCE = new BdAiSpeechApi();

    @Override
    public Object createApiService()
    {
        return initRetrofit( "https://vop.baidu.com/" ).create( BdAiSpeechService.class );
    }

    @Override
    public OkHttpClient setClient()
    {
        return null;
    }
}
