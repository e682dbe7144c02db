package model;

/**
 * The app's stored settings; PreferenceStore keeps one of them.
 */
public class Settings {
}
