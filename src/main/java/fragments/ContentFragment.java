/*
 * Lists the DownloadService's tasks through an inline BaseAdapter that reads the live list from
 * the application on every call and keeps no copy. A Runnable on a Handler calls
 * notifyDataSetChanged every 500 ms from view creation until onDestroyView, so progress moves
 * while downloads run. The empty view shows whenever the service is not bound.
 */
package fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.WebApplication;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.services.DownloadService;
import com.liulishuo.filedownloader.BaseDownloadTask;

/**
 * The download queue page of the main screen: every download of the service with its progress,
 * re-read every 500 ms while the page exists.
 */
public class ContentFragment extends Fragment {
    /** Nothing needs it: never set, so the main screen's calls on back and home do nothing. */
    public static PageCleaner pageCleaner;

    public interface PageCleaner {
        void clean();
    }

    /**
     * Bound to the looper of the thread that constructs the fragment, so refresh runs on that
     * thread.
     */
    private final Handler handler = new Handler();
    private BaseAdapter adapter;
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            adapter.notifyDataSetChanged();
            // Re-posting itself keeps the loop going; removing it in onDestroyView is the only way
            // it stops.
            handler.postDelayed(this, 500);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vid9_queue, container, false);
        ListView list = view.findViewById(R.id.queue_list);
        list.setEmptyView(view.findViewById(R.id.queue_empty));
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                DownloadService service = WebApplication.getInstance().downloadService;
                // A null service gives zero rows, which makes the ListView show queue_empty.
                return service == null ? 0 : service.getDownloads().size();
            }

            @Override
            public BaseDownloadTask getItem(int position) {
                // This is reached only for positions under a count that was above zero, so the
                // service was bound when the count was read.
                return WebApplication.getInstance().downloadService.getDownloads().get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View row, ViewGroup parent) {
                if (row == null) {
                    row = LayoutInflater.from(parent.getContext()).inflate(R.layout.vid9_queue_item, parent, false);
                }
                BaseDownloadTask task = getItem(position);
                int total = task.getSmallFileTotalBytes();
                // 100L forces long math, so bytes times 100 cannot overflow int. Example: 512 of
                // 2048 bytes gives 25. A zero or unknown total shows 0%.
                int percent = total > 0 ? (int) (100L * task.getSmallFileSoFarBytes() / total) : 0;
                ((TextView) row.findViewById(R.id.queue_name)).setText(String.valueOf(task.getTag()));
                ((ProgressBar) row.findViewById(R.id.queue_progress)).setProgress(percent);
                ((TextView) row.findViewById(R.id.queue_percent)).setText(getString(R.string.queue_percent, percent));
                return row;
            }
        };
        list.setAdapter(adapter);
        // The first run draws at once and schedules the next tick.
        refresh.run();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Without this the loop would keep the fragment reachable and go on calling the adapter
        // after its views are gone.
        handler.removeCallbacks(refresh);
        super.onDestroyView();
    }
}
