/*
 * Builds list rows from two parallel arrays: each row inflates vid9_mylist and shows
 * titles[position] beside the drawable icons[position]. The titles array is also handed to
 * ArrayAdapter, so its length sets the row count and icons needs at least that many entries.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class TitleIconAdapter extends ArrayAdapter<String> {
    private final Activity activity;
    private final String[] titles;
    private final Integer[] icons;

    public TitleIconAdapter(Activity activity, String[] titles, Integer[] icons) {
        super(activity, R.layout.vid9_mylist, titles);
        this.activity = activity;
        this.titles = titles;
        this.icons = icons;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = activity.getLayoutInflater();
        // A new row is inflated on every call; the recycled view passed in is not reused.
        View rowView = inflater.inflate(R.layout.vid9_mylist, null, true);

        TextView txtTitle = rowView.findViewById(R.id.title);
        ImageView imageView = rowView.findViewById(R.id.icon);

        txtTitle.setText(titles[position]);
        imageView.setImageResource(icons[position]);

        return rowView;
    }
}
