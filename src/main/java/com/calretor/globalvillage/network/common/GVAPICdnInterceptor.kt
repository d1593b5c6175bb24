package com.calretor.globalvillage.network.common

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The CDN client's interceptor: the same network check and logging as the backend's, for the
 * public JSON that needs no user.
 */
class GVAPICdnInterceptor(context: Context) : Interceptor {

    private val interceptor = GVAPILoggingInterceptor(context)

    enum class Level { NONE, BASIC, HEADERS, BODY }

    var level: Level
        get() = Level.valueOf(interceptor.level.name)
        set(value) {
            interceptor.level = GVAPILoggingInterceptor.Level.valueOf(value.name)
        }

    override fun intercept(chain: Interceptor.Chain): Response = interceptor.intercept(chain)
}
