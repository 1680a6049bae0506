/*
 * Holds constant key names for the stored access token and language setting.
 */
package com.veldavio.base.constant

/**
 * 项目common中的配置信息，请设置为常量
 */
class Constants {

    companion object {
        //accessToken存储的key值
        const val ACCESS_TOKEN = "accessToken"

        //设置语言的key值
        const val LANG = "lang"
    }

}
