// Stand-in for the maker's framework (stark.common): base of an API with its own Retrofit. Not the real library.
package stark.common.basic.retrofit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public abstract class BaseApiSub {

    public abstract Object createApiService();

    /** The client for the requests, or null for Retrofit's own. */
    public abstract OkHttpClient setClient();

    /** A Retrofit for baseUrl, which must end in '/'. */
    protected Retrofit initRetrofit(String baseUrl) {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl);
        OkHttpClient client = setClient();
        if (client != null) {
            builder.client(client);
        }
        return builder.build();
    }
}
