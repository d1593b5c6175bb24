/*
 * Sends documents for signing and downloads signed documents. On construction it builds an HTTP
 * client for the environment's base URL with the client id and secret, stores it as the shared
 * httpClient and creates the signing interface from it. signDocument turns the request params into
 * JSON, sends that JSON and the file as two request bodies, and hands the call to executeCall.
 * downloadDocument passes the work to DocumentDownloader through an adapter that reports byte
 * results to a SigningResultCallback.
 */
package ralsabex

import ae.belvatro.libraryuaepass.business.ralsabex.BelmeTraRalsaBexInterface
import ae.belvatro.libraryuaepass.business.ralsabex.model.RalsaBexRequestParams
import android.content.Context
import auth.AuthEndpoints
import auth.SigningResultCallback
import base.BaseClient
import beans.SignatureResponse
import callbacks.ResultCallback
import com.google.gson.Gson
import config.Environment
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class RalsaBexClient(environment: Environment, clientId: String, clientSecret: String) : BaseClient() {
    @JvmField
    val signingInterface: BelmeTraRalsaBexInterface

    /**
     * Maps the downloader's two outcomes onto one callback: bytes with a null message on success,
     * or null bytes with the exception's message on error.
     */
    private class CallbackAdapter internal constructor(private val callback: SigningResultCallback) : DownloadCallback {

        override fun onError(e: Throwable?) {
            callback.onResult(null, e!!.message)
        }

        override fun onSuccess(bytes: ByteArray?) {
            callback.onResult(bytes, null)
        }
    }

    init {
        // The base URL comes from the given environment combined with AuthEndpoints' default key.
        val baseUrl = AuthEndpoints.buildUrl(environment, AuthEndpoints.defaultKey())
        val client = BelmeTraHttpClient(baseUrl, clientId, clientSecret)
        // The client is stored in httpClient before the interface is created, and signDocument
        // later reads it from that field.
        httpClient = client
        signingInterface = client.f(BelmeTraRalsaBexInterface::class.java)
    }

    fun signDocument(headers: Map<String, String>, file: File, requestJson: RalsaBexRequestParams, callback: ResultCallback<SignatureResponse>) {
        val jsonRequest = Gson().toJson(requestJson)
        val jsonRequestBody = jsonRequest.toRequestBody("text/plain".toMediaTypeOrNull())
        val pdfRequestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())

        // Each header entry is passed to the shared http client before the signing call is
        // created.
        for ((key, value) in headers) {
            httpClient!!.d(key, value)
        }

        // The JSON goes as a text/plain body and the file goes as a multipart/form-data body.
        val call = signingInterface.createDocSignatureProcess(jsonRequestBody, pdfRequestBody)
        executeCall(call, callback)
    }

    fun downloadDocument(context: Context, accessToken: String, documentUrl: String, callback: SigningResultCallback) {
        DocumentDownloader().download(context, documentUrl, accessToken, CallbackAdapter(callback))
    }

    companion object {
        private val TAG = RalsaBexClient::class.java.name
    }
}
