/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.veldavio.newwer.module.control.bean.resp;

public class RespCollectionSquare {
}
