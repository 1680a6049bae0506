/*
 * Request body with a name, an int matrix count and a content string, all write-only here.
 */
package com.veldavio.newwer.module.scene.bean.req;

public class ReqSaveDeviceArray {
    private String name;
    /**
     * matrixNum stays 0 if it is never set.
     */
    private int matrixNum;
    private String content;

    public void setName(String name) {
        this.name = name;
    }

    public void setMatrixNum(int matrixNum) {
        this.matrixNum = matrixNum;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
