/*
 * Fetches a video's title and SD stream URL from a JSON endpoint built from a page URL, running
 * the request off the main thread through AsyncTask. onPreExecute cancels the task for URLs
 * without "video" and otherwise shows a progress dialog unless silent. doInBackground rewrites the
 * URL, fetches it and parses the JSON, and onPostExecute dismisses the dialog and calls Callback.
 * The title is kept in the static videoTitle, so every instance shares it.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class VideoInfoTask extends AsyncTask<Void, Void, Void> {

    /**
     * Static, so a run that gets no title leaves the value from an earlier run in place.
     */
    public static String videoTitle = "";

    private Context context;
    private boolean silent;
    private String pageUrl = "";
    private String streamUrl = "";
    private ProgressDialog progressDialog;
    private Callback callback;

    public interface Callback {
        void onResult(String streamUrl, String videoTitle);

        void onFailure();
    }

    public VideoInfoTask(Context context, String pageUrl, boolean silent, Callback callback) {
        this.context = context;
        this.pageUrl = pageUrl;
        this.silent = silent;
        this.callback = callback;
        this.progressDialog = new ProgressDialog(context);
    }

    private void dismissProgress() {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
    }

    private String fetchJson(String url) {
        String result = null;
        try {
            // Any exception from the request or from reading the body gives null. A response with
            // an error status still returns its body text.
            result = EntityUtils.toString(new DefaultHttpClient().execute(new HttpGet(url)).getEntity(), "UTF-8");
        }
        catch (Exception exception) {
            result = null;
        }

        return result;
    }

    @Override
    public Void doInBackground(Void[] params) {
        String json;

        // A playlist URL loses everything from its '?' onward; one without '?' stays as it is.
        if (pageUrl.contains("playlist")) {
            if (pageUrl.contains("?")) {
                pageUrl = pageUrl.substring(0, pageUrl.indexOf("?"));
            }
        }

        StringBuilder stringBuilder = new StringBuilder(pageUrl);
        // StringBuilder.insert throws StringIndexOutOfBoundsException when the URL has fewer than
        // 27 characters.
        stringBuilder.insert(27, "/json");
        stringBuilder.append("?fields=title,stream_h264_sd_url");
        json = fetchJson(new AppPreferences(context).getServerUrl(new String(stringBuilder)));
        if (json != null) {
            if (!json.isEmpty()) {
                try {
                    final JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.has("stream_h264_sd_url")) {
                        // The literal text "null" counts as no stream, so streamUrl stays "".
                        if (!jsonObject.getString("stream_h264_sd_url").equalsIgnoreCase("null")) {
                            this.streamUrl = jsonObject.getString("stream_h264_sd_url");
                        }
                    }
                    // A missing title throws JSONException, which is caught below, so videoTitle
                    // keeps its earlier value.
                    videoTitle = jsonObject.getString("title");

                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }

        return null;
    }

    @Override
    public void onPostExecute(Void param) {
        super.onPostExecute(param);
        dismissProgress();
        // Only silent runs turn an empty stream into onFailure; other runs call onResult even when
        // streamUrl is "".
        if (silent) {
            if (streamUrl == null || streamUrl.isEmpty()) {
                callback.onFailure();
                return;
            }
        }
        callback.onResult(streamUrl, videoTitle);
    }

    @Override
    public void onPreExecute() {
        if (!pageUrl.contains("video")) {
            // A task cancelled here never gets onPostExecute, so neither callback is called and no
            // dialog is shown.
            cancel(true);
        } else {
            if (!silent) {
                progressDialog.show();
            }
            // Cleared before each run so a failed fetch leaves it empty.
            streamUrl = "";
            super.onPreExecute();
        }
    }
}
