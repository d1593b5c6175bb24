/*
 * Turns each registration-related intent into an Observable of GVRegisterState by sending it to
 * one private method per request kind. Each of those methods builds the same RxJava chain. It
 * calls a service from GVAPIRetrofitClient, passes the reply through a doOnNext hook, converts it
 * with a per-request mapper into a result state, and turns any upstream error into
 * GVRegisterState.Error. The mappers are getter properties, so each access builds a fresh lambda.
 * The error mappers are functions because they need the Application to read a fallback string.
 * Network work runs on the io scheduler and results are delivered on the Android main thread.
 */
package com.calretor.globalvillage.ui.register.mvi

import android.app.Application
import com.calretor.globalvillage.base.mvi.MviIntent2 as MviIntent
import com.calretor.globalvillage.base.mvi.MviStateFactory
import com.calretor.globalvillage.model.GVCountry as GVCountryBean
import com.calretor.globalvillage.model.GVProfileCategoryData as GVProfileCategoryResponse
import com.calretor.globalvillage.model.GVProfileCategoryData.UserListInterestItem as GVProfileBean
import com.calretor.globalvillage.model.GVUserData
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import com.calretor.globalvillage.network.response.GVBaseResponse as GVResponse
import com.calretor.globalvillage.network.response.basic.GVCountryListResponse as GVCountryCdn
import com.calretor.globalvillage.network.response.user.GVUserDataResponse as GVLoginResponse
import com.calretor.globalvillage.network.response.vip_pack.GVHighestPackResponse as GVResultIntResponse
import com.calretor.globalvillage.network.response.vip_pack.GVHighestPackResponse.Data as GVPackBean
import com.calretor.globalvillage.network.request.media.GVMediaRequest
import com.calretor.globalvillage.network.request.user.GVAddInterestRequest
import com.calretor.globalvillage.network.request.user.GVAddMultipleInterestRequest
import com.calretor.globalvillage.network.request.user.GVLoginRequest
import com.calretor.globalvillage.network.request.user.GVOtpRequest
import com.calretor.globalvillage.network.request.user.GVUserRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * Builds the Observable of GVRegisterState for each registration intent, with one network call per
 * intent. Every outcome of every call is reported as a GVRegisterState subtype, so a single
 * consumer handles them all.
 */
class GVRegisterController : MviStateFactory<GVRegisterState>() {
    /**
     * The when runs inside flatMap, so no service is created and no request is sent until the
     * returned Observable is subscribed. The result is whatever the chosen branch's chain emits,
     * Loading first.
     */
    override fun createState(
        intent: MviIntent,
        application: Application
    ): Observable<GVRegisterState> {
        return Observable.just(intent)
            .flatMap {
                when (it) {
                    is GVRegisterIntent.RegisterV1 -> {
                        val request = it.data
                        // RegisterV1 carries its payload in data, a GVUserRequest.UserData, where
                        // Register carries a full GVUserRequest in request.
                        registerV1(application, request)
                    }

                    is GVRegisterIntent.Register -> {
                        val request = it.request
                        register(application, request)
                    }

                    is GVRegisterIntent.Login -> {
                        val request = it.request
                        login(application, request)
                    }

                    is GVRegisterIntent.GenerateOtp -> {
                        val request = it.request
                        generateOtp(application, request)
                    }

                    is GVRegisterIntent.ValidateOtp -> {
                        val request = it.request
                        validateOtp(application, request)
                    }

                    is GVRegisterIntent.SetUserInterest -> {
                        val request = it.request
                        setUserInterest(application, request)
                    }
                    is GVRegisterIntent.SetMultipleInterest -> {
                        val request = it.request
                        setUserMultipleInterest(application, request)
                    }
                    is GVRegisterIntent.GetUserInterest -> {
                        // GetUserInterest and GetProfileCategory carry no request, so only the
                        // Application is passed on.
                        getUserInterest(application)
                    }

                    is GVRegisterIntent.ResetPassword -> {
                        val request = it.request
                        resetPassword(application, request)
                    }

                    is GVRegisterIntent.HighestPack -> {
                        val request = it.request
                        // The request may be null, as the GVMediaRequest? parameter of
                        // getUserHighestPack allows, and it is forwarded unchanged.
                        getUserHighestPack(application, request)
                    }

                    is GVRegisterIntent.GetCountry -> {
                        // Both country intents pass url and timeStamp to the same CDN call. They
                        // differ only in the result state their branch produces, CountryResult
                        // versus CountryV1Result.
                        getCountry(application, it.url, it.timeStamp)
                    }
                    is GVRegisterIntent.GetCountryV1 -> {
                        getCountryV1(application, it.url, it.timeStamp)
                    }

                    is GVRegisterIntent.GetProfileCategory -> {
                        getProfileCategory(application)
                    }

                    else -> {
                        null
                    }
                }
            }
    }

