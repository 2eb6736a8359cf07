/*
 * Keeps http and https links inside the WebView and hands any other URL scheme to the system as a
 * view intent.
 */
package app.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class SeePicWebViewClient extends WebViewClient {

    public final SeePicActivity activity;

    public SeePicWebViewClient(SeePicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http:") || url.startsWith("https:")) {
            view.loadUrl(url);
        } else {
            // If no app can open the URL, the exception is printed and the click does nothing.
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returning true tells the WebView not to load the URL itself, since both branches have
        // already handled it.
        return true;
    }
}
