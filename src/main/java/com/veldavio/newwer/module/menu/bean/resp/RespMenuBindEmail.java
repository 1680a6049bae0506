package com.veldavio.newwer.module.menu.bean.resp;

/**
 * @description 绑定邮箱返回实体类
 */
public class RespMenuBindEmail {
}
