/*
 * Posts feedback as a URL-encoded form to AppConfig's feedbackUrl. The form and the address are
 * read on the caller's thread, a new thread does the HTTP POST, and the result is posted back
 * through a main-looper Handler. Because of that, the callback always runs on the main thread,
 * even when sending fails.
 */
package com.draveto.module.smartapp.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Posts feedback to AppConfig's feedbackUrl.
 */
public class FeedbackSender {

    public interface Callback {
        void onResult(boolean success);
    }

    /**
     * Sends off the main thread and calls back on it: true for a 2xx answer, false otherwise,
     * a connection failure included.
     */
    public static void send(Context context, String message, String contact, Callback callback) {
        // The form is built before the thread starts, so AppConfig and the context are read on the
        // caller's thread. The version code is not encoded because it is a plain integer.
        String form = "message=" + encode(message)
                + "&contact=" + encode(contact)
                + "&package_name=" + encode(context.getPackageName())
                + "&version_code=" + AppInfoUtils.getVersionCode(context)
                + "&channel=" + encode(AppConfig.getInstance().channel);
        String url = AppConfig.getInstance().feedbackUrl;
        // This handler is bound to the main looper, so callback.onResult runs on the UI thread
        // however the worker ends.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean success = false;
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                // The connect and read timeouts are 5000 ms each, so an unreachable backend ends
                // in false after about 5 s per phase instead of hanging.
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(5000);
                conn.setDoOutput(true);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
                int status = conn.getResponseCode();
                // Any status from 200 to 299 counts as success; a 3xx, 4xx or 5xx answer gives
                // false.
                success = status >= 200 && status < 300;
                conn.disconnect();
            } catch (Exception e) {
                // Any exception, from an invalid url to a refused connection, is only logged and
                // leaves success false.
                Log.w("FeedbackSender", "feedback not sent: " + e);
            }
            // The lambda needs an effectively final copy, since success is reassigned inside the
            // try block.
            boolean result = success;
            mainHandler.post(() -> callback.onResult(result));
        }).start();
    }

    private static String encode(String value) {
        // URLEncoder produces form encoding, so a space becomes "+" and "@" becomes "%40".
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}
