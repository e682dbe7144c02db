package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * The download queue page of the main screen.
 */
public class ContentFragment extends Fragment {
    /** Clears the queue page of what it shows; set while the page exists. */
    public static PageCleaner pageCleaner;

    public interface PageCleaner {
        void clean();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
