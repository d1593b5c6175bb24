/*
 * Collects an event's parameters into one Bundle through typed add calls; build hands back that
 * same Bundle, so adds made after build still change it.
 */
package tracking

import android.os.Bundle

/** Builds the parameter Bundle of an analytics event. */
class ParamsBuilder {
    private val bundle = Bundle()

    fun addString(key: String, value: String?) = bundle.putString(key, value)

    fun addDouble(key: String, value: Double) = bundle.putDouble(key, value)

    fun addBundle(key: String, value: Bundle) = bundle.putBundle(key, value)

    fun addBundles(key: String, value: Array<Bundle>) = bundle.putParcelableArray(key, value)

    fun build(): Bundle = bundle
}
