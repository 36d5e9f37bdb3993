/* Stand-in for the UMeng share library (not served by any registry): a small working replacement written from this app's calls. */
package com.umeng.socialize.media;

/**
 * A web link to share, with its title, description and thumbnail.
 */
public class k {

    private final String url;
    private String title;
    private String description;
    private h thumb;

    public k(String url) {
        this.url = url;
    }

    /**
     * Sets the title.
     */
    public void b(String title) {
        this.title = title;
    }

    /**
     * Sets the description.
     */
    public void a(String description) {
        this.description = description;
    }

    /**
     * Sets the thumbnail.
     */
    public void a(h thumb) {
        this.thumb = thumb;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
