/*
 * Builds one page per TabState from a layout, titles it with the tab WebView's current URL, and
 * passes taps to the TabActionListener with the page's position. The adapter reads the caller's
 * list directly, so notifyDataSetChanged or updateTab must follow any change to that list.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.DAILYMO;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R;

import java.util.ArrayList;

/**
 * Pages of the tab pager, one for each open web tab: a tap selects the tab, its close button
 * closes it.
 */
public class TabPagerAdapter extends PagerAdapter {
    private final Context context;
    private final ArrayList<TabState> tabs;
    private final TabActionListener listener;

    public TabPagerAdapter(Context context, ArrayList<TabState> tabs, TabActionListener listener) {
        this.context = context;
        this.tabs = tabs;
        this.listener = listener;
    }

    /** Shows the tab's new address on its page. */
    public void updateTab(TabState tab, int position) {
        // Rebuilding every page makes each title re-read its WebView's URL.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and recreate every page on each data change, so no
        // page keeps a stale title or a stale position in its click listeners.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.vid9_tab_page, container, false);
        TabState tab = tabs.get(position);
        ((TextView) page.findViewById(R.id.tab_page_title)).setText(tab.webView.getUrl() != null ? tab.webView.getUrl() : "");
        // The captured position stays correct only because every page is rebuilt after each list
        // change.
        page.setOnClickListener(v -> listener.onTabSelected(position));
        page.findViewById(R.id.tab_page_close).setOnClickListener(v -> listener.onTabClose(position));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are their own keys, since instantiateItem returns the view it adds.
        return view == object;
    }
}
