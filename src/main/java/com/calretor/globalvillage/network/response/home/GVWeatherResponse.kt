package com.calretor.globalvillage.network.response.home

import com.calretor.globalvillage.network.response.GVBaseResponse
import java.io.Serializable

/**
 * Response of getWeather, getWeatherCdn in GVAPIServices.
 */
class GVWeatherResponse : GVBaseResponse(), Serializable
