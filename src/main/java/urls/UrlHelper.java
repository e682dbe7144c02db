/*
 * A single validation rule for save names, checked with one regex over the whole string:
 * "clip.mp4" passes, while "a/b.mp4" and "   " fail.
 */
package urls;

/**
 * Checks on the names that downloads are saved under.
 */
public final class UrlHelper {
    private UrlHelper() {
    }

    /** A file name: not blank, no folder separators, no characters that file systems refuse. */
    public static boolean isValid(String name) {
        return name != null && !name.trim().isEmpty() && !name.matches(".*[\\\\/:*?\"<>|].*");
    }
}
