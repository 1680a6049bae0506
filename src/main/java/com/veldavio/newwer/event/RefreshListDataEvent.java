/*
 * Holds a refresh flag, a search flag and a content string, all mutable; four constructors each
 * set a different subset, and anything a constructor skips keeps its default.
 */
package com.veldavio.newwer.event;

public class RefreshListDataEvent {
    boolean isRefresh;
    boolean isSearch;
    String content;

    /**
     * Sets content only; both flags stay false.
     */
    public RefreshListDataEvent(String content) {
        this.content = content;
    }

    public RefreshListDataEvent(boolean isRefresh, boolean isSearch, String content) {
        this.isRefresh = isRefresh;
        this.isSearch = isSearch;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSearch() {
        return isSearch;
    }

    public void setSearch(boolean search) {
        isSearch = search;
    }

    /**
     * Sets the two flags only; content stays null, so readers of getContent must handle null.
     */
    public RefreshListDataEvent(boolean isRefresh, boolean isSearch) {
        this.isRefresh = isRefresh;
        this.isSearch = isSearch;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    /**
     * Sets the refresh flag only; search is false and content is null.
     */
    public RefreshListDataEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