    /**
     * Hook given to doOnNext in the login chain; its body is empty, so each reply flows on
     * unchanged.
     */
    private val loginLoading: Function1<GVResponse, Unit>
        get() = { response -> Unit }
    /**
     * Builds LoginResult from a reply, and the raw reply is always kept as the second argument so
     * a consumer can read its status even when data is null. Example: a successful GVLoginResponse
     * carrying user u gives LoginResult(u, response), and a reply with isSuccess false gives
     * LoginResult(null, response).
     */
    private val mapLoginResult: Function1<GVResponse, GVRegisterState.LoginResult>
        get() = { response ->
            try {
                var data: GVUserData? = null
                if (response.isSuccess) {
                    // The cast throws ClassCastException if the reply is some other GVResponse
                    // subtype. The catch below turns that into a result with null data instead of
                    // an error.
                    data = (response as GVLoginResponse).data
                }
                GVRegisterState.LoginResult(data, response)
            } catch (e: Exception) {
                GVRegisterState.LoginResult(null, response)
            }
        }
    /**
     * Given to onErrorReturn, so any upstream Throwable becomes one Error state and the stream
     * then completes normally. The Error carries the exception message, or the platform
     * unknownName string when the message is null.
     */
    private fun mapLoginState(application: Application): Function1<Throwable, GVRegisterState> =
        { error -> GVRegisterState.Error(error.message ?: application.getString(android.R.string.unknownName)) }

    /**
     * doOnNext hook shared by the register and registerV1 chains; its empty body leaves the reply
     * unchanged.
     */
    private val registerLoading: Function1<GVResponse, Unit>
        get() = { response -> }

    /**
     * Shared by register and registerV1, so both calls yield RegisterResult and the state alone
     * does not say which endpoint answered. Like the login mapper, data is set only on success
     * with a GVLoginResponse and is null otherwise.
     */
    private val mapRegisterResult: Function1<GVResponse, GVRegisterState.RegisterResult>
        get() = { response ->
            try {
                var data: GVUserData? = null
                if (response.isSuccess) {
                    data = (response as GVLoginResponse).data
                }
                GVRegisterState.RegisterResult(data, response)
            } catch (e: Exception) {
                GVRegisterState.RegisterResult(null, response)
            }
        }
    /**
     * Error mapper of both register chains, with the same message-or-unknownName fallback as
     * mapLoginState.
     */
    private fun mapRegisterState(application: Application): Function1<Throwable, GVRegisterState> =
        { error -> GVRegisterState.Error(error.message ?: application.getString(android.R.string.unknownName)) }


    /**
     * doOnNext hook of the reset-password chain; the reply passes through unchanged.
     */
    private val resetPasswordLoading: Function1<GVResponse, Unit>
        get() = {response ->  }

    /**
     * Nothing is extracted from the reply, so data is non-null exactly when isSuccess was true. A
     * consumer can test data alone to tell success from failure and still read details from the
     * second argument.
     */
    private val mapResetPasswordResult: Function1<GVResponse, GVRegisterState.ResetPasswordResult>
        get() = { response ->
            try {
                var data: GVResponse? = null
                if (response.isSuccess) {
                    data =  response
                }
                GVRegisterState.ResetPasswordResult(data, response)
            } catch (e: Exception) {
                GVRegisterState.ResetPasswordResult(null, response)
            }
        }
    /**
     * Error mapper of the reset-password chain; null messages fall back to the unknownName string.
     */
    private fun mapResetPasswordState(application: Application): Function1<Throwable, GVRegisterState> =
        { error -> GVRegisterState.Error(error.message ?: application.getString(android.R.string.unknownName)) }


    /**
     * doOnNext hook of the generate-OTP chain; the reply passes through unchanged.
     */
    private val generateOtpLoading: Function1<GVResponse, Unit>
        get() = { response ->  }

