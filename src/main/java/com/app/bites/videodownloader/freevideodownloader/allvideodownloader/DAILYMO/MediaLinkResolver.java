/*
 * Turns text a user pastes into a direct media URL and reports every outcome through
 * MediaResultListener. resolveUrl pulls out the first http(s) URL and, for Instagram links only,
 * fetches the page with Volley through AppPreferences.getServerUrl, then reads its Open Graph meta
 * tags for a video or an image. handleTwitterUrl parses the status id from the URL path and asks
 * the Twitter API client for that tweet, reporting the first mp4 variant of its first media item.
 * Results arrive later in callbacks. fetchPageMedia uses the requestQueue that resolveUrl creates,
 * so resolveUrl has to run first.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.core.models.VideoInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MediaLinkResolver {
    Context context;
    MediaResultListener listener;

    public MediaLinkResolver(Context activity, MediaResultListener listener) {
        this.context = activity;
        this.listener = listener;
    }

    RequestQueue requestQueue;

    private void reportInvalidUrl() {
        listener.onError("Enter a correct tweet url");
    }

    private boolean isInstagramUrl(String url) {
        Matcher matcher = Pattern.compile("instagram.com").matcher(url);
        return matcher.find();
    }

    private Long parseTweetId(String rawUrl) {
        Long id = null;
        try {
            String[] pathParts = rawUrl.split("\\/");
            id = Long.parseLong(pathParts[5].split("\\?")[0]);

        } catch (Exception e) {
            reportInvalidUrl();
        }
        return id;
    }

    public void reportNoMedia() {
        listener.onError("The url entered contains no media file");
    }

    public void reportNoVideo() {
        listener.onError("The url entered contains no video or gif file");
    }

    public void resolveUrl(String url) {
        String cleanUrl = "";
        try {
            String regex = "(http(s)?:\\/\\/(.+?\\.)?[^\\s\\.]+\\.[^\\s\\/]{1,9}(\\/[^\\s]+)?)";
            cleanUrl = RegexUtils.extractGroup(url, regex);

        } catch (Exception e) {
            // If nothing matches, extractGroup returns "", and cleanUrl stays "" after an
            // exception as well, so both fall through to the no-media error.
            e.printStackTrace();
        }

        // A new Volley queue is created on each call and kept in the field for fetchPageMedia.
        requestQueue = Volley.newRequestQueue(context);

        // Only Instagram links are fetched. Any other text gets the no-media error.
        if (isInstagramUrl(cleanUrl)) {
            fetchPageMedia(new AppPreferences(context).getServerUrl(cleanUrl));
        } else {
            reportNoMedia();
        }
    }

    public void handleTwitterUrl(String url) {
        // Empty text or text without "twitter.com/" gives the invalid-URL error. A null id needs
        // nothing more here because parseTweetId has already reported it.
        if (url.length() > 0 && url.contains("twitter.com/")) {
            Long id = parseTweetId(url);
            String tweetIdText = String.valueOf(id);
            if (id != null) {
                fetchTweetMedia(id, tweetIdText);
            }
        } else {
            reportInvalidUrl();
        }
    }


    public void fetchTweetMedia(Long id, String tweetIdText) {
        // The Twitter client runs the request asynchronously and calls back into success or
        // failure.
        TwitterCore.getInstance().getApiClient().getStatusesService().show(id, null, null, null)
                .enqueue(new Callback<Tweet>() {
                    @Override
                    public void failure(TwitterException exception) {
                        listener.onError("Request Failed: Check your internet connection");
                    }

                    @Override
                    public void success(Result<Tweet> result) {
                        // A tweet without extended entities, or with no media list, is reported as
                        // having no media.
                        if (result.data.extendedEntities == null || result.data.extendedEntities.media == null) {
                            reportNoMedia();
                        } else {
                            // Only the first media item is checked, and it must be a video or an
                            // animated GIF.
                            if (result.data.extendedEntities.media.get(0).type.equals("video") || result.data.extendedEntities.media.get(0).type.equals("animated_gif")) {
                                String extension = ".mp4";
                                if (result.data.extendedEntities.media.get(0).type.equals("video")) {
                                    extension = ".mp4";
                                } else {
                                    extension = ".gif";
                                }
                                String fileName = null + extension;

                                VideoInfo videoInfo = result.data.extendedEntities.media.get(0).videoInfo;
                                // Variants are checked in list order and the first one typed
                                // video/mp4 is reported, so the method returns after at most one
                                // onVideoFound.
                                for (VideoInfo.Variant variant : videoInfo.variants) {
                                    if ("video/mp4".equals(variant.contentType)) {
                                        listener.onVideoFound(variant.url);
                                        return;
                                    }
                                }
                                // Reached when the media item has no mp4 variant.
                                reportNoVideo();

                            } else {
                                reportNoVideo();
                            }
                        }
                    }
                });
    }

    public void fetchPageMedia(String url) {
        StringRequest request = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Each pattern needs the property attribute before content, both in double
                        // quotes, as in property="og:video" content="...".
                        String mediaRegex = "property=\"og:video\" content=\"([^\"]+)\"";
                        String imageRegex = "property=\"og:image\" content=\"([^\"]+)\"";
                        String descriptionRegex = "property=\"og:description\" content=\"([^\"]+)\"";

                        String mediaUrl = RegexUtils.extractGroup(response, mediaRegex);
                        String imageUrl = RegexUtils.extractGroup(response, imageRegex);
                        String description = RegexUtils.extractGroup(response, descriptionRegex);

                        if (mediaUrl.isEmpty()) {
                            // With no og:video tag the image URL is reported instead, and it is ""
                            // if og:image is missing too.
                            listener.onImageFound(imageUrl);
                        } else if (!mediaUrl.isEmpty()) {
                            listener.onVideoFound(mediaUrl);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any network or HTTP error from Volley gets this one message.
                listener.onError("Please Check If Your Url is Correct!");
            }

        });

        // Volley sends the response or error to the listeners on the main thread.
        requestQueue.add(request);
    }
}
