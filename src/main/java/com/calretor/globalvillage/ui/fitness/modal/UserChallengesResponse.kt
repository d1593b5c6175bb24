package com.calretor.globalvillage.ui.fitness.modal

import com.calretor.globalvillage.network.response.GVBaseResponse
import java.io.Serializable

/**
 * Reply of getUserChallenges. Only statusCode and message (inherited) are declared.
 */
class UserChallengesResponse : GVBaseResponse(), Serializable
