package com.calretor.globalvillage.network.response.basic

import java.io.Serializable

/**
 * One entry of the list returned by appVersionList and getCdnVersion in GVAPIServices.
 */
class GVAppVersion : Serializable
