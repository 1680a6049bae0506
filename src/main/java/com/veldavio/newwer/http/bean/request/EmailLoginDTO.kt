/*
 * Pairs an email with a password as one immutable value object.
 */
package com.veldavio.newwer.http.bean.request

data class EmailLoginDTO(val email: String, val password: String)
