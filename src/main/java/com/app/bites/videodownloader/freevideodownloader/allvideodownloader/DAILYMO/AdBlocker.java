/*
 * Loads a set of host names once, when constructed, and then answers for each request whether it
 * goes to one of them.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO;

import android.net.Uri;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * Blocks requests to the hosts listed, one a line, in hosts.txt of its folder.
 */
public class AdBlocker {
    private final Set<String> hosts = new HashSet<>();

    public AdBlocker(File folder) {
        File list = new File(folder, "hosts.txt");
        if (list.isFile()) {
            try (BufferedReader reader = new BufferedReader(new FileReader(list))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    // Lines are trimmed before both the empty check and storage, so a host with
                    // stray spaces matches its bare form, and repeats collapse in the set.
                    if (!line.trim().isEmpty()) hosts.add(line.trim());
                }
            } catch (IOException e) {
                // A read error discards the hosts read so far, so the blocker then blocks nothing
                // rather than a partial list.
                hosts.clear();
            }
        }
    }

    /** True when the request goes to a listed host that is not the page's own host. */
    public boolean shouldBlock(Uri request, String pageUrl) {
        String host = request.getHost();
        // Matching is exact on the whole host, so a listed host does not cover its subdomains, and
        // a listed host that is also the page's own is let through.
        return host != null && hosts.contains(host) && !host.equals(Uri.parse(pageUrl).getHost());
    }
}
