// Stand-in for the private ad SDK: there is no ad network here, so it shows no ad,
// loads nothing, and calls any callback at once.
package com.personal.adsdk;

public final class AdConfig {
    public static final String EXIT_PLACEMENT = "exit";

    private AdConfig() {
    }
}
