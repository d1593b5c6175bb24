package hr

import com.google.gson.annotations.SerializedName

/** A Directions API answer, as Gson reads it: its routes. */
class e_2(@SerializedName("routes") private val routes: List<k_2>? = null) {
    fun a(): List<Any> = routes.orEmpty()
}

/** A route: its legs. */
class k_2(@SerializedName("legs") private val legs: List<h_2>? = null) {
    fun a(): List<Any> = legs.orEmpty()
}

/** A leg: its steps. */
class h_2(@SerializedName("steps") private val steps: List<l_2>? = null) {
    fun g(): List<Any> = steps.orEmpty()
}

/** A step: its line, encoded. */
class l_2(@SerializedName("polyline") private val polyline: Polyline? = null) {
    fun f(): Polyline = polyline ?: Polyline()

    class Polyline(@SerializedName("points") private val points: String? = null) {
        fun a(): String = points.orEmpty()
    }
}
