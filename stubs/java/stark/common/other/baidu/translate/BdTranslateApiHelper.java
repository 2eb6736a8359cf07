// Stand-in for the maker's framework (stark.common): the Baidu translate helper. With no key server, a key request fails at once. Not the real library.
package stark.common.other.baidu.translate;

import androidx.lifecycle.LifecycleOwner;

import stark.common.apis.stk.KeyType;
import stark.common.basic.retrofit.IReqRetCallback;

public class BdTranslateApiHelper {

    public void getKeyInfo(LifecycleOwner owner, KeyType keyType, boolean refresh, IReqRetCallback<String> callback) {
        if (callback != null) {
            callback.onResult(false, "no key server for " + keyType, null);
        }
    }
}
