package com.veldavio.newwer.http.bean.response

/**
 * Parceled by name in AccountPO.
 */
enum class AccountStatus {
    NORMAL, DISABLED
}
