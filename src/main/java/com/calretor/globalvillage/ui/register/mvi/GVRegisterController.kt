package com.calretor.globalvillage.ui.register.mvi

import android.app.Application
import com.calretor.globalvillage.base.mvi.MviIntent
import com.calretor.globalvillage.base.mvi.MviStateFactory
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import com.calretor.globalvillage.network.request.media.GVMediaRequest
import com.calretor.globalvillage.network.request.user.GVAddInterestRequest
import com.calretor.globalvillage.network.request.user.GVAddMultipleInterestRequest
import com.calretor.globalvillage.network.request.user.GVLoginRequest
import com.calretor.globalvillage.network.request.user.GVOtpRequest
import com.calretor.globalvillage.network.request.user.GVUserRequest
import ey.b_2
import px.z_2
import sx.a_2

/**
 * Builds the z_2 of GVRegisterState for each registration intent, with one network call per
 * intent. Every outcome of every call is reported as a GVRegisterState subtype, so a single
 * consumer handles them all.
 */
class GVRegisterController : MviStateFactory<GVRegisterState>() {
    override fun createState(
        intent: MviIntent,
        application: Application
    ): z_2<GVRegisterState> {
        return z_2.k3(intent)
            .j2 {
                when (it) {
                    is GVRegisterIntent.RegisterV1 -> {
                        val request = it.data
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
                        getUserInterest(application)
                    }

                    is GVRegisterIntent.ResetPassword -> {
                        val request = it.request
                        resetPassword(application, request)
                    }

                    is GVRegisterIntent.HighestPack -> {
                        val request = it.request
                        getUserHighestPack(application, request)
                    }

                    is GVRegisterIntent.GetCountry -> {
                        // GetCountry and GetCountryV1 pass url and timeStamp through unchanged.
                        getCountry(application, it.url, it.timeStamp)
                    }
                    is GVRegisterIntent.GetCountryV1 -> {
                        getCountryV1(application, it.url, it.timeStamp)
                    }

                    is GVRegisterIntent.GetProfileCategory -> {
                        getProfileCategory(application)
                    }

                    else -> {
                        // Intents without a branch here give null, so a new GVRegisterIntent
                        // subtype makes no network call until it gets its own branch.
                        null
                    }
                }
            }
    }

    /**
     * Takes the response and returns Unit without touching it. A side effect added here runs for
     * login only, while registerLoading and setInterestLoading each serve two calls.
     */
    private val loginLoading: Function1<GVResponse, Unit>
        get() = { response -> Unit }
    /**
     * data is filled only when isSuccess is true. A failed response keeps data null but still
     * carries the raw response, so its fields stay readable. If a successful response is not a
     * GVLoginResponse, the cast throws and the catch gives the same null-data result rather than
     * an error state. So null data alone does not tell failure from a wrong type; check
     * response.isSuccess to tell them apart. Every map*Result below follows this pattern.
     */
    private val mapLoginResult: Function1<GVResponse, GVRegisterState.LoginResult>
        get() = { response ->
            try {
                var data: GVLoginResponse.Data? = null
                if (response.isSuccess) {
                    data = (response as GVLoginResponse).data
                }
                GVRegisterState.LoginResult(data, response)
            } catch (e: Exception) {
                GVRegisterState.LoginResult(null, response)
            }
        }
    /**
     * A failure with no message falls back to the platform string android.R.string.unknownName, so
     * Error never holds null text. This needs application to resolve the string, which is why it
     * is a function and not a property. Every other map*State below has the same body, so changing
     * the fallback means changing each one.
     */
    private fun mapLoginState(application: Application): Function1<Throwable, GVRegisterState> =
        { error -> GVRegisterState.Error(error.message ?: application.getString(android.R.string.unknownName)) }

    private val registerLoading: Function1<GVResponse, Unit>
        get() = { response -> }

    /**
     * Shared by register and registerV1, so RegisterResult does not show which endpoint answered.
     * A successful registration is read as a GVLoginResponse, the same as login.
     */
    private val mapRegisterResult: Function1<GVResponse, GVRegisterState.RegisterResult>
        get() = { response ->
            try {
                var data: GVLoginResponse.Data? = null
                if (response.isSuccess) {
                    data = (response as GVLoginResponse).data
                }
                GVRegisterState.RegisterResult(data, response)
            } catch (e: Exception) {
                GVRegisterState.RegisterResult(null, response)
            }
        }
    private fun mapRegisterState(application: Application): Function1<Throwable, GVRegisterState> =
        { error -> GVRegisterState.Error(error.message ?: application.getString(android.R.string.unknownName)) }


    private val resetPasswordLoading: Function1<GVResponse, Unit>
        get() = {response ->  }

