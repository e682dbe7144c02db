/*
 * Static lookup tables for the browser: two host lists, two parallel arrays of engine addresses
 * indexed by the picker position, and a helper that derives a save name from an address.
 */
package util;

import android.net.Uri;

/**
 * Host lists and the search engines' addresses, in the order of the engine picker
 * (Google, Yahoo, Bing, Ask.com, AOL).
 */
public final class HostFilters {
    /** Hosts whose links the browser does not follow. */
    public static final String[] primaryHosts = {"youtube.com", "youtu.be"};
    /** Hosts whose videos the app can download. */
    public static final String[] secondaryHosts = {"dailymotion.com", "vimeo.com", "facebook.com", "instagram.com", "twitter.com"};

    /**
     * HOME_URLS and SEARCH_URLS must keep the same order; index 1 gives Yahoo's home page and its
     * search prefix, which ends in p= rather than q=.
     */
    private static final String[] HOME_URLS = {"https://www.google.com", "https://search.yahoo.com",
            "https://www.bing.com", "https://www.ask.com", "https://search.aol.com"};
    private static final String[] SEARCH_URLS = {"https://www.google.com/search?q=", "https://search.yahoo.com/search?p=",
            "https://www.bing.com/search?q=", "https://www.ask.com/web?q=", "https://search.aol.com/aol/search?q="};

    private HostFilters() {
    }

    /** The address a query is appended to. */
    public static String getSearchUrl(int engine) {
        // There is no bounds check, so an engine outside 0 to 4 throws
        // ArrayIndexOutOfBoundsException.
        return SEARCH_URLS[engine];
    }

    /** The engine's home page. */
    public static String getHomeUrl(int engine) {
        return HOME_URLS[engine];
    }

    /** The file name a media address is saved under: its last path segment. */
    public static String getFileName(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        // An address with no path segments, such as a bare host, gives an empty string instead of
        // null; the query string is never part of the segment.
        return name == null ? "" : name;
    }
}
