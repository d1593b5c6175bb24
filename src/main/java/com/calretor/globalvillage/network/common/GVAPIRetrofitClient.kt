/*
 * Builds Retrofit service proxies for several backends from one object that holds a shared Moshi
 * instance and a main-thread callback executor. Each create method assembles its own OkHttp client
 * with an interceptor and timeouts, then a Retrofit instance whose base URL goes through hostUrl,
 * and returns GVAPIServices bound to that client. Nothing is cached, so every call builds a new
 * client and proxy. All proxies share one interface, but each resolves its paths against its own
 * base URL.
 */
package com.calretor.globalvillage.network.common

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.calretor.globalvillage.R
import com.calretor.globalvillage.utils.AppPreferences
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory as CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory as ConverterFactory
import retrofit2.Retrofit
import okhttp3.CertificatePinner
import okhttp3.Credentials
import okhttp3.OkHttpClient as HttpClient
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

object GVAPIRetrofitClient {

    /**
     * Reads the models' @Json names, on Kotlin classes too. A Java model that carries Kotlin's
     * metadata (GVAttractionData) has its names on its fields: it is read by its fields.
     */
    private val moshi = Moshi.Builder().add(JsonAdapter.Factory { type, _, _ ->
        val raw = Types.getRawType(type)
        // Both tests must hold: a class without Kotlin metadata, or with no @Json-annotated field,
        // goes to the next factory.
        if (raw.isAnnotationPresent(Metadata::class.java) && raw.declaredFields.any { it.isAnnotationPresent(Json::class.java) })
            fieldMoshi.adapter<Any>(type) else null
    }).add(KotlinJsonAdapterFactory()).build()

    /** Reads a class by its fields. */
    private val fieldMoshi = Moshi.Builder().build()

    /** Callbacks of enqueued calls run on the main thread, as Retrofit does on a device. */
    private val mainThread = Executor { Handler(Looper.getMainLooper()).post(it) }

    /** The controllers reach the client as GVAPIRetrofitClient.instance. */
    val instance: GVAPIRetrofitClient get() = this

    /**
     * The address a service is reached at: the given URL, or, when the system property
     * gv.backend names a stand-in (e.g. http://127.0.0.1:8765), that server with the URL's host
     * and path as its path.
     */
    fun hostUrl(url: String): String {
        val backend = System.getProperty("gv.backend") ?: return url
        val hostAndPath = url.substringAfter("://")
        return backend.trimEnd('/') + "/" + hostAndPath + if ('/' in hostAndPath) "" else "/"
    }


    fun  createApiServices(context: Context, isUserAuthenticationNeeded: Boolean = false): GVAPIServices{
        // All three pins are for one host, and OkHttp accepts a connection when any one of them
        // matches the certificate chain.
        val certificatePinner = CertificatePinner.Builder()
            .add("api.fairground.example","sha256/6Mas4CiFSaXN3dBf31rX876fPwFTBRsDYY7YuOvvuSE=")
            .add("api.fairground.example","sha256/w9I8WrpHr1YAS0DugvLGsrI9Vm1yEkZAyllKxemXXf4=")
            .add("api.fairground.example","sha256/i7WTqTvh0OioIruIfFR4kMPnBqrS2rdiVPl/s2uC/CY=")
            .build()

        val interceptor = GVAPILoggingInterceptor(context,isUserAuthenticationNeeded)
        interceptor.level = GVAPILoggingInterceptor.Level.BODY
        // This is a var because the pinner step reassigns the builder before build() is called
        // below.
        var httpClient = HttpClient.Builder()
            .proxy(null)
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .addInterceptor(interceptor)


        // Certificate pinning is used for the live flavours
        if("liveRelease".equals("liveRelease",ignoreCase = true) ||
            "liveppr".equals("liveRelease",ignoreCase = true)){
            httpClient = httpClient.certificatePinner(certificatePinner)
        }


        // The callback executor applies only to Call.enqueue callbacks. The RxJava adapter does
        // not use it, so subscribers choose their own schedulers.
        val retrofit = Retrofit.Builder().callbackExecutor(mainThread)
            .baseUrl(hostUrl("https://api.fairground.example"))
            .addCallAdapterFactory(CallAdapterFactory.create())
            .addConverterFactory(ConverterFactory.create(moshi))
            .client(httpClient.build())
            .build()

        AppPreferences.isOffSeasonEnabled(context)
            return retrofit.create(GVAPIServices::class.java)
    }

