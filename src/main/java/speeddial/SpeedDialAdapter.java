/*
 * Grid of speed-dial tiles in which a tap, a long press and a remove tap all toggle that tile's
 * position in a shared selection list. The private Selection listener is built first and handed to
 * ThumbnailAdapter, then receives this adapter so it can refresh the toggled tile.
 * onBindViewHolder reads the same list to show or hide each tile's close button, and the outside
 * listener is told after every toggle.
 */
package speeddial;

import android.content.Context;
import android.view.View;

import app.browser.BookmarkItem;
import app.browser.ThumbnailAdapter;

import java.util.ArrayList;

/**
 * Speed-dial tiles that a tap selects or unselects; selected tiles carry the close mark.
 */
public class SpeedDialAdapter extends ThumbnailAdapter {
    private final ArrayList<Integer> selected;

    public SpeedDialAdapter(Context context, ArrayList<BookmarkItem> items, SelectionListener listener) {
        this(context, items, new Selection(listener));
    }

    private SpeedDialAdapter(Context context, ArrayList<BookmarkItem> items, Selection selection) {
        super(context, items, selection);
        // Selection has to exist before super() runs, so its back-reference to this adapter can
        // only be set here, after the superclass constructor returns.
        selection.adapter = this;
        selected = selection.positions;
    }

    @Override
    public void onBindViewHolder(ThumbnailViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.closeButton.setVisibility(selected.contains(position) ? View.VISIBLE : View.GONE);
    }

    public interface SelectionListener {
        void onSelectionChanged(ArrayList<Integer> selectedPositions);

        void onItemClick(int position);
    }

    private static class Selection implements ItemListener {
        final ArrayList<Integer> positions = new ArrayList<>();
        final SelectionListener listener;
        SpeedDialAdapter adapter;

        Selection(SelectionListener listener) {
            this.listener = listener;
        }

        @Override
        public void onTileClick(int position) {
            // The Integer cast picks remove(Object), which removes the value rather than the
            // element at that index; false means the position was absent, so it is added. Tapping
            // position 2 twice adds it and then removes it.
            if (!positions.remove((Integer) position)) {
                positions.add(position);
            }
            adapter.notifyItemChanged(position);
            listener.onSelectionChanged(positions);
            listener.onItemClick(position);
        }

        @Override
        public void onItemLongClick(int position) {
            onTileClick(position);
        }

        @Override
        public void onItemRemove(int position) {
            onTileClick(position);
        }
    }
}
