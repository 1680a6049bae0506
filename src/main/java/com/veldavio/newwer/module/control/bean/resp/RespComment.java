/*
 * An empty type with no members, so an instance holds no values.
 */
package com.veldavio.newwer.module.control.bean.resp;

public class RespComment{
}