    /**
     * Example: a reply with isSuccess true gives GenerateOtpResult(response, response), and one
     * with isSuccess false gives GenerateOtpResult(null, response).
     */
    private val mapGenerateOtpResult: Function1<GVResponse, GVRegisterState.GenerateOtpResult>
        get() = { response ->
            try {
                var data: GVResponse? = null
                if (response.isSuccess) {
                    data =  response
                }
                GVRegisterState.GenerateOtpResult(data, response)
            } catch (e: Exception) {
                GVRegisterState.GenerateOtpResult(null, response)
            }
        }
    /**
     * Error mapper of the generate-OTP chain, with the same fallback rule as the other error
     * mappers.
     */
    private fun mapGenerateOtpState(application: Application): Function1<Throwable, GVRegisterState> =
        { error -> GVRegisterState.Error(error.message ?: application.getString(android.R.string.unknownName)) }



    // Each request emits Loading first, maps the response to a result state and turns errors into a state.
    private fun login(
        application: Application,
        request: GVLoginRequest
    ): Observable<GVRegisterState> {
        // ofType only widens the element type, which lets onErrorReturn and startWith emit other
        // GVRegisterState subtypes; every LoginResult passes it. startWith comes last, so Loading
        // is emitted on the subscribing thread before the io work starts. Later states arrive on
        // the main thread because of observeOn.
        return GVAPIRetrofitClient.instance
            .createApiServices(application, false)
            .login(request)
            .doOnNext(loginLoading)
            .map(mapLoginResult)
            .ofType(GVRegisterState::class.java)
            .onErrorReturn(mapLoginState(application))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .startWith(GVRegisterState.Loading)
    }
    private fun register(
        application: Application,
        request: GVUserRequest
    ): Observable<GVRegisterState> {
        // Same chain as login, posting a GVUserRequest with false passed to createApiServices and
        // reporting through the register mappers.
        return GVAPIRetrofitClient.instance
            .createApiServices(application, false)
            .register(request)
            .doOnNext(registerLoading)
            .map(mapRegisterResult)
            .ofType(GVRegisterState::class.java)
            .onErrorReturn(mapRegisterState(application))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .startWith(GVRegisterState.Loading)
    }
    private fun registerV1(
        application: Application,
        request: GVUserRequest.UserData
    ): Observable<GVRegisterState> {
        // Differs from register only in the endpoint and the UserData request type; the hook, both
        // mappers and the result state are shared.
        return GVAPIRetrofitClient.instance
            .createApiServices(application, false)
            .registerV1(request)
            .doOnNext(registerLoading)
            .map(mapRegisterResult)
            .ofType(GVRegisterState::class.java)
            .onErrorReturn(mapRegisterState(application))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .startWith(GVRegisterState.Loading)
    }
    private fun resetPassword(
        application: Application,
        request: GVUserRequest
    ): Observable<GVRegisterState> {
        // Takes a GVUserRequest like register, but its result is ResetPasswordResult, which holds
        // the reply itself rather than user data.
        return GVAPIRetrofitClient.instance
            .createApiServices(application, false)
            .resetPassword(request)
            .doOnNext(resetPasswordLoading)
            .map(mapResetPasswordResult)
            .ofType(GVRegisterState::class.java)
            .onErrorReturn(mapResetPasswordState(application))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .startWith(GVRegisterState.Loading)
    }
    /**
     * Shares setInterestLoading with setUserMultipleInterest but has its own mappers.
     * SetInterestResult and SetMultipleInterestResult therefore stay distinct even though both
     * carry the reply alone.
     */
    private fun setUserInterest(
        application: Application,
        request: GVAddInterestRequest
    ): Observable<GVRegisterState> {
        // This chain and setUserMultipleInterest pass true to createApiServices. The other API
        // calls pass false, except getUserHighestPack, which uses the one-argument form.
        return GVAPIRetrofitClient.instance
            .createApiServices(application, true)
            .setUserInterest(request)
            .doOnNext(setInterestLoading)
            .map(mapSetInterestResult)
            .ofType(GVRegisterState::class.java)
            .onErrorReturn(mapSetInterestState(application))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .startWith(GVRegisterState.Loading)
    }
    private fun setUserMultipleInterest(
        application: Application,
        request: GVAddMultipleInterestRequest
    ): Observable<GVRegisterState> {
        // Errors go through mapSetMultipleInterestState, which behaves the same as
        // mapSetInterestState.
        return GVAPIRetrofitClient.instance
            .createApiServices(application, true)
            .setUserMultipleInterest(request)
            .doOnNext(setInterestLoading)
            .map(mapSetMultipleInterestResult)
            .ofType(GVRegisterState::class.java)
            .onErrorReturn(mapSetMultipleInterestState(application))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .startWith(GVRegisterState.Loading)
    }
    private fun validateOtp(
        application: Application,
        request: GVOtpRequest
    ): Observable<GVRegisterState> {
        // Takes the same GVOtpRequest type as generateOtp; only the endpoint, the mappers and the
        // result state differ.
        return GVAPIRetrofitClient.instance
            .createApiServices(application, false)
            .validateOtp(request)
            .doOnNext(validateOtpLoading)
            .map(mapValidateOtpResult)
            .ofType(GVRegisterState::class.java)
            .onErrorReturn(mapValidateOtpState(application))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .startWith(GVRegisterState.Loading)
    }

