package com.veldavio.newwer.module.menu.bean.resp;

/**
 * @description 绑定手机号返回实体类
 */
public class RespMenuBindPhone {
}
