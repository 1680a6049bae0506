package com.veldavio.newwer.module.menu.bean.resp;

/**
 * @description 删除分享返回实体类
 */
public class RespDeleteShare {
}
