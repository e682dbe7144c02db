/*
 * Shows a list of ImageItem entries in a RecyclerView. Each row shows a thumbnail loaded by Glide
 * (center-cropped, grey placeholder, 500 ms cross-fade) and the file name. Tapping a thumbnail
 * passes the row's adapter position to the OnItemClickListener given at construction. The adapter
 * keeps the caller's list object, so the item count and the bound rows follow whatever that list
 * holds when the RecyclerView asks.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.SYSTEMIMAGES;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;

public class ImageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<ImageItem> items;
    OnItemClickListener listener;


    public ImageListAdapter(Context context, ArrayList<ImageItem> items, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageHolder = (ImageViewHolder) holder;

        com.bumptech.glide.Glide
                .with(context)
                .load(items.get(position).getPath())
                .placeholder(R.color.codeGray)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade(500))
                .into( imageHolder.thumbnail);

        // Selecting the TextView lets a marquee ellipsize, if the layout sets one, scroll a long
        // name.
        imageHolder.nameText.setSelected(true);
        // For a path such as /sdcard/Pictures/a.jpg the name shown is a.jpg. A path with no slash
        // gives -1 + 1 = 0, so the whole path is shown.
        final String filePath=items.get(position).getPath();
        // Show only the file name part of the path
        String fileName=filePath.substring(filePath.lastIndexOf("/")+1);
        imageHolder.nameText.setText(fileName);

        ((ImageViewHolder) holder).thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured when this row was bound, which the caller uses as
                // an index into its own list.
                listener.onItemClick(position);
            }
        });

    }

    public  interface  OnItemClickListener{
        void onItemClick(int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.vid9_image_list,parent,false);
        ImageViewHolder vh=new ImageViewHolder(view);
        return vh;
    }
   /**
    * Looks up the thumbnail and name views once per row, so binding does not repeat findViewById.
    */
   public class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        TextView nameText;
        public ImageViewHolder(View v) {
            super(v);
            thumbnail=  v.findViewById(R.id.image);
            nameText = v.findViewById(R.id.text_name);
        }
    }
}
