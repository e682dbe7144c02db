package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.WhatsappPack;

import android.app.Activity;

import com.app.bites.videodownloader.freevideodownloader.allvideodownloader.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid cells for the status videos: a thumbnail, the file name, a play button that hands the file
 * to an external player, and a share button.
 */
public class VideosAdapter extends PicturesAdapter {
    public VideosAdapter(ArrayList<File> files, Activity activity) {
        super(files, activity, R.layout.vid9_status_video_item, "video/*");
    }
}
