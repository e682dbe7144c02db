/*
 * Plain settings bean that PreferenceStore writes whole to JSON; the field initializers are the
 * values a new object starts with.
 */
package model;

/**
 * The app's stored settings; PreferenceStore keeps one of them.
 */
public class Settings {
    /** Index of the search engine, in the order of the engine picker. */
    private int searchEngine;
    /** Whether downloads may run on mobile data. */
    private boolean mobileDataAllowed = true;
    /** How many downloads may wait in the queue at once. */
    private int queueLimit = 10;

    /**
     * The default 0 is the first engine in the picker order.
     */
    public int getSearchEngine() {
        return searchEngine;
    }

    public void setSearchEngine(int searchEngine) {
        this.searchEngine = searchEngine;
    }

    public boolean isMobileDataAllowed() {
        return mobileDataAllowed;
    }

    public int getQueueLimit() {
        return queueLimit;
    }
}
