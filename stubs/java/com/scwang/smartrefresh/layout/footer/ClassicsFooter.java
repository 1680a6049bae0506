// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout): texts of the pull-up footer.
package com.scwang.smartrefresh.layout.footer;

/**
 * Texts only; the library's ClassicsFooter is itself the footer view.
 */
public class ClassicsFooter {
    public static String REFRESH_FOOTER_PULLUP = "Pull up to load more";
    public static String REFRESH_FOOTER_RELEASE = "Release to load more";
    public static String REFRESH_FOOTER_REFRESHING = "Refreshing...";
    public static String REFRESH_FOOTER_LOADING = "Loading...";
    public static String REFRESH_FOOTER_FINISH = "Load finished";
    public static String REFRESH_FOOTER_FAILED = "Load failed";
    public static String REFRESH_FOOTER_ALLLOADED = "No more data";
}
