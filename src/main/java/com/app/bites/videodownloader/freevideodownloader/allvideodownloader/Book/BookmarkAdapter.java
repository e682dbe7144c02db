/*
 * Binds bookmark PlaceItem rows into a RecyclerView list. onCreateViewHolder inflates a row and
 * BookmarkViewHolder caches its views, then onBindViewHolder fills the thumbnail, title and URL
 * from the item at that position. Taps on a row or on its delete icon go to the
 * BookmarkActionListener as a position, and the listener owns the list. The adapter keeps the
 * caller's list by reference, so the caller must call refresh after changing it for the rows to
 * update.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.Book;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.browser.PlaceItem;

import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R;

import java.io.File;
import java.util.ArrayList;

public class BookmarkAdapter extends RecyclerView.Adapter<BookmarkAdapter.BookmarkViewHolder> {

    private final Context context;
    LayoutInflater inflater;
    /**
     * This is the same list instance the caller passed in and is not copied here, so the caller's
     * edits show up after refresh.
     */
    private ArrayList<PlaceItem> items;
    BookmarkActionListener listener;

    public BookmarkAdapter(Context context, ArrayList<PlaceItem> items, BookmarkActionListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        this.listener = listener;
    }



    /**
     * Rebinds every row, which is needed after the shared items list has been changed outside the
     * adapter.
     */
    public void refresh() {
        super.notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(final BookmarkViewHolder holder, final int position) {

        // Thumbnail from the app's ".thumbs" folder, else a bundled drawable/mipmap resource
        String fileName = String.valueOf(items.get(position).getImage());
        // The image value is first looked up as a file name under filesDir/.thumbs; for example
        // "a.png" resolves to filesDir/.thumbs/a.png and is decoded from there.
        String filesPath = context.getFilesDir().toString();
        File file = new File(filesPath + "/.thumbs");
        if (new File(file, fileName).exists()) {
            String thumbnailPath = file + "/" + fileName;
            String logMessage = "populateItemRows: " + thumbnailPath;
            holder.thumbnailView.setImageBitmap(BitmapFactory.decodeFile(thumbnailPath));
        } else {
            // A value such as "drawable/browsericon" is a type/name pair, and getIdentifier
            // resolves it against this app's package because defType is null.
            if (fileName.contains("drawable/") || fileName.contains("mipmap/")) {
                String logMessage = "populateItemRows: " + fileName;
                holder.thumbnailView.setImageResource(context.getResources().getIdentifier(fileName, null, context.getPackageName()));
            } else {
                // A recycled row still shows the previous row's image, so it is cleared.
                holder.thumbnailView.setImageDrawable(null);
            }
        }

        String logMessage = "getView: " + items.get(position).getTitle();
        // The selected state lets the text marquee-scroll when the row layout sets ellipsize to
        // marquee.
        holder.titleView.setSelected(true);
        holder.titleView.setText(items.get(position).getTitle());
        holder.urlView.setSelected(true);
        holder.urlView.setText(items.get(position).getWebsite());

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time, and the listener uses it as an index
                // into its own list.
                listener.onDelete(position);
            }
        });


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPick(position);

            }
        });
    }

    @Override
    public BookmarkViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new BookmarkViewHolder(inflater.inflate(R.layout.vid9_book_list_item, viewGroup, false));
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Callback for row actions, where each position refers to the items list as it was bound.
     */
    public interface BookmarkActionListener {
        void onDelete(int position);

        void onPick(int position);
    }

    public class BookmarkViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbnailView, deleteButton;
        TextView titleView;
        TextView urlView;

        public BookmarkViewHolder(View v) {
            super(v);
            deleteButton = v.findViewById(R.id.singledelete);
            titleView = v.findViewById(R.id.title);
            urlView = v.findViewById(R.id.url);
            thumbnailView = v.findViewById(R.id.image);
        }
    }
}
