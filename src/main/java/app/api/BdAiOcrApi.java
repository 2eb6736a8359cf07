/*
 * Shares one instance whose createApiService builds a BdAiOcrService Retrofit proxy on the ocr
 * base URL, and setClient supplies no custom OkHttpClient.
 */
package app.api;

import okhttp3.OkHttpClient;

import stark.common.apis.baidu.BdAiOcrService;
import stark.common.basic.retrofit.BaseApiSub;

public final class BdAiOcrApi extends BaseApiSub
{
    public static final BdAiOcrApi INSTANCE = new BdAiOcrApi();

    @Override
    public Object createApiService()
    {
        return initRetrofit( "https://aip.baidubce.com/rest/2.0/ocr/" ).create( BdAiOcrService.class );
    }

    @Override
    public OkHttpClient setClient()
    {
        return null;
    }
}
