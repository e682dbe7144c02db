/*
 * Answers questions about the download queue for the screens by asking the application's
 * DownloadService, which is read again on every call. While that service field is null, the queue
 * counts as empty: every name is allowed and the count is zero.
 */
package storage;

import android.content.Context;

import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.WebApplication;
import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.services.DownloadService;
import com.liulishuo.filedownloader.BaseDownloadTask;

/**
 * What the download queue holds, for the screens: how many downloads are queued, and whether a
 * name is free for a new one.
 */
public class StorageHelper {
    private static StorageHelper instance;

    public StorageHelper(Context context) {
        // The public constructor also replaces the shared instance, so getInstance returns
        // whichever object was built last.
        instance = this;
    }

    public static synchronized StorageHelper getInstance(Context context) {
        if (instance == null) {
            instance = new StorageHelper(context);
        }
        return instance;
    }

    public boolean isDownloadAllowed(String name) {
        DownloadService service = WebApplication.getInstance().downloadService;
        if (service != null) {
            for (BaseDownloadTask task : service.getDownloads()) {
                // A name is taken when any task's tag equals it exactly (the comparison is
                // case-sensitive); name must not be null.
                if (name.equals(task.getTag())) return false;
            }
        }
        return true;
    }

    /** Downloads still running; none until the service is bound. */
    public int getCount() {
        DownloadService service = WebApplication.getInstance().downloadService;
        return service == null ? 0 : service.getCount();
    }
}
