package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.WhatsappPack;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid cells for the status videos: a thumbnail, the file name, a play button that hands the file
 * to an external player, and a share button.
 */
public class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.ViewHolder> {
    ArrayList<File> files;
    Activity activity;

    public VideosAdapter(ArrayList<File> files, Activity activity) {
        this.files = files;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vid9_status_video_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final File file = files.get(position);
        Glide.with(activity).load(file).placeholder(R.color.codeGray).centerCrop().into(holder.thumbnailView);
        holder.nameView.setSelected(true);
        holder.nameView.setText(file.getName());

        holder.playIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                viewIntent.setDataAndType(PicturesAdapter.contentUri(activity, file), "video/*");
                viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(viewIntent);
            }
        });
        holder.shareIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                PicturesAdapter.share(activity, file, "video/*");
            }
        });
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnailView;
        TextView playIcon, shareIcon;
        TextView nameView;

        public ViewHolder(View v) {
            super(v);
            thumbnailView = v.findViewById(R.id.iv_img);
            nameView = v.findViewById(R.id.text_name);
            playIcon = v.findViewById(R.id.viplay);
            shareIcon = v.findViewById(R.id.ic_popup);
        }
    }
}
