// Stand-in for the maker's framework (stark.common): API usage statistics; with no statistics server, the calls are tallied here. Not the real library.
package stark.common.apis.stk;

import androidx.lifecycle.LifecycleOwner;

import java.util.EnumMap;
import java.util.Map;

import stark.common.basic.retrofit.IReqRetCallback;

public class ApiStatisticApi {
    private static final ApiStatisticApi sInstance = new ApiStatisticApi();
    /** Per key: the weight of the successful calls [0] and of the failed ones [1]. */
    public final Map<KeyType, long[]> counts = new EnumMap<>(KeyType.class);

    public static ApiStatisticApi instance() {
        return sInstance;
    }

    public synchronized void apiCall(LifecycleOwner owner, KeyType keyType, boolean success, int weight, IReqRetCallback<Boolean> callback) {
        long[] count = counts.get(keyType);
        if (count == null) {
            count = new long[2];
            counts.put(keyType, count);
        }
        count[success ? 0 : 1] += weight;
        if (callback != null) {
            callback.onResult(true, null, true);
        }
    }
}