    private fun generateOtp(
        application: Application,
        request: GVOtpRequest
    ): Observable<GVRegisterState> {
        // Ordering of operators matches every other chain here, so a consumer sees Loading, then
        // GenerateOtpResult or Error.
        return GVAPIRetrofitClient.instance
            .createApiServices(application, false)
            .generateOtp(request)
            .doOnNext(generateOtpLoading)
            .map(mapGenerateOtpResult)
            .ofType(GVRegisterState::class.java)
            .onErrorReturn(mapGenerateOtpState(application))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .startWith(GVRegisterState.Loading)
    }

    private fun getCountry(
        application: Application,
        url: String,
        timeStamp: String
    ): Observable<GVRegisterState> {
        // Uses createCdnServices instead of createApiServices, and forwards url and timeStamp
        // exactly as the intent gave them.
        return GVAPIRetrofitClient.instance
            .createCdnServices(application)
            .getCountryCdn(url, timeStamp)
            .doOnNext(countryLoading)
            .map(mapCountryResult)
            .ofType(GVRegisterState::class.java)
            .onErrorReturn(mapCountryState(application))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .startWith(GVRegisterState.Loading)
    }

    private fun getCountryV1(
        application: Application,
        url: String,
        timeStamp: String
    ): Observable<GVRegisterState> {
        // Makes the same getCountryCdn call as getCountry. Only the hook and the mappers differ,
        // which makes the result a CountryV1Result.
        return GVAPIRetrofitClient.instance
            .createCdnServices(application)
            .getCountryCdn(url, timeStamp)
            .doOnNext(countryV1Loading)
            .map(mapCountryV1Result)
            .ofType(GVRegisterState::class.java)
            .onErrorReturn(mapCountryV1State(application))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .startWith(GVRegisterState.Loading)
    }

    private fun getProfileCategory(
        application: Application
    ): Observable<GVRegisterState> {
        // No request body is sent; the category list is pulled out of the reply by
        // mapProfileCategoryResult.
        return GVAPIRetrofitClient.instance
            .createApiServices(application, false)
            .getProfileCategory()
            .doOnNext(profileCategoryLoading)
            .map(mapProfileCategoryResult)
            .ofType(GVRegisterState::class.java)
            .onErrorReturn(mapProfileCategoryState(application))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .startWith(GVRegisterState.Loading)
    }

    private fun getUserHighestPack(
        application: Application,
        request: GVMediaRequest?
    ): Observable<GVRegisterState> {
        // The one-argument createApiServices is called here, and the nullable request is forwarded
        // as is.
        return GVAPIRetrofitClient.instance
            .createApiServices(application)
            .getUserHighestPack(request)
            .doOnNext(highestPackLoading)
            .map(mapHighestPackResult)
            .ofType(GVRegisterState::class.java)
            .onErrorReturn(mapHighestPackState(application))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .startWith(GVRegisterState.Loading)
    }

    /**
     * Takes no request. The reply comes back through the mapUserInterestResult mapper below.
     */
    private fun getUserInterest(
        application: Application
    ): Observable<GVRegisterState> {
        // Errors are mapped by mapInterestState, which behaves like every other error mapper in
        // this class.
        return GVAPIRetrofitClient.instance
            .createApiServices(application, false)
            .getUserInterest()
            .doOnNext(userInterestLoading)
            .map(mapUserInterestResult)
            .ofType(GVRegisterState::class.java)
            .onErrorReturn(mapInterestState(application))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .startWith(GVRegisterState.Loading)
    }
    /**
     * doOnNext hook of the validate-OTP chain; the reply passes through unchanged.
     */
    private val validateOtpLoading: Function1<GVResponse, Unit>
        get() = { response ->  }

