package com.veldavio.newwer.module.menu.bean.resp;

/**
 * @description 版本更新返回实体类
 */
public class RespMenuVersionUpdate {
}
