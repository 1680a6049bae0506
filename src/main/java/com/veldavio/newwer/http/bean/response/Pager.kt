/*
 * Carries one page of a paged response: its page number, the records on it and a total count.
 */
package com.veldavio.newwer.http.bean.response

data class Pager<T>(val pageNo:Int,val records:List<T>,val totalNum:Int)
