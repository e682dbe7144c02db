/*
 * Binds a list of AppData into a RecyclerView. Each cell is inflated from the given layout, shows
 * the app name and, on tap, asks the platform to view the app's link.
 */
package applist;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.personal.adsdk.AppData;

import java.util.ArrayList;

/**
 * Grid of promoted apps; a tap opens the app's link.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.Holder> {
    private final Activity activity;
    private final ArrayList<AppData> apps;
    private final int itemLayout;

    public AppListAdapter(Activity activity, ArrayList<AppData> apps, int itemLayout) {
        this.activity = activity;
        this.apps = apps;
        this.itemLayout = itemLayout;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(activity.getLayoutInflater().inflate(itemLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        AppData app = apps.get(position);
        ((TextView) holder.itemView).setText(app.getAppName());
        holder.itemView.setOnClickListener(v -> {
            try {
                // The parsed link goes to whichever activity handles ACTION_VIEW; when no app
                // does, the catch below quietly drops the tap.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getAppLink())));
            } catch (ActivityNotFoundException e) {
                // no app opens this link
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
