/*
 * Posts geofence-transition notifications. createGeofenceNotificationChannel registers a
 * high-importance channel under CHANNEL_ID. showGeofenceNotification builds its notification on
 * that same ID, and a tap on it opens GVSplashActivity.
 */
package app.geofence

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ui.splash.GVSplashActivity
import java.util.Random

const val NOTIFICATION_ID = 33
const val CHANNEL_ID = "GeofenceChannel"

//Geofence Channel
fun createGeofenceNotificationChannel(context: Context) {
    // Channels exist only from API 26, so on older versions nothing is created and the builder's
    // priority applies instead. Creating an existing channel ID again does not make a duplicate.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val notificationChannel2 =
            NotificationChannel(CHANNEL_ID, "Channel1", NotificationManager.IMPORTANCE_HIGH)

        val notificationManager2 =
            context.getSystemService(NotificationManager::class.java)

        notificationManager2.createNotificationChannel(notificationChannel2)
    }
}

/**
 * On API 26 and later this needs createGeofenceNotificationChannel to have run first, or the notification
 * is not shown.
 */
fun NotificationManager.showGeofenceNotification(context: Context, title: String) {

    val contentIntent = Intent(context, GVSplashActivity::class.java)

    // Nothing fills in this intent later, so it can be immutable. The fixed request code with
    // FLAG_UPDATE_CURRENT reuses one PendingIntent for every such notification.
    val contentPendingIntent = PendingIntent.getActivity(
        context,
        1122,  //pi request
        contentIntent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    // title is placed into the sentence, so a past-tense verb reads well; for example, "entered"
    // gives "You have entered a geofenced area".
    val geofence_builder =
        NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText("You have ${title} a geofenced area")
            .setSmallIcon(R.drawable.fit_location)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(contentPendingIntent)

    // A random ID on each call makes every transition its own notification rather than replacing
    // the previous one.
    this.notify(
        Random().nextInt(),
        geofence_builder.build()
    )

}
