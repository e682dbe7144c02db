package callbacks;

/**
 * Marks a screen that hosts the browser's fragments.
 */
public interface ActivityCallback {
}
