/*
 * Application class that publishes itself, a Retrofit instance, the effect preset DAO and a
 * network-availability flag through static fields at startup. Requests built from retrofitFactory
 * pass through an interceptor that reads the token and language from MMKV on every call. Changes
 * stored there therefore apply to the next request without rebuilding the client.
 */
package com.veldavio.newwer.app

import android.net.ConnectivityManager
import android.net.Network
import com.carlt.networklibs.utils.NetworkUtils
import com.veldavio.base.BaseApplication
import com.veldavio.base.constant.Constants
import com.veldavio.newwer.BuildConfig
import com.veldavio.newwer.db.effectdb.EffectPresetDataBaseDao
import com.veldavio.newwer.http.HTTPRepository
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class App : BaseApplication() {

    override fun onCreate() {
        // Assigned before super.onCreate(), so code running during the base setup can already read
        // App.application.
        application = this
        super.onCreate()
        retrofitFactory = createRetrofit()
        // SceneActivity creates the other SQLite DAOs; effect presets are read before it too.
        AppConstant.EFFECT_DATA_BASE_DAO = EffectPresetDataBaseDao(this)
        // Seeded once here, then kept current by the default-network callback below.
        AppConstant.STATUS = NetworkUtils.isAvailable()
        getSystemService(ConnectivityManager::class.java).registerDefaultNetworkCallback(
            object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    AppConstant.STATUS = true
                }

                override fun onLost(network: Network) {
                    // Losing one network does not mean none is left, so availability is checked
                    // again instead of being set to false.
                    AppConstant.STATUS = NetworkUtils.isAvailable()
                }
            })
    }

    /**
     * The server is the system property [SERVER_URL_PROPERTY] when set, else BuildConfig.DOMAIN.
     * Each request carries the stored token as header "accessToken" and the chosen UI language as
     * header "lang", when they are stored.
     */
    private fun createRetrofit(): Retrofit {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            for (key in arrayOf(Constants.ACCESS_TOKEN, Constants.LANG)) {
                val value = application.mmkv.getString(key, null)
                if (!value.isNullOrEmpty()) {
                    // The header names are the constant values themselves. header() replaces any
                    // value of the same name already on the request.
                    request.header(key, value)
                }
            }
            chain.proceed(request.build())
        }.build()
        return Retrofit.Builder()
            .baseUrl(System.getProperty(SERVER_URL_PROPERTY) ?: BuildConfig.DOMAIN)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    companion object {
        const val SERVER_URL_PROPERTY = "app.server.url"

        lateinit var application: App

        lateinit var retrofitFactory: Retrofit
            private set

        val httpRepository: HTTPRepository
            get() = HTTPRepository.INSTANCE
    }
}
