package com.calretor.globalvillage.network.common

import android.content.Context
import com.calretor.globalvillage.utils.GVUtils
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The backend client's interceptor: a call made without a network fails at once with
 * NoConnectivityException, and each call is logged at [level].
 * isUserAuthenticationNeeded marks the clients whose calls act for the signed-in user.
 */
class GVAPILoggingInterceptor(
    private val context: Context,
    val isUserAuthenticationNeeded: Boolean = false
) : Interceptor {

    enum class Level { NONE, BASIC, HEADERS, BODY }

    var level: Level = Level.NONE

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!GVUtils.isNetworkAvailable(context)) {
            throw GVAPIRetrofitClient.NoConnectivityException(context)
        }
        return HttpLoggingInterceptor().also {
            it.level = HttpLoggingInterceptor.Level.valueOf(level.name)
        }.intercept(chain)
    }
}
