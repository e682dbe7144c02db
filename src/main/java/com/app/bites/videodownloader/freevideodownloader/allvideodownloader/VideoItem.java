/*
 * Holds one video's MediaStore fields as strings: id, title, path, bucket name, date taken,
 * duration, resolution and size. Only path, size and title can be read back, and only path and
 * title can be changed.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader;

public class VideoItem {
    String path, id, title, bucketName, dateTaken, duration, resolution, size;

    /**
     * The arguments run id, title, path, which differs from the field declaration order.
     */
    public VideoItem(String id, String title, String path, String bucketName, String dateTaken, String duration, String resolution, String size) {
        this.id = id;
        this.title = title;
        this.path = path;
        this.bucketName = bucketName;
        this.dateTaken = dateTaken;
        this.duration = duration;
        this.resolution = resolution;
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public String getSize() {
        return size;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the value just stored.
     */
    public String setPath(String path) {
        this.path = path;
        return path;
    }

    public String setTitle(String title) {
        this.title = title;
        return title;
    }
}
