/*
 * Classifies the addresses a page loads: isIgnored drops non-HTTP addresses and static assets by
 * their path extension, and getMediaType labels the rest "video" when either the platform MIME
 * table or a fixed list of video extensions says so.
 */
package media;

import android.net.Uri;
import android.webkit.MimeTypeMap;

/**
 * Tells the media resources a page loads from the rest.
 */
public final class MediaUrls {
    private MediaUrls() {
    }

    /** Resources that are never media: scripts, styles, fonts, images and non-web addresses. */
    public static boolean isIgnored(String url) {
        String path = Uri.parse(url).getPath();
        // Only the path is matched, so a query string can neither hide nor add an extension;
        // "https" also passes the prefix test.
        return !url.startsWith("http") || path == null
                || path.matches("(?i).*\\.(js|css|json|woff2?|ttf|svg|png|jpe?g|gif|webp|ico|html?)$");
    }

    /** The kind of a resource: "video", or "novideo" when its address names no video type. */
    public static String getMediaType(String url) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        String type = extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        // Either test is enough, and the regex allows a trailing query, so clip.webm?t=5 counts as
        // video.
        return (type != null && type.startsWith("video/")) || url.matches("(?i).*\\.(mp4|m3u8|webm|3gp)(\\?.*)?$") ? "video" : "novideo";
    }
}