    /**
     * No cast happens here. On success data is the response itself, so data is non-null exactly
     * when isSuccess is true.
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
    private fun mapResetPasswordState(application: Application): Function1<Throwable, GVRegisterState> =
        { error -> GVRegisterState.Error(error.message ?: application.getString(android.R.string.unknownName)) }


    private val generateOtpLoading: Function1<GVResponse, Unit>
        get() = { response ->  }

    /**
     * Same shape as reset password: on success data is the whole response, with no payload pulled
     * out.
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
    private fun mapGenerateOtpState(application: Application): Function1<Throwable, GVRegisterState> =
        { error -> GVRegisterState.Error(error.message ?: application.getString(android.R.string.unknownName)) }



    // Each request emits Loading first, maps the response to a result state and turns errors into a state.
    private fun login(
        application: Application,
        request: GVLoginRequest
    ): z_2<GVRegisterState> {
        // Login and the other account calls pass false as the second argument. Only the two
        // interest setters pass true, and getUserHighestPack uses the one-argument overload.
        return GVAPIRetrofitClient.instance
            .createApiServices(application, false)
            .login(request)
            .U1(loginLoading)
            .y3(mapLoginResult)
            .V(GVRegisterState::class.java)
            .f4(mapLoginState(application))
            .Z3(a_2.c())
            .H5(b_2.d())
            .y5(GVRegisterState.Loading)
    }
    private fun register(
        application: Application,
        request: GVUserRequest
    ): z_2<GVRegisterState> {
        return GVAPIRetrofitClient.instance
            .createApiServices(application, false)
            .register(request)
            .U1(registerLoading)
            .y3(mapRegisterResult)
            .V(GVRegisterState::class.java)
            .f4(mapRegisterState(application))
            .Z3(a_2.c())
            .H5(b_2.d())
            .y5(GVRegisterState.Loading)
    }
    /**
     * Takes the inner GVUserRequest.UserData rather than the full GVUserRequest, but uses the same
     * loading, mapping and error handling as register.
     */
    private fun registerV1(
        application: Application,
        request: GVUserRequest.UserData
    ): z_2<GVRegisterState> {
        return GVAPIRetrofitClient.instance
            .createApiServices(application, false)
            .registerV1(request)
            .U1(registerLoading)
            .y3(mapRegisterResult)
            .V(GVRegisterState::class.java)
            .f4(mapRegisterState(application))
            .Z3(a_2.c())
            .H5(b_2.d())
            .y5(GVRegisterState.Loading)
    }
    /**
     * Takes the same GVUserRequest type as register. Its result is the whole response, not a login
     * payload.
     */
    private fun resetPassword(
        application: Application,
        request: GVUserRequest
    ): z_2<GVRegisterState> {
        return GVAPIRetrofitClient.instance
            .createApiServices(application, false)
            .resetPassword(request)
            .U1(resetPasswordLoading)
            .y3(mapResetPasswordResult)
            .V(GVRegisterState::class.java)
            .f4(mapResetPasswordState(application))
            .Z3(a_2.c())
            .H5(b_2.d())
            .y5(GVRegisterState.Loading)
    }
    /**
     * Shares setInterestLoading with setUserMultipleInterest but has its own mappers.
     * SetInterestResult and SetMultipleInterestResult therefore stay distinct even though both
     * read a GVStepsDTO.
     */
    private fun setUserInterest(
        application: Application,
        request: GVAddInterestRequest
    ): z_2<GVRegisterState> {
        return GVAPIRetrofitClient.instance
            .createApiServices(application, true)
            .setUserInterest(request)
            .U1(setInterestLoading)
            .y3(mapSetInterestResult)
            .V(GVRegisterState::class.java)
            .f4(mapSetInterestState(application))
            .Z3(a_2.c())
            .H5(b_2.d())
            .y5(GVRegisterState.Loading)
    }
    private fun setUserMultipleInterest(
        application: Application,
        request: GVAddMultipleInterestRequest
    ): z_2<GVRegisterState> {
        return GVAPIRetrofitClient.instance
            .createApiServices(application, true)
            .setUserMultipleInterest(request)
            .U1(setInterestLoading)
            .y3(mapSetMultipleInterestResult)
            .V(GVRegisterState::class.java)
            .f4(mapSetMultipleInterestState(application))
            .Z3(a_2.c())
            .H5(b_2.d())
            .y5(GVRegisterState.Loading)
    }
    private fun validateOtp(
        application: Application,
        request: GVOtpRequest
    ): z_2<GVRegisterState> {
        return GVAPIRetrofitClient.instance
            .createApiServices(application, false)
            .validateOtp(request)
            .U1(validateOtpLoading)
            .y3(mapValidateOtpResult)
            .V(GVRegisterState::class.java)
            .f4(mapValidateOtpState(application))
            .Z3(a_2.c())
            .H5(b_2.d())
            .y5(GVRegisterState.Loading)
    }

