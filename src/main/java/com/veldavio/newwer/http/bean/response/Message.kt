/*
 * An empty class that holds no fields and defines no methods.
 */
package com.veldavio.newwer.http.bean.response

class Message
