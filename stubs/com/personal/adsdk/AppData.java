// Stand-in for the private ad SDK: there is no ad network here, so it shows no ad,
// loads nothing, and calls any callback at once.
package com.personal.adsdk;

/** A promoted app. The stand-in never returns any. */
public class AppData {
    private final String appName;
    private final String appLink;

    public AppData(String appName, String appLink) {
        this.appName = appName;
        this.appLink = appLink;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppLink() {
        return appLink;
    }
}
