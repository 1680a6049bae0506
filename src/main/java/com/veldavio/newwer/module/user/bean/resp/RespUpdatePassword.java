/*
 * Declares an empty response type with no fields or methods.
 */
package com.veldavio.newwer.module.user.bean.resp;

public class RespUpdatePassword {
}
