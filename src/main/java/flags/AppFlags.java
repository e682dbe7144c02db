/*
 * Static, unsynchronized fields that last only as long as the process.
 */
package flags;

/**
 * App-wide switches.
 */
public final class AppFlags {
    /** Set once the user has asked for a download. */
    public static boolean downloadAllowed;

    private AppFlags() {
    }
}
