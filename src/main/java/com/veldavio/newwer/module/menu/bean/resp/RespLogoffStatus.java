/*
 * Declares no fields or methods, so an instance holds no data.
 */
package com.veldavio.newwer.module.menu.bean.resp;

public class RespLogoffStatus {
}
