/*
 * Holds one image's path, title, size, height and width as strings exactly as read from
 * MediaStore, filled through setters by the list screen and read back through getters by the list
 * and full-screen screens.
 */
package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.SYSTEMIMAGES;

public class ImageItem {
    String Height;
    String Width;
    String path;
    /**
     * Holds a byte count as text; the properties dialog parses it with Long.parseLong.
     */
    String size;
    String title;

    public String getHeight() {
        return this.Height;
    }

    public String getPath() {
        return this.path;
    }

    public String getSize() {
        return this.size;
    }

    public String getTitle() {
        return this.title;
    }

    public String getWidth() {
        return this.Width;
    }

    public void setHeight(String value) {
        this.Height = value;
    }

    public void setPath(String value) {
        this.path = value;
    }

    public void setSize(String value) {
        this.size = value;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public void setWidth(String value) {
        this.Width = value;
    }
}
