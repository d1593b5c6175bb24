package com.calretor.globalvillage.network.request.parking

import java.io.Serializable

/**
 * Request body of getParkingInfoByCard, getParkingInfoByPlateNumber in GVAPIServices. No caller
 * sets or reads a field of it.
 */
class GVParkingInfoRequest : Serializable
