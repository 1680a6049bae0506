/*
 * Declares an empty request type with no fields or methods, so its instances carry no data.
 */
package com.veldavio.newwer.module.user.bean.req;

public class ReqBindPhone {
}
