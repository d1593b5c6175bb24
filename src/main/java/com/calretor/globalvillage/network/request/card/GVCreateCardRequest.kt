package com.calretor.globalvillage.network.request.card

import java.io.Serializable

/**
 * Request body of createEsaadSaadCard in GVAPIServices. No caller sets or reads a field of it.
 */
class GVCreateCardRequest : Serializable
