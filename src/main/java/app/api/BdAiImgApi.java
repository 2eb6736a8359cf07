/*
 * Shares one instance whose createApiService builds a BdAiImgService Retrofit proxy on the same
 * image-classify base URL as the human API, with no custom OkHttpClient.
 */
package app.api;

import okhttp3.OkHttpClient;

import stark.common.apis.baidu.BdAiImgService;
import stark.common.basic.retrofit.BaseApiSub;

public final class BdAiImgApi extends BaseApiSub
{
    public static final BdAiImgApi INSTANCE = new BdAiImgApi();

    @Override
    public Object createApiService()
    {
        return initRetrofit( "https://aip.baidubce.com/rest/2.0/image-classify/" ).create( BdAiImgService.class );
    }

    @Override
    public OkHttpClient setClient()
    {
        return null;
    }
}
