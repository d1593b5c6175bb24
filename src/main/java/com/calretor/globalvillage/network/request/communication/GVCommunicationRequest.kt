package com.calretor.globalvillage.network.request.communication

import java.io.Serializable

/**
 * Request body of setCommunication in GVAPIServices. No caller sets or reads a field of it.
 */
class GVCommunicationRequest : Serializable
