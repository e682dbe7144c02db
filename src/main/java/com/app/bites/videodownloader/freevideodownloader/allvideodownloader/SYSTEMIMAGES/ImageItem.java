package com.app.bites.videodownloader.freevideodownloader.allvideodownloader.SYSTEMIMAGES;

/**
 * One MediaStore image row as raw strings. Size is later passed to Long.parseLong, while height
 * and width are only displayed.
 */
public class ImageItem {
    String Height;
    String Width;
    String path;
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

    public void setHeight(String str) {
        this.Height = str;
    }

    public void setPath(String str) {
        this.path = str;
    }

    public void setSize(String str) {
        this.size = str;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public void setWidth(String str) {
        this.Width = str;
    }
}