    private fun generateOtp(
        application: Application,
        request: GVOtpRequest
    ): z_2<GVRegisterState> {
        return GVAPIRetrofitClient.instance
            .createApiServices(application, false)
            .generateOtp(request)
            .U1(generateOtpLoading)
            .y3(mapGenerateOtpResult)
            .V(GVRegisterState::class.java)
            .f4(mapGenerateOtpState(application))
            .Z3(a_2.c())
            .H5(b_2.d())
            .y5(GVRegisterState.Loading)
    }

    /**
     * Goes through createCdnServices instead of createApiServices. getCountryV1 calls the same
     * getCountryCdn with the same arguments. Only the loading, mapper and result type differ
     * (CountryResult vs CountryV1Result), so the consumer can tell which intent asked.
     */
    private fun getCountry(
        application: Application,
        url: String,
        timeStamp: String
    ): z_2<GVRegisterState> {
        return GVAPIRetrofitClient.instance
            .createCdnServices(application)
            .getCountryCdn(url, timeStamp)
            .U1(countryLoading)
            .y3(mapCountryResult)
            .V(GVRegisterState::class.java)
            .f4(mapCountryState(application))
            .Z3(a_2.c())
            .H5(b_2.d())
            .y5(GVRegisterState.Loading)
    }

    private fun getCountryV1(
        application: Application,
        url: String,
        timeStamp: String
    ): z_2<GVRegisterState> {
        return GVAPIRetrofitClient.instance
            .createCdnServices(application)
            .getCountryCdn(url, timeStamp)
            .U1(countryV1Loading)
            .y3(mapCountryV1Result)
            .V(GVRegisterState::class.java)
            .f4(mapCountryV1State(application))
            .Z3(a_2.c())
            .H5(b_2.d())
            .y5(GVRegisterState.Loading)
    }

    private fun getProfileCategory(
        application: Application
    ): z_2<GVRegisterState> {
        return GVAPIRetrofitClient.instance
            .createApiServices(application, false)
            .getProfileCategory()
            .U1(profileCategoryLoading)
            .y3(mapProfileCategoryResult)
            .V(GVRegisterState::class.java)
            .f4(mapProfileCategoryState(application))
            .Z3(a_2.c())
            .H5(b_2.d())
            .y5(GVRegisterState.Loading)
    }

    /**
     * request may be null and is passed on as it is.
     */
    private fun getUserHighestPack(
        application: Application,
        request: GVMediaRequest?
    ): z_2<GVRegisterState> {
        return GVAPIRetrofitClient.instance
            .createApiServices(application)
            .getUserHighestPack(request)
            .U1(highestPackLoading)
            .y3(mapHighestPackResult)
            .V(GVRegisterState::class.java)
            .f4(mapHighestPackState(application))
            .Z3(a_2.c())
            .H5(b_2.d())
            .y5(GVRegisterState.Loading)
    }

    /**
     * Takes no request. The interests come back through the GVFetchInterestResponse mapper below.
     */
    private fun getUserInterest(
        application: Application
    ): z_2<GVRegisterState> {
        return GVAPIRetrofitClient.instance
            .createApiServices(application, false)
            .getUserInterest()
            .U1(userInterestLoading)
            .y3(mapUserInterestResult)
            .V(GVRegisterState::class.java)
            .f4(mapInterestState(application))
            .Z3(a_2.c())
            .H5(b_2.d())
            .y5(GVRegisterState.Loading)
    }
    private val validateOtpLoading: Function1<GVResponse, Unit>
        get() = { response ->  }

    /**
     * As with generate and reset: data is the response itself on success and null otherwise.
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
    private fun mapValidateOtpState(application: Application): Function1<Throwable, GVRegisterState> =
        { error -> GVRegisterState.Error(error.message ?: application.getString(android.R.string.unknownName)) }

    private val setInterestLoading: Function1<GVResponse, Unit>
        get() = { response ->  }

    /**
     * A successful response must be a GVStepsDTO, and data is its GVStepsAddDTO payload.
     * mapSetMultipleInterestResult repeats this exact logic for the multiple-interest call.
     */
    private val mapSetInterestResult: Function1<GVResponse, GVRegisterState.SetInterestResult>
        get() = { response ->
            try {
                var data: GVStepsAddDTO? = null
                if (response.isSuccess) {
                    val stepsDTO = response as GVStepsDTO
                    data =  stepsDTO.data
                }
                GVRegisterState.SetInterestResult(data, response)
            } catch (e: Exception) {
                GVRegisterState.SetInterestResult(null, response)
            }
        }
    private fun mapSetInterestState(application: Application): Function1<Throwable, GVRegisterState> =
        { error -> GVRegisterState.Error(error.message ?: application.getString(android.R.string.unknownName)) }
    private val mapSetMultipleInterestResult: Function1<GVResponse, GVRegisterState.SetMultipleInterestResult>
        get() = { response ->
            try {
                var data: GVStepsAddDTO? = null
                if (response.isSuccess) {
                    val stepsDTO = response as GVStepsDTO
                    data =  stepsDTO.data
                }
                GVRegisterState.SetMultipleInterestResult(data, response)
            } catch (e: Exception) {
                GVRegisterState.SetMultipleInterestResult(null, response)
            }
        }
    private fun mapSetMultipleInterestState(application: Application): Function1<Throwable, GVRegisterState> =
        { error -> GVRegisterState.Error(error.message ?: application.getString(android.R.string.unknownName)) }

