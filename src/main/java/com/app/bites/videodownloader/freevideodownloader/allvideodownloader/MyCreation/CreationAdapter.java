/*
 * Binds a list of file paths to grid cells, one cell per path. Each cell shows a Glide thumbnail,
 * the file name and a size string from formatSize. Its icons share the file, play it, show an
 * image full screen, or open the delete confirmation through ItemMenuListener. The list is passed
 * in by reference and never copied, so the delete listeners edit the same list the activity
 * scanned. Every click handler captures the position and file bound at that moment.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.MyCreation;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;

public class CreationAdapter extends RecyclerView.Adapter<CreationAdapter.ViewHolder> {
    /**
     * Same list object the caller passed in. ConfirmDeleteListener removes entries from it
     * directly.
     */
    ArrayList<String> files;
    ArrayList<String> pendingFiles = new ArrayList<>();

    Context context;
    /**
     * Overwritten on every bind, so it holds the last row bound, not any row the user picked.
     */
    public int position;
    SparseBooleanArray selectedItems;

    public CreationAdapter(Context context, ArrayList<String> files) {
        this.context = context;
        this.files = files;
        selectedItems = new SparseBooleanArray(pendingFiles.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.vid9_video_mycreation_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        this.position = position;

        // The app icon shows until Glide has decoded a frame from the local path. centerCrop fills
        // the cell.
        Glide.with(context).load(this.files.get(position)).apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).centerCrop()).into(holder.thumbnailView);


        // A TextView scrolls a marquee only while it is selected, so this lets long names scroll.
        holder.nameView.setSelected(true);
        holder.nameView.setText(new File(this.files.get(position)).getName());

        final File file = new File(this.files.get(position));
        holder.sizeView.setText(formatSize(file.length()));

        holder.popupIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent shareIntent = new Intent("android.intent.action.SEND");

                shareIntent.setType("video/*");
                shareIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.nin)+" Create By : " + "https://play.google.com/store/apps/details?id=" + context.getPackageName());
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(files.get(position))));
                context.startActivity(Intent.createChooser(shareIntent, "Share Video using"));

            }
        });
        holder.thumbnailView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                File file = new File(files.get(position));
                // Matches these substrings anywhere in the path. Any other path gets no response
                // to a tap.
                if (file.toString().contains(".jpg") || file.toString().contains(".png") || file.toString().contains(".jpeg")) {
                    final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#DF000000")));
                    dialog.getWindow().getAttributes().windowAnimations = R.style.s_DialogAnimation;
                    // requestWindowFeature must run before setContentView adds content, or the
                    // window rejects it.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.cancel();
                    dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    dialog.setContentView(R.layout.vid9_creation_image);
                    ImageView zoomView = (ImageView) dialog.findViewById(R.id.iv_creationzoom);
                    Glide.with(context).load(files.get(position)).into(zoomView);

                    dialog.show();
                }
            }
        });


        // Uses the File built at bind time rather than re-reading the list, so it opens the path
        // this cell was bound to.
        holder.playIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent viewIntent = new Intent("android.intent.action.VIEW");
                viewIntent.setDataAndType(Uri.fromFile(file), "video/*");
                context.startActivity(viewIntent);
            }
        });

        // A new listener is made on each bind, so the delete targets the position this cell
        // currently shows.
        holder.deleteIcon.setOnClickListener(new ItemMenuListener(this,position));
    }

    /**
     * Integer-divides once for KB and twice for MB, dropping remainders, with no larger unit.
     * 500,000 bytes gives 488 KB. 1,500,000 bytes gives 1464 and then 1, so "1 MB". 3 × 2^30 bytes
     * gives "3,072 MB". Under 1024 bytes, the bare number is returned.
     */
    public static String formatSize(long bytes) {
        String suffix = null;
        if (bytes >= 1024) {
            bytes /= 1024;
            if (bytes >= 1024) {
                bytes /= 1024;
                suffix = " MB";
            } else {
                suffix = " KB";
            }
        }
        StringBuilder stringBuilder = new StringBuilder(Long.toString(bytes));
        // Inserts from the right so that earlier indices stay valid after each comma. For "1023",
        // i starts at 1 and gives "1,023".
        for (int i = stringBuilder.length() - 3; i > 0; i -= 3) {
            stringBuilder.insert(i, ',');
        }
        if (suffix != null) {
            stringBuilder.append(suffix);
        }
        return stringBuilder.toString();
    }

    @Override
    public int getItemCount() {
        return this.files.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameView, sizeView;
        ImageView thumbnailView;
        ImageView popupIcon, playIcon, deleteIcon;

        FrameLayout mainLayout;


        public ViewHolder(View v) {
            super(v);

            mainLayout = (FrameLayout) v.findViewById(R.id.fl_creation_main);

            deleteIcon = (ImageView) v.findViewById(R.id.ic_delete);
            thumbnailView = (ImageView) v.findViewById(R.id.iv_img);
            nameView = (TextView) v.findViewById(R.id.text_name);
            sizeView = (TextView) v.findViewById(R.id.txt_size);
            popupIcon = (ImageView) v.findViewById(R.id.ic_popup);
            playIcon = (ImageView) v.findViewById(R.id.viplay);

        }
    }
}
