// Replacement for lib.shared.core's remote switch (an outside library not served here): asks the
// app's server whether ads are on for a channel and version code.
package lib.shared.core.remote;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class RemoteChecker {

    public interface Callback {
        void onResult(boolean enableAds);
    }

    private final Handler mainHandler;

    public RemoteChecker(Context context) {
        this.mainHandler = new Handler(context.getMainLooper());
    }

    /**
     * GETs url?channel=..&version_code=.. off the main thread and reports the body "true" or
     * "false" on the main thread. Any other answer, or no answer, reports true: ads stay on.
     */
    public void check(String url, String channel, int versionCode, Callback callback) {
        new Thread(() -> {
            boolean enableAds = true;
            try {
                String query = Uri.parse(url).buildUpon()
                        .appendQueryParameter("channel", channel)
                        .appendQueryParameter("version_code", String.valueOf(versionCode))
                        .build().toString();
                HttpURLConnection conn = (HttpURLConnection) new URL(query).openConnection();
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(5000);
                if (conn.getResponseCode() == 200) {
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    try (InputStream in = conn.getInputStream()) {
                        byte[] buffer = new byte[256];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            body.write(buffer, 0, n);
                        }
                    }
                    enableAds = !"false".equals(new String(body.toByteArray(), StandardCharsets.UTF_8).trim());
                }
                conn.disconnect();
            } catch (Exception e) {
                Log.w("RemoteChecker", "remote check failed: " + e);
            }
            Log.i("RemoteChecker", "ads enabled: " + enableAds);
            boolean result = enableAds;
            mainHandler.post(() -> callback.onResult(result));
        }).start();
    }
}
