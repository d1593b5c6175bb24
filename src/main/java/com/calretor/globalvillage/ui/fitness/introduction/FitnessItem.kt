package com.calretor.globalvillage.ui.fitness.introduction

import java.io.Serializable

/**
 * One page of the fitness introduction. [status] is what the page's button does with the fitness
 * app: "OPEN" opens it, another value updates it, null shows no button.
 */
class FitnessItem(
    val status: String?,
    val iconRes: Int?,
    val title: String?,
    val description: String?
) : Serializable
