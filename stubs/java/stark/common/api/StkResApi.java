// Stand-in for the maker's app framework (stark.common): the resource server client.
package stark.common.api;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.bean.StkResBean;

/**
 * Asks the resource server for one page of a tag's resources. The scheme and host of the url are
 * replaced by the system property {@code stk.res.base} when it is set.
 */
public class StkResApi {

    public static Map<String, Object> createParamMap(int page, int pageSize) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        return map;
    }

    /**
     * GETs the url with the params as its query on a background thread; the callback gets the list
     * (or the failure message) on the main thread, unless the owner is destroyed by then.
     */
    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, Object> params,
                                          IReqRetCallback<? super List<StkResBean>> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Answer answer;
            try {
                answer = get(url, params);
            } catch (Exception e) {
                answer = new Answer();
                answer.code = -1;
                answer.msg = String.valueOf(e);
            }
            boolean success = answer.code == 0 && answer.data != null;
            List<StkResBean> list = success ? answer.data.list : null;
            String msg = answer.msg;
            main.post(() -> {
                if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    callback.onResult(success, msg, list);
                }
            });
        }).start();
    }

    private static Answer get(String url, Map<String, Object> params) throws Exception {
        String base = System.getProperty("stk.res.base");
        if (base != null && !base.isEmpty()) {
            url = url.replaceFirst("^[a-zA-Z]+://[^/]+", base);
        }
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            query.append(query.length() == 0 ? '?' : '&').append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url + query).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try (InputStream in = connection.getInputStream()) {
            Answer answer = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Answer.class);
            if (answer == null) {
                throw new IllegalStateException("Empty answer from " + url);
            }
            return answer;
        } finally {
            connection.disconnect();
        }
    }

    /** The server's answer: code 0 with the page's list, or another code with its message. */
    private static class Answer {
        int code;
        String msg;
        Page data;
    }

    private static class Page {
        List<StkResBean> list;
    }
}
