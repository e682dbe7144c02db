/*
 * Returns capture group 1 of the first match of regex in the text, or "" when nothing matches.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtils {
    public static  String extractGroup(String html, String regex) {
        String result = "";
        Matcher matcher = Pattern.compile(regex).matcher(html);
        if (matcher.find()) {
            result = matcher.group(1);
        }

        return result;
    }
}
