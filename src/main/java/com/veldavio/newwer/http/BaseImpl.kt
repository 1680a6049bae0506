/*
 * Gives each subclass a service object built by App.retrofitFactory from the class named in the
 * subclass's type argument.
 */
package com.veldavio.newwer.http

import com.veldavio.newwer.app.App

import java.lang.reflect.ParameterizedType

open class BaseImpl<Service> {

    protected var mService: Service = App.retrofitFactory.create(getServiceClass())

    @Suppress("UNCHECKED_CAST")
    private fun getServiceClass(): Class<Service> {
        // Needs a direct subclass with a concrete class argument, as in BaseImpl<Api>; otherwise a
        // cast throws.
        val type = this.javaClass.genericSuperclass as ParameterizedType
        return type.actualTypeArguments[0] as Class<Service>
    }
}
