/*
 * A service that creates FileDownloader tasks, starts each one at once, and keeps every task in an
 * in-memory list that the queue view polls. This class only appends to that list and hands it out
 * as is, so callers see later additions, and getCount scans the whole list on each call. Callers
 * build a path with getFilePath from a key, then pass both to enqueue.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;

import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's download service, bound and started by the browser screens. It downloads with
 * FileDownloader into the app's folder, which My Files lists.
 */
public class DownloadService extends Service {
    /**
     * onBind returns this to every client. Its getService hands back the running instance
     * directly, which works only for clients in the same process.
     */
    private final IBinder binder = new ServiceBinder();
    private final List<BaseDownloadTask> downloads = new ArrayList<>();

    public class ServiceBinder extends Binder {
        public DownloadService getService() {
            return DownloadService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * The file a download named key is written to: &lt;external storage&gt;/&lt;R.string.nin&gt;/key.
     */
    public String getFilePath(String key) {
        return new File(Environment.getExternalStorageDirectory(), getString(R.string.nin) + "/" + key).getAbsolutePath();
    }

    /**
     * Downloads url to path; a non-empty referer is sent as the Referer header. The task, tagged
     * with key, joins getDownloads().
     */
    public void enqueue(String url, String referer, String key, String path) {
        BaseDownloadTask task = FileDownloader.getImpl().create(url).setPath(path).setTag(key)
                .setListener(new FileDownloadSampleListener());
        // referer must not be null; an empty string means no header is sent.
        if (!referer.isEmpty()) {
            task.addHeader("Referer", referer);
        }
        downloads.add(task);
        task.start();
    }

    /**
     * Every download enqueued since the service started, oldest first: the queue view reads each
     * one's tag (key), getStatus(), getSmallFileSoFarBytes() and getSmallFileTotalBytes().
     */
    public List<BaseDownloadTask> getDownloads() {
        return downloads;
    }

    /**
     * How many downloads have not yet completed, failed or been paused (the badge count).
     */
    public int getCount() {
        int count = 0;
        for (BaseDownloadTask task : downloads) {
            // Example: three tasks, one completed and two still progressing, give a count of 2.
            if (!FileDownloadStatus.isOver(task.getStatus())) {
                count++;
            }
        }
        return count;
    }
}