    /**
     * data is the reply when isSuccess is true and null otherwise, so ValidateOtpResult(null,
     * response) marks a rejected code while still carrying the reply.
     */
    private val mapValidateOtpResult: Function1<GVResponse, GVRegisterState.ValidateOtpResult>
        get() = { response ->
            try {
                var data: GVResponse? = null
                if (response.isSuccess) {
                    data =  response
                }
                GVRegisterState.ValidateOtpResult(data, response)
            } catch (e: Exception) {
                GVRegisterState.ValidateOtpResult(null, response)
            }
        }
    /**
     * Error mapper of the validate-OTP chain; a missing message becomes the unknownName string.
     */
    private fun mapValidateOtpState(application: Application): Function1<Throwable, GVRegisterState> =
        { error -> GVRegisterState.Error(error.message ?: application.getString(android.R.string.unknownName)) }

    /**
     * doOnNext hook shared by both interest setters; with an empty body each reply passes through
     * unchanged.
     */
    private val setInterestLoading: Function1<GVResponse, Unit>
        get() = { response ->  }

    /**
     * The reply has no payload: on success data is the reply itself, as for reset and OTP.
     * mapSetMultipleInterestResult repeats this exact logic for the multiple-interest call.
     */
    private val mapSetInterestResult: Function1<GVResponse, GVRegisterState.SetInterestResult>
        get() = { response ->
            try {
                var data: GVResponse? = null
                if (response.isSuccess) {
                    data =  response
                }
                GVRegisterState.SetInterestResult(data, response)
            } catch (e: Exception) {
                GVRegisterState.SetInterestResult(null, response)
            }
        }
    /**
     * Error mapper of the single-interest setter, using the same fallback rule as every error
     * mapper here.
     */
    private fun mapSetInterestState(application: Application): Function1<Throwable, GVRegisterState> =
        { error -> GVRegisterState.Error(error.message ?: application.getString(android.R.string.unknownName)) }
    /**
     * Example: a reply with isSuccess true gives SetMultipleInterestResult(response, response),
     * and one with isSuccess false gives SetMultipleInterestResult(null, response).
     */
    private val mapSetMultipleInterestResult: Function1<GVResponse, GVRegisterState.SetMultipleInterestResult>
        get() = { response ->
            try {
                var data: GVResponse? = null
                if (response.isSuccess) {
                    data =  response
                }
                GVRegisterState.SetMultipleInterestResult(data, response)
            } catch (e: Exception) {
                GVRegisterState.SetMultipleInterestResult(null, response)
            }
        }
    /**
     * Error mapper of the multiple-interest setter; a null message falls back to unknownName.
     */
    private fun mapSetMultipleInterestState(application: Application): Function1<Throwable, GVRegisterState> =
        { error -> GVRegisterState.Error(error.message ?: application.getString(android.R.string.unknownName)) }

    /**
     * doOnNext hook of the getCountry chain; the reply flows on unchanged.
     */
    private val countryLoading: Function1<GVResponse, Unit>
        get() = { response ->  }

    /**
     * An empty country list from a successful reply stays an empty list and is not turned into
     * null. Only failure or a failed cast gives null data.
     */
    private val mapCountryResult: Function1<GVResponse, GVRegisterState.CountryResult>
        get() = { response ->
            try {
                var data: List<GVCountryBean>? = null
                if (response.isSuccess) {
                    // If the CDN reply is not a GVCountryCdn, this cast throws and the catch
                    // yields CountryResult(null, response).
                    val countryCdn = response as GVCountryCdn
                    data =  countryCdn.data
                }
                GVRegisterState.CountryResult(data, response)
            } catch (e: Exception) {
                GVRegisterState.CountryResult(null, response)
            }
        }
    /**
     * Error mapper of the getCountry chain, with the same message-or-unknownName fallback.
     */
    private fun mapCountryState(application: Application): Function1<Throwable, GVRegisterState> =
        { error -> GVRegisterState.Error(error.message ?: application.getString(android.R.string.unknownName)) }

    /**
     * doOnNext hook of the getCountryV1 chain; the reply passes through unchanged.
     */
    private val countryV1Loading: Function1<GVResponse, Unit>
        get() = { response ->  }

