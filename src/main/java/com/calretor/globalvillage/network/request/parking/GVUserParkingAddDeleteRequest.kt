package com.calretor.globalvillage.network.request.parking

import java.io.Serializable

/**
 * Request body of addUserParking, deleteUserParking in GVAPIServices. No caller sets or reads a
 * field of it.
 */
class GVUserParkingAddDeleteRequest : Serializable
