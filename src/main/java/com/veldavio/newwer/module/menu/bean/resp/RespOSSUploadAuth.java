/*
 * Carries read-only upload settings: a key id, a key secret and a token for access, plus the
 * bucket name, bucket domain and endpoint. All six have getters only, so each stays null unless it
 * is set from inside the class or by reflection.
 */
package com.veldavio.newwer.module.menu.bean.resp;

public class RespOSSUploadAuth {
    private String accessKeyId;
    private String accessKeySecret;
    private String stsToken;
    private String bucketName;
    private String bucketDomain;
    private String endpoint;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getStsToken() {
        return stsToken;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getBucketDomain() {
        return bucketDomain;
    }

    public String getEndpoint() {
        return endpoint;
    }
}
