// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout): texts of the pull-down header.
package com.scwang.smartrefresh.layout.header;

/**
 * Texts only; the library's ClassicsHeader is the header view.
 */
public class ClassicsHeader {
    public static String REFRESH_HEADER_REFRESHING = "Refreshing...";
    public static String REFRESH_HEADER_LOADING = "Loading...";
    public static String REFRESH_HEADER_RELEASE = "Release to refresh";
    public static String REFRESH_HEADER_FINISH = "Refresh finished";
    public static String REFRESH_HEADER_FAILED = "Refresh failed";
    public static String REFRESH_HEADER_LASTTIME = "Last update";
}