    /**
     * No certificate pinner is set here. The base URL ends in a slash, so relative endpoint paths
     * resolve under content/apis/, while a path that starts with a slash would drop that prefix.
     */
    fun createCdnServices(context: Context): GVAPIServices{

        val interceptor = GVAPICdnInterceptor(context)
        interceptor.level = GVAPICdnInterceptor.Level.BODY

        val client = HttpClient.Builder()
            .proxy(null)
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .addInterceptor(interceptor).build()

        val retrofit = Retrofit.Builder().callbackExecutor(mainThread)
            .baseUrl(hostUrl("https://media.fairground.example/content/apis/"))
            .addCallAdapterFactory(CallAdapterFactory.create())
            .addConverterFactory(ConverterFactory.create(moshi))
            .client(client)
            .build()

        return retrofit.create(GVAPIServices::class.java)
    }

    /**
     * Only the connect timeout is set here, so read and write timeouts keep OkHttp's defaults of
     * ten seconds.
     */
    fun createWeatherServices(context: Context, isUserAuthenticationNeeded: Boolean = false):GVAPIServices{
        val interceptor = GVAPILoggingInterceptor(context,isUserAuthenticationNeeded)
        interceptor.level = GVAPILoggingInterceptor.Level.BODY
        val retrofit = Retrofit.Builder().callbackExecutor(mainThread)
            .baseUrl(hostUrl("https://api.openweathermap.org"))
            .addCallAdapterFactory(CallAdapterFactory.create())
            .addConverterFactory(ConverterFactory.create(moshi))
            .client(HttpClient.Builder()
                .proxy(null)
                .connectTimeout(120, TimeUnit.SECONDS)
                .addInterceptor(interceptor).build())
            .build()

        return retrofit.create(GVAPIServices::class.java)
    }

    /**
     * No call adapter factory is added, so only Call-returning methods of GVAPIServices can be
     * invoked on this proxy; Retrofit rejects an Rx-returning method when it is first called.
     * Unlike the other clients, this one does not call proxy(null) and uses separate connect, read
     * and write timeouts.
     */
    fun createMapsServices(context: Context): GVAPIServices{
        val interceptor = GVAPILoggingInterceptor(context)
        interceptor.level = GVAPILoggingInterceptor.Level.BODY
        val retrofit = Retrofit.Builder().callbackExecutor(mainThread)
                .baseUrl(hostUrl("https://maps.googleapis.com/"))
                .addConverterFactory(ConverterFactory.create(moshi))
                .client(HttpClient.Builder().addInterceptor(interceptor)
                        .connectTimeout(1, TimeUnit.MINUTES)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .writeTimeout(15, TimeUnit.SECONDS).build())
                .build()

        return retrofit.create(GVAPIServices::class.java)
    }

    fun createNpointServices(context: Context, isUserAuthenticationNeeded: Boolean = false): GVAPIServices{
        val interceptor = GVAPILoggingInterceptor(context,isUserAuthenticationNeeded)
        interceptor.level = GVAPILoggingInterceptor.Level.BODY

        val client = HttpClient.Builder()
            .proxy(null)
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .addInterceptor(interceptor).build()

        val retrofit = Retrofit.Builder().callbackExecutor(mainThread)
            .baseUrl(hostUrl("https://api.npoint.io"))
            .addCallAdapterFactory(CallAdapterFactory.create())
            .addConverterFactory(ConverterFactory.create(moshi))
            .client(client)
            .build()

        return retrofit.create(GVAPIServices::class.java)
    }

    /**
     * Builds the same kind of client as createNpointServices, differing in its base URL, whose
     * api/ path prefix applies to relative endpoint paths.
     */
    fun createVipServices(context: Context, isUserAuthenticationNeeded: Boolean = false): GVAPIServices{
        // The basic credentials are built but not attached to the client
        Credentials.basic("YOUR_USERNAME", "YOUR_PASSWORD")

        val interceptor = GVAPILoggingInterceptor(context,isUserAuthenticationNeeded)
        interceptor.level = GVAPILoggingInterceptor.Level.BODY

        val client = HttpClient.Builder()
            .proxy(null)
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .addInterceptor(interceptor).build()

        val retrofit = Retrofit.Builder().callbackExecutor(mainThread)
            .baseUrl(hostUrl("https://vip.fairground.example/api/"))
            .addCallAdapterFactory(CallAdapterFactory.create())
            .addConverterFactory(ConverterFactory.create(moshi))
            .client(client)
            .build()

        return retrofit.create(GVAPIServices::class.java)
    }
    /**
     * No message is passed to IOException, so getMessage stays null and only getLocalizedMessage
     * returns text. That text is read from the held Context each time it is asked for.
     */
    class NoConnectivityException(private val context: Context) : IOException() {
        override fun getLocalizedMessage(): String =
            context.getString(R.string.check_internet_connection)
    }
}
