package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO;

import a7.s_2;
import a7.t_2;

import android.content.Context;

import d7.u_2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns a pasted link into a media URL and reports it through MediaResultListener.
 */
public class MediaLinkResolver {
    Context context;
    MediaResultListener listener;

    public MediaLinkResolver(Context activity, MediaResultListener listener) {
        this.context = activity;
        this.listener = listener;
    }

    /**
     * This is set in resolveUrl, so fetchPageMedia depends on resolveUrl having run first.
     */
    z1.n_2 requestQueue;

    private void reportInvalidUrl() {
        listener.onError("Enter a correct tweet url");
    }

    /**
     * The dot is an unescaped regex wildcard and find() matches anywhere, so any text containing
     * this pattern counts.
     */
    private boolean isInstagramUrl(String url) {
        Matcher matcher = Pattern.compile("instagram.com").matcher(url);
        return matcher.find();
    }

    private Long parseTweetId(String rawUrl) {
        Long id = null;
        try {
            String[] statuses = rawUrl.split("\\/");
            id = Long.parseLong(statuses[5].split("\\?")[0]);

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
            // Pulls the first http(s) URL out of arbitrary shared text. With no match, cleanUrl
            // stays "".
            String regex = "(http(s)?:\\/\\/(.+?\\.)?[^\\s\\.]+\\.[^\\s\\/]{1,9}(\\/[^\\s]+)?)";
            cleanUrl = RegexUtils.extractGroup(url, regex);

        } catch (Exception e) {
            e.printStackTrace();
        }

        requestQueue = a2.o_2.a(context);

        // Only Instagram links are fetched. Any other URL produces no listener call at all.
        if (isInstagramUrl(cleanUrl)) {
            fetchPageMedia(cleanUrl);
        }
    }

    public void handleTwitterUrl(String url) {
        if (url.length() > 0 && url.contains("twitter.com/")) {
            // When the id is null, parseTweetId has already reported the error, so nothing more is
            // done.
            Long id = parseTweetId(url);
            String finalUrl = String.valueOf(id);
            if (id != null) {
                fetchTweetMedia(id, finalUrl);
            }
        } else {
            reportInvalidUrl();
        }
    }


    public void fetchTweetMedia(Long id, String tweetUrl) {
        s_2.h().c().g().show(id, null, null, null)
                .I(new a7.b_2<d7.o_2>() {
                    @Override
                    public void c(t_2 exception) {
                        listener.onError("Request Failed: Check your internet connection");
                    }

                    @Override
                    public void d(a7.j_2<d7.o_2> result) {
                        if (result.a.e == null && result.a.d.d == null) {
                            reportNoMedia();
                        } else {
                            // Only the first media entry decides between video, GIF and the
                            // no-video error.
                            if (result.a.e.d.get(0).d.equals("video") || result.a.e.d.get(0).d.equals("animated_gif")) {
                                String extension = ".mp4";
                                if (result.a.e.d.get(0).d.equals("video")) {
                                    extension = ".mp4";
                                } else {
                                    extension = ".gif";
                                }
                                String fileName = null + extension;

                                u_2 videoInfo = result.a.e.d.get(0).e;
                                // always ends in a NullPointerException
                                throw null;

                            } else {
                                reportNoVideo();
                            }
                        }
                    }
                });
    }

    public void fetchPageMedia(String url) {
        a2.m_2 request = new a2.m_2(0, url,
                new z1.o_2.b_2<String>() {
                    @Override
                    public void a(String response) {
                        response.toString();
                        // These read Open Graph meta tags. The attribute order and double quotes
                        // must match exactly, or the result is "".
                        String mediaRegex = "property=\"og:video\" content=\"([^\"]+)\"";
                        String imageRegex = "property=\"og:image\" content=\"([^\"]+)\"";
                        String description = "property=\"og:description\" content=\"([^\"]+)\"";

                        String mediaUrl = RegexUtils.extractGroup(response, mediaRegex);
                        String imageUrl = RegexUtils.extractGroup(response, imageRegex);
                        String videoInfo = RegexUtils.extractGroup(response, description);

                        // With no og:video this calls onImageFound, even if imageUrl is also "".
                        if (mediaUrl.isEmpty()) {
                            listener.onImageFound(imageUrl);
                        } else if (!mediaUrl.isEmpty()) {
                            listener.onVideoFound(mediaUrl);
                        }
                    }
                }, new z1.o_2.a_2() {
            @Override
            public void a(z1.t_2 error) {
                listener.onError("Please Check If Your Url is Correct!");
            }

        });

        // The request completes asynchronously, so the listener is called later, not before this
        // returns.
        requestQueue.a(request);
    }
}
