package com.calretor.globalvillage.ui.fitness.modal.request

import java.io.Serializable

/**
 * Request body of joinDailyChallenge in GVAPIServices. No caller sets or reads a field of it.
 */
class GVJoinDailyChallengeRequest : Serializable
