package com.calretor.globalvillage.network.request.fifa

import java.io.Serializable

/**
 * Request body of getFifaMatches, getFifaHomeMatches in GVAPIServices. No caller sets or reads a
 * field of it.
 */
class GVFifaMatchRequest : Serializable
