package com.calretor.globalvillage.utils

// Maps an item to the text used when building a message
object MessageTextSelector : (ba.b) -> CharSequence {
    /**
     * A single shared instance that can be passed as a (ba.b) -> CharSequence function.
     */
    override fun invoke(message: ba.b): CharSequence = message.a()
}
