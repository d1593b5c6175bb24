package core

import android.content.Context

/** The application's context, for code that has none at hand (analytics); set at start. */
object AppContextHolder {
    lateinit var instance: Context
}