    private val countryLoading: Function1<GVResponse, Unit>
        get() = { response ->  }

    /**
     * Success expects a GVCountryCdn. data is its list, passed on as received. Null means either
     * failure or a response of another type.
     */
    private val mapCountryResult: Function1<GVResponse, GVRegisterState.CountryResult>
        get() = { response ->
            try {
                var data: List<GVCountryBean>? = null
                if (response.isSuccess) {
                    val countryCdn = response as GVCountryCdn
                    data =  countryCdn.data
                }
                GVRegisterState.CountryResult(data, response)
            } catch (e: Exception) {
                GVRegisterState.CountryResult(null, response)
            }
        }
    private fun mapCountryState(application: Application): Function1<Throwable, GVRegisterState> =
        { error -> GVRegisterState.Error(error.message ?: application.getString(android.R.string.unknownName)) }

    private val countryV1Loading: Function1<GVResponse, Unit>
        get() = { response ->  }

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
    private fun mapCountryV1State(application: Application): Function1<Throwable, GVRegisterState> =
        { error -> GVRegisterState.Error(error.message ?: application.getString(android.R.string.unknownName)) }

    private val profileCategoryLoading: Function1<GVResponse, Unit>
        get() = { response ->  }

    /**
     * Categories are read from the categories field, unlike the other mappers, which read data.
     */
    private val mapProfileCategoryResult: Function1<GVResponse, GVRegisterState.ProfileCategoryResult>
        get() = { response ->
            try {
                var data: List<GVProfileBean>? = null
                if (response.isSuccess) {
                    val profileResponse = response as GVProfileCategoryResponse
                    data =  profileResponse.categories
                }
                GVRegisterState.ProfileCategoryResult(data, response)
            } catch (e: Exception) {
                GVRegisterState.ProfileCategoryResult(null, response)
            }
        }
    private fun mapProfileCategoryState(application: Application): Function1<Throwable, GVRegisterState> =
        { error -> GVRegisterState.Error(error.message ?: application.getString(android.R.string.unknownName)) }

    private val highestPackLoading: Function1<GVResponse, Unit>
        get() = { response ->  }

    /**
     * A successful body must be a GVResultIntResponse, and its data is carried on as a GVPackBean.
     */
    private val mapHighestPackResult: Function1<GVResponse, GVRegisterState.HighestPackResult>
        get() = { response ->
            try {
                var data: GVPackBean? = null
                if (response.isSuccess) {
                    val resultResponse = response as GVResultIntResponse
                    data =  resultResponse.data
                }
                GVRegisterState.HighestPackResult(data, response)
            } catch (e: Exception) {
                GVRegisterState.HighestPackResult(null, response)
            }
        }
    private fun mapHighestPackState(application: Application): Function1<Throwable, GVRegisterState> =
        { error -> GVRegisterState.Error(error.message ?: application.getString(android.R.string.unknownName)) }

    private val userInterestLoading: Function1<GVResponse, Unit>
        get() = { response ->  }

    /**
     * A successful body must be a GVFetchInterestResponse, and its data becomes the
     * GVFetchInterestBean in UserInterestResult.
     */
    private val mapUserInterestResult: Function1<GVResponse, GVRegisterState.UserInterestResult>
        get() = { response ->
            try {
                var data: GVFetchInterestBean? = null
                if (response.isSuccess) {
                    val stepsDto = response as GVFetchInterestResponse
                    data =  stepsDto.data
                }
                GVRegisterState.UserInterestResult(data, response)
            } catch (e: Exception) {
                GVRegisterState.UserInterestResult(null, response)
            }
        }
    /**
     * Serves getUserInterest even though its name does not follow the map<Call>State pattern. The
     * body is the same as the other error mappers.
     */
    private fun mapInterestState(application: Application): Function1<Throwable, GVRegisterState> =
        { error -> GVRegisterState.Error(error.message ?: application.getString(android.R.string.unknownName)) }
}
