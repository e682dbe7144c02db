/*
 * Adds nothing to BookmarkItem; the url argument becomes the tile's website.
 */
package app.browser;

/**
 * A visited or bookmarked page; it has the shape of a site tile.
 */
public class PlaceItem extends BookmarkItem {
    public PlaceItem(String title, String url, String image) {
        super(title, url, image);
    }
}
