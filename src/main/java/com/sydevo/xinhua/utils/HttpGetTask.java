/*
 * Base for one-shot GET tasks that read a whole response body on the worker thread and turn it
 * into a result. doInBackground fetches the body and calls the subclass's parse there, and
 * onPostExecute hands the value to notifyResult on the main thread. Subclasses supply only parse
 * and notifyResult, and run the task with execute.
 */
package com.sydevo.xinhua.utils;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * GETs one address in the background and hands its answer, read by parse, to the caller on the
 * main thread: resultCode 1 with the data, or 0 with null on any failure.
 */
public abstract class HttpGetTask<T> extends AsyncTask<Void, Void, T> {
    private final String strUrl;

    protected HttpGetTask(String strUrl) {
        this.strUrl = strUrl;
    }

    protected abstract T parse(String strBody) throws Exception;

    protected abstract void notifyResult(T result, int resultCode);

    @Override
    protected T doInBackground(Void... params) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(strUrl).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            try {
                InputStream in = conn.getInputStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Copies the body in 4 KB chunks until read returns -1 at end of stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                // parse also runs on the worker thread, so any exception it throws reaches the
                // catch below just as a network error would.
                return parse(out.toString("UTF-8"));
            } finally {
                // Runs whether parse returns or throws, so the connection is always released.
                conn.disconnect();
            }
        } catch (Exception e) {
            // A parse that returns null is therefore reported exactly like a failure, with code 0.
            return null;
        }
    }

    @Override
    protected void onPostExecute(T result) {
        notifyResult(result, result == null ? 0 : 1);
    }
}
