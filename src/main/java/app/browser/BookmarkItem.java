/*
 * Holds one site tile as three mutable strings. getName and getUrl are aliases that return the
 * same fields as getTitle and getWebsite, so a setter change shows through both names.
 */
package app.browser;

/**
 * A site tile: title, website and image (a drawable name such as "drawable/addd", or a thumbnail
 * file). The home screen reads the title as its name and the website as its url.
 */
public class BookmarkItem {
    private String title;
    private String website;
    private String image;

    public BookmarkItem(String title, String website, String image) {
        this.title = title;
        this.website = website;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the same field as getTitle, so setTitle changes both.
     */
    public String getName() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWebsite() {
        return website;
    }

    public String getUrl() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
