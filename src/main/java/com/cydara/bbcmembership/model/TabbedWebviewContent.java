package com.cydara.bbcmembership.model;

/** One tab of a tabbed web page: its title, URL, the page's tracking keys and whether it is first. */
public class TabbedWebviewContent {
    public final int titleRes;
    public final String url;
    public final String category;
    public final String name;
    /**
     * Every field is final, so a tab's URL, tracking keys and selected flag cannot change after
     * construction.
     */
    public final boolean selected;

    public TabbedWebviewContent(int titleRes, String url, String category, String name, boolean selected) {
        this.titleRes = titleRes;
        this.url = url;
        this.category = category;
        this.name = name;
        this.selected = selected;
    }
}
