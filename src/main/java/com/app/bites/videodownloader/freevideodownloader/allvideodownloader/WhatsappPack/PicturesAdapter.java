/*
 * Binds files to grid cells and turns taps into platform intents. Both the view and share intents
 * carry a content URI from the app's FileProvider and grant read access to the receiving app. The
 * package-private constructor picks the cell layout and MIME type, and whether that layout has a
 * play button decides which view opens the file.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.WhatsappPack;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid cells for the status pictures: a thumbnail that opens the picture in a viewer, the file
 * name, and a share button. The status videos use the same cells with a play button instead.
 */
public class PicturesAdapter extends RecyclerView.Adapter<PicturesAdapter.ViewHolder> {
    ArrayList<File> files;
    Activity activity;
    /**
     * The layout must contain iv_img, text_name and ic_popup; viplay is optional.
     */
    private final int itemLayout;
    private final String type;

    public PicturesAdapter(ArrayList<File> files, Activity activity) {
        this(files, activity, R.layout.vid9_status_picture_item, "image/*");
    }

    PicturesAdapter(ArrayList<File> files, Activity activity, int itemLayout, String type) {
        this.files = files;
        this.activity = activity;
        this.itemLayout = itemLayout;
        this.type = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final File file = files.get(position);
        Glide.with(activity).load(file).placeholder(R.color.codeGray).centerCrop().into(holder.thumbnailView);
        // Selecting the name view lets a marquee-ellipsized long file name scroll.
        holder.nameView.setSelected(true);
        holder.nameView.setText(file.getName());

        // Pictures open from their thumbnail, videos from their play button.
        (holder.playIcon != null ? holder.playIcon : holder.thumbnailView).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                // Other apps cannot read a file URI, so this content URI plus the read grant is
                // what lets the viewer open this one file.
                viewIntent.setDataAndType(contentUri(activity, file), type);
                viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(viewIntent);
            }
        });
        holder.shareIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                share(activity, file, type);
            }
        });
    }

    /** The app's FileProvider URI for a file under external storage. */
    private static Uri contentUri(Activity activity, File file) {
        // The authority must match the provider declared with the package name plus .provider, and
        // the file must lie under a path that provider exposes; otherwise getUriForFile throws
        // IllegalArgumentException.
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
    }

    private static void share(Activity activity, File file, String type) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType(type);
        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri(activity, file));
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The chooser asks for a target every time instead of using a saved default.
        activity.startActivity(Intent.createChooser(shareIntent, "Share with"));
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
            // This is null in layouts without a viplay view, which is how binding tells picture
            // cells from video cells.
            playIcon = v.findViewById(R.id.viplay);
            shareIcon = v.findViewById(R.id.ic_popup);
        }
    }
}
