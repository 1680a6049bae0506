package com.veldavio.newwer.module.menu.bean.resp;

/**
 * @description 个人信息编辑返回实体类
 */
public class RespMenuEdit {
}
