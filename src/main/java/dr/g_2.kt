package dr

import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

/**
 * Tracks where servicers are: each servicer's app keeps its position (a JSON string of latitude
 * and longitude) in the servicer database under servicers/{id}/location. A listener subscribed
 * for a servicer is told that position as it changes, until it is unsubscribed.
 */
class g_2 private constructor() {

    private val database = FirebaseDatabase.getInstance("https://servicer-tracking.firebaseio.example")
    private val subscriptions = HashMap<ValueEventListener, com.google.firebase.database.DatabaseReference>()

    /** Subscribes [listener] to the position of servicer [servicerId], in place of any earlier one. */
    @Synchronized
    fun c(listener: ValueEventListener, servicerId: String) {
        b(listener)
        val reference = database.getReference("servicers").child(servicerId).child("location")
        reference.addValueEventListener(listener)
        subscriptions[listener] = reference
    }

    /** Stops telling [listener]. */
    @Synchronized
    fun b(listener: ValueEventListener) {
        subscriptions.remove(listener)?.removeEventListener(listener)
    }

    companion object {
        @JvmField
        val a = g_2()
    }
}
