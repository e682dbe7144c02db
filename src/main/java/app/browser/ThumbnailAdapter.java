/*
 * Binds bookmark tiles into a RecyclerView grid, each showing an icon and title. Taps, long
 * presses and remove-button taps report the item's position to an ItemListener. Icons come from a
 * thumbnail file under the app's private .thumbs folder, or else from a drawable or mipmap
 * resource path. A static edit-mode flag on the main activity switches tiles between clickable
 * icons and a remove button, and the four seeded tiles stay unremovable.
 */
package app.browser;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.ui.activities.VID9_MainActivity;

import java.io.File;
import java.util.ArrayList;

public class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.ThumbnailViewHolder> {
    private Context context;
    ItemListener listener;
    ArrayList<BookmarkItem> items = new ArrayList<>();
    private boolean selectionMode = false;

    public ThumbnailAdapter(Context context, ArrayList<BookmarkItem> bookmarks, ItemListener gridViewClickListener) {
        this.context = context;
        this.items = bookmarks;
        this.listener = gridViewClickListener;
    }

    @Override
    public void onBindViewHolder(ThumbnailViewHolder thumbnailViewHolder, final int pos) {

        // String.valueOf turns a null image into the text "null", so the lookups below get a
        // string rather than throwing.
        String bookmarkImage = String.valueOf(this.items.get(pos).getImage());

        File thumbDir = new File(context.getFilesDir().toString() + "/.thumbs");
        // Image names are tried first as file names inside filesDir/.thumbs, so a saved thumbnail
        // wins over a resource path.
        File img = new File(thumbDir, bookmarkImage);
        if (img.exists()) {
            bookmarkImage = thumbDir + "/" + bookmarkImage;
            String logMessage = "populateItemRows: " + bookmarkImage;
            thumbnailViewHolder.icon.setImageBitmap(BitmapFactory.decodeFile(bookmarkImage));

        } else if (bookmarkImage.contains("drawable/") || bookmarkImage.contains("mipmap/")) {
            String logMessage = "populateItemRows: " + bookmarkImage;
            // With no type argument, getIdentifier needs the "type/name" form, so a path such as
            // "drawable/site_x" resolves in this app's package; an unknown name gives 0.
            thumbnailViewHolder.icon.setImageResource(context.getResources().getIdentifier(bookmarkImage, null, context.getPackageName()));

        } else {
            // A recycled holder still shows the previous tile's image, so it is cleared.
            thumbnailViewHolder.icon.setImageDrawable(null);
        }


        thumbnailViewHolder.title.setSelected(true);
        thumbnailViewHolder.title.setText(this.items.get(pos).getTitle());
        // In edit mode the icons are disabled so taps do nothing, and the close button shows only
        // for tiles added by the user.
        if (VID9_MainActivity.isSitesFiltered) {
            thumbnailViewHolder.icon.setEnabled(false);
            // built-in sites cannot be removed and get no listeners in edit mode
            if (items.get(pos).getTitle().equals("Facebook") || items.get(pos).getTitle().equals("Instagram") || items.get(pos).getTitle().equals("Twitter") || items.get(pos).getTitle().equals("WhatsApp")) {
                thumbnailViewHolder.closeButton.setVisibility(View.GONE);
                return;
            } else {
                thumbnailViewHolder.closeButton.setVisibility(View.VISIBLE);
            }
        } else {
            // Outside edit mode the close button is hidden and icon taps reach onTileClick.
            thumbnailViewHolder.icon.setEnabled(true);
            thumbnailViewHolder.closeButton.setVisibility(View.GONE);
        }
        // pos is the position at bind time; listeners are set again on every bind, so a reused
        // holder reports its current item.
        thumbnailViewHolder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onTileClick(pos);
            }
        });
        thumbnailViewHolder.icon.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                listener.onItemLongClick(pos);
                return true;
            }
        });

        thumbnailViewHolder.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemRemove(pos);
            }
        });

    }

    @Override
    public ThumbnailViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every tile inflates the same layout, and getItemViewType keeps the default, so there is
        // a single view type.
        return new ThumbnailViewHolder(LayoutInflater.from(this.context).inflate(R.layout.vid9_list_custom_layout, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int pos) {
        return super.getItemViewType(pos);
    }

    /**
     * Callbacks receive positions in the items list passed to the constructor.
     */
    public interface ItemListener {

        void onTileClick(int pos);

        void onItemLongClick(int pos);

        void onItemRemove(int pos);

    }

    public static class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        public ImageView closeButton;
        TextView title;
        ImageView icon;
        LinearLayout container;

        public ThumbnailViewHolder(View itemView) {
            super(itemView);

            bindViews(itemView);
        }

        private void bindViews(View view) {
            // The views are looked up once per holder, so each bind reuses them instead of
            // searching the layout again.
            title= view.findViewById(R.id.tv_title);
            icon= view.findViewById(R.id.iv_icon);
            container=view.findViewById(R.id.llmain);
            closeButton=view.findViewById(R.id.close);

        }
    }


}