    /**
     * Same extraction as mapCountryResult. Only the state class differs, and that is how a
     * consumer tells the two country requests apart.
     */
    private val mapCountryV1Result: Function1<GVResponse, GVRegisterState.CountryV1Result>
        get() = { response ->
            try {
                var data: List<GVCountryBean>? = null
                if (response.isSuccess) {
                    val countryCdn = response as GVCountryCdn
                    data = countryCdn.data
                }
                GVRegisterState.CountryV1Result(data, response)
            } catch (e: Exception) {
                GVRegisterState.CountryV1Result(null, response)
            }
        }
    /**
     * Error mapper of the getCountryV1 chain; an Error state does not say which of the two country
     * requests failed.
     */
    private fun mapCountryV1State(application: Application): Function1<Throwable, GVRegisterState> =
        { error -> GVRegisterState.Error(error.message ?: application.getString(android.R.string.unknownName)) }

    /**
     * doOnNext hook of the profile-category chain; the reply flows on unchanged.
     */
    private val profileCategoryLoading: Function1<GVResponse, Unit>
        get() = { response ->  }

    /**
     * data is null when the reply failed, when its data is null, or when the cast throws.
     * Otherwise it is the userListInterest list as received.
     */
    private val mapProfileCategoryResult: Function1<GVResponse, GVRegisterState.ProfileCategoryResult>
        get() = { response ->
            try {
                var data: List<GVProfileBean>? = null
                if (response.isSuccess) {
                    val profileResponse = response as GVProfileCategoryResponse
                    // The safe call keeps a successful reply with null data from throwing; such a
                    // reply yields ProfileCategoryResult(null, response).
                    data =  profileResponse.data?.userListInterest
                }
                GVRegisterState.ProfileCategoryResult(data, response)
            } catch (e: Exception) {
                GVRegisterState.ProfileCategoryResult(null, response)
            }
        }
    /**
     * Error mapper of the profile-category chain; null messages fall back to unknownName.
     */
    private fun mapProfileCategoryState(application: Application): Function1<Throwable, GVRegisterState> =
        { error -> GVRegisterState.Error(error.message ?: application.getString(android.R.string.unknownName)) }

    /**
     * doOnNext hook of the highest-pack chain; the reply passes through unchanged.
     */
    private val highestPackLoading: Function1<GVResponse, Unit>
        get() = { response ->  }

    /**
     * On success the reply's data object is passed on whole, and a failed reply gives
     * HighestPackResult(null, response).
     */
    private val mapHighestPackResult: Function1<GVResponse, GVRegisterState.HighestPackResult>
        get() = { response ->
            try {
                var data: GVPackBean? = null
                if (response.isSuccess) {
                    // A reply of another type makes this cast throw, and the catch turns that into
                    // a null data result rather than an Error.
                    val resultResponse = response as GVResultIntResponse
                    data =  resultResponse.data
                }
                GVRegisterState.HighestPackResult(data, response)
            } catch (e: Exception) {
                GVRegisterState.HighestPackResult(null, response)
            }
        }
    /**
     * Error mapper of the highest-pack chain, with the same fallback rule as the others.
     */
    private fun mapHighestPackState(application: Application): Function1<Throwable, GVRegisterState> =
        { error -> GVRegisterState.Error(error.message ?: application.getString(android.R.string.unknownName)) }

    /**
     * doOnNext hook of the getUserInterest chain; the reply flows on unchanged.
     */
    private val userInterestLoading: Function1<GVResponse, Unit>
        get() = { response ->  }

    /**
     * As with the interest setters: on success data is the reply itself.
     */
    private val mapUserInterestResult: Function1<GVResponse, GVRegisterState.UserInterestResult>
        get() = { response ->
            try {
                // data is non-null only when isSuccess is true, so UserInterestResult(null,
                // response) signals a failed fetch.
                var data: GVResponse? = null
                if (response.isSuccess) {
                    data =  response
                }
                GVRegisterState.UserInterestResult(data, response)
            } catch (e: Exception) {
                GVRegisterState.UserInterestResult(null, response)
            }
        }
    /**
     * Error mapper of getUserInterest; a null message falls back to the unknownName string.
     */
    private fun mapInterestState(application: Application): Function1<Throwable, GVRegisterState> =
        { error -> GVRegisterState.Error(error.message ?: application.getString(android.R.string.unknownName)) }
}
