/*
 * Body for ToolsAPI.report_tools_use holding one public tool name, set through the constructor and
 * read without a getter.
 */
package com.veldavio.newwer.module.menu.bean.req;

public class ReqReport {

    public String tool;

    public ReqReport(String tool) {
        this.tool = tool;
    }
}
