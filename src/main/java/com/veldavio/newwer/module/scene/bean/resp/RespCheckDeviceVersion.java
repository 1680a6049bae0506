/*
 * Read-only result of a version check: version code, download location, package name and size,
 * update log, creation date, developer, download count and an encryption field. With no setters
 * and no constructor arguments, values arrive only through reflective population.
 */
package com.veldavio.newwer.module.scene.bean.resp;

public class RespCheckDeviceVersion {
    private String versionCode;
    private String downloadUrl;
    private String packageName;
    /**
     * Package size is a String, so any numeric use needs parsing first.
     */
    private String packageSize;
    private String updateLog;
    private String createDate;
    private String developer;
    private int downloadTimes;
    private String firmwareEncrypt;

    public String getVersionCode() {
        return versionCode;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPackageSize() {
        return packageSize;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDeveloper() {
        return developer;
    }

    public int getDownloadTimes() {
        return downloadTimes;
    }

    public String getFirmwareEncrypt() {
        return firmwareEncrypt;
    }
}
