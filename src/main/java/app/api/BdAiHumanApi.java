/*
 * Shares one instance whose createApiService builds a BdAiHumanService Retrofit proxy on the
 * image-classify base URL, while setClient supplies no custom OkHttpClient.
 */
package app.api;

import okhttp3.OkHttpClient;

import stark.common.apis.baidu.BdAiHumanService;
import stark.common.basic.retrofit.BaseApiSub;

public final class BdAiHumanApi extends BaseApiSub
{
    public static final BdAiHumanApi INSTANCE = new BdAiHumanApi();

    @Override
    public Object createApiService()
    {
        return initRetrofit( "https://aip.baidubce.com/rest/2.0/image-classify/" ).create( BdAiHumanService.class );
    }

    @Override
    public OkHttpClient setClient()
    {
        return null;
    }
}
