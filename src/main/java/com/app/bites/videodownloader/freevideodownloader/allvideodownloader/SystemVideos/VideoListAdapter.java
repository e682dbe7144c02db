/*
 * Binds VideoItem rows to a RecyclerView. Glide loads a centre-cropped image from each item's path
 * behind a gray placeholder, and the title goes beside it. Taps go to the one listener given to
 * setOnItemClickListener, which must be set before any row can be tapped.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.SystemVideos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.VideoItem;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * One row per video: thumbnail and title. A row tap reports its position and the row view, which
 * the caller uses as the anchor of its popup menu.
 */
public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder> {
    Context context;
    ArrayList<VideoItem> videos;
    /**
     * This field is read on each tap, not at bind time, so replacing the listener takes effect on
     * rows already shown.
     */
    OnItemClickListener listener;

    public VideoListAdapter(Context context, ArrayList<VideoItem> videos) {
        this.context = context;
        this.videos = videos;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.vid9_video_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // The placeholder covers both the wait for the image and a recycled row's old thumbnail.
        Glide.with(context).load(videos.get(position).getPath()).placeholder(R.color.codeGray).centerCrop().into(holder.thumbnail);
        holder.title.setText(videos.get(position).getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it follows inserts and removals made since
                // binding. It is NO_POSITION (-1) while the row is being removed.
                listener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        TextView title;

        public ViewHolder(View v) {
            super(v);
            thumbnail = v.findViewById(R.id.iv_img);
            title = v.findViewById(R.id.text_name);
        }
    }
}
