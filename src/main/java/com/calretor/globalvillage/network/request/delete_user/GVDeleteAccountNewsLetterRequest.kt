package com.calretor.globalvillage.network.request.delete_user

import java.io.Serializable

/**
 * Request body of deleteUserAccountUpdateNewsLetter in GVAPIServices. No caller sets or reads a
 * field of it.
 */
class GVDeleteAccountNewsLetterRequest : Serializable
