/*
 * Shows a list of PlaceItem entries in a RecyclerView, each row with a thumbnail, a title and a
 * URL. A thumbnail comes from a file in the app's .thumbs directory or, failing that, from a
 * drawable or mipmap resource named by the item's image. Taps on a row or on its delete icon go to
 * HistoryActionListener as the row's position, and the listener handles any change to the list.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.browser.PlaceItem;

import java.io.File;
import java.util.ArrayList;

public class VideoHistoryAdapter extends RecyclerView.Adapter<VideoHistoryAdapter.ViewHolder> {
    /**
     * Receives the positions of tapped rows and delete icons.
     */
    HistoryActionListener listener;
    private final Context context;
    /**
     * Held by reference, not copied: changes the owner makes show up on the next bind, once it
     * notifies the adapter.
     */
    private ArrayList<PlaceItem> items;

    public VideoHistoryAdapter(Context context, ArrayList<PlaceItem> items, HistoryActionListener listener) {

        this.context = context;
        this.items = items;
        this.listener = listener;

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // String.valueOf turns a null image into the text "null" instead of throwing.
        final String pic = String.valueOf(this.items.get(position).getImage());


        // The .thumbs folder sits in internal storage under getFilesDir, and pic is first tried as
        // a file name there.
        File thumbDir = new File(context.getFilesDir().toString() + "/.thumbs");
        if (new File(thumbDir, pic).exists()) {
            String debugText = "populateItemRows: " + thumbDir.toString() + "/" + pic;
            holder.thumbnail.setImageBitmap(BitmapFactory.decodeFile(thumbDir.toString() + "/" + pic));
        } else if (pic.contains("drawable/") || pic.contains("mipmap/")) {
            String debugText = "populateItemRows: " + pic;
            holder.thumbnail.setImageResource(context.getResources().getIdentifier(pic, null, context.getPackageName()));
        } else {
            // Neither: the row may be recycled, so the previous entry's image is cleared.
            holder.thumbnail.setImageDrawable(null);
        }


        String debugText = "getView: " + items.get(position).getTitle();
        holder.titleView.setSelected(true);
        holder.titleView.setText(items.get(position).getTitle());
        holder.urlView.setSelected(true);
        holder.urlView.setText(items.get(position).getUrl());

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both listeners report the position captured when this row was bound.
                listener.onDeleteClick(position);
            }
        });

        holder.container.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });



    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false keeps the layout params from the XML
        // and leaves adding the view to RecyclerView.
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.vid9_history_list_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public interface HistoryActionListener {
        void onDeleteClick(int position);
        void onItemClick(int position);
    }

    /**
     * Looks up the five row views once per holder, so binding needs no findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView deleteButton;
        TextView titleView, urlView;
        ImageView thumbnail;
        LinearLayout container;

        public ViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View itemView) {
            deleteButton = itemView.findViewById(R.id.singledelete);
            titleView = itemView.findViewById(R.id.title);
            urlView = itemView.findViewById(R.id.url);
            thumbnail = itemView.findViewById(R.id.image);
            container = itemView.findViewById(R.id.lolo);
        }
    }



}
