package com.veldavio.newwer.module.menu.bean.resp;

/**
 * @description 撤销分享返回实体类
 */
public class RespRevokeShare {
}
