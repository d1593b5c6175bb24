package navigation

import android.app.Activity
import android.content.Context

/**
 * Readies the way home after sign-in: the screens that led to the sign-in (onboarding, login)
 * close, so the home screen that is started next stands alone, as after browsing as a guest.
 */
object HomeLauncher {
    fun prepare(context: Context) {
        (context as? Activity)?.finishAffinity()
    }
}
