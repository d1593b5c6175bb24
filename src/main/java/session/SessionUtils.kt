package session

import androidx.appcompat.app.AppCompatActivity
import com.calretor.globalvillage.base.GVBaseActivity

/** Ends the stored session, so that what comes next starts without the previous user's data. */
object SessionUtils {
    /** The screen's own clearSession, staying on the screen. */
    fun clearSession(activity: AppCompatActivity) {
        (activity as GVBaseActivity).clearSession(false)
    }
}
