/*
 * Genders, stored in AccountPO parcels by constant name, so renaming breaks reading.
 */
package com.veldavio.newwer.http.bean.response

enum class Gender {
    MALE, FEMALE
}
