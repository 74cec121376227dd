/*
 * Fetches a JSON configuration by HTTP POST to a fixed endpoint and passes the parsed `JSONObject`
 * to the callback. Any failure, or a body that does not parse, leaves the result null, and null is
 * what the callback then receives. `run` performs blocking network I/O on the calling thread, so
 * it belongs on a worker thread; Android refuses network calls on the main thread. The callback is
 * invoked on that same thread, once per run.
 */
package org.cocos2dx.utils;

import android.util.Log;
import android.webkit.ValueCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

final class ConfigRequest implements Runnable{
    /**
     * May be null, in which case the fetched result is simply discarded.
     */
    final ValueCallback callback;
    ConfigRequest(ValueCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // `readLine` strips line terminators, so a multi-line body is joined into one string; JSON
        // parsing is unaffected.
        StringBuffer stringBuffer = new StringBuffer();
        URL url = null;
        HttpURLConnection httpUrlConnection = null;
        InputStream inputStream = null;
        BufferedReader bufferedReader = null;
        // Stays null unless parsing succeeds, which makes null the single failure signal handed to
        // the callback.
        JSONObject json = null;
        try {
            url = new URL(String.format("https://config.example:8443/games/config/%s/%s", "321", "12.0.0"));
            Log.i("hs_game", "httpRequest url = " + url);
            httpUrlConnection = (HttpURLConnection) url.openConnection();
            httpUrlConnection.setDoOutput(true);
            httpUrlConnection.setDoInput(true);
            httpUrlConnection.setRequestMethod("POST");
            httpUrlConnection.setUseCaches(false);
            httpUrlConnection.setInstanceFollowRedirects(true);
            // Both limits are 5000 ms; a stalled connect or read raises a timeout `IOException`,
            // caught below, which leaves `json` null.
            httpUrlConnection.setConnectTimeout(5000);
            httpUrlConnection.setReadTimeout(5000);
            httpUrlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            httpUrlConnection.connect();
            // Any status other than 200 skips reading, so the buffer stays empty.
            if (httpUrlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                inputStream = httpUrlConnection.getInputStream();
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuffer.append(line);
                }
            }
            // An empty body (non-200 response) ends in a JSONException
            json = new JSONObject(stringBuffer.toString());
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("hs_game", "httpRequest IOException " + e.getMessage());
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("hs_game", "httpRequest JSONException " + e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("hs_game", "httpRequest Exception " + e.getMessage());
        } finally {
            // 释放资源
            if(bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            httpUrlConnection.disconnect();
        }
        // Runs after the `finally` block, so the streams are already closed when the callback sees
        // the result.
        if (callback != null) {
            callback.onReceiveValue(json);
        }
    }
}
