package com.calretor.globalvillage.network.request.details

import java.io.Serializable

/**
 * Request body of the detail calls (pavilionDetails, getShowDetails, carnavalDetails and others)
 * in GVAPIServices. No caller sets or reads a field of it.
 */
class GVGetDetailsRequest : Serializable
