package compat

import android.app.Activity

/** Navigation helpers of the buy screens. */
object ActivityHelper {

    /** Closes [activity] and every activity below it in its task, before home opens afresh. */
    fun finishAffinity(activity: Activity) = activity.finishAffinity()
}
