package com.calretor.globalvillage.network.request.talsalin

import java.io.Serializable

/**
 * Request body of getTalsaLinProduct in GVAPIServices. No caller sets or reads a field of it.
 */
class GVTalsaLinProductRequest : Serializable
