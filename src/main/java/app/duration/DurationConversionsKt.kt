/*
 * Converts between Kotlin and java.time durations, splitting into whole seconds plus nanoseconds
 * one way and adding the seconds and nanosecond parts back the other way.
 */
package app.duration

import kotlin.SinceKotlin
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import java.time.Duration as JavaDuration

@SinceKotlin("1.6")
public inline fun Duration.toJavaDuration(): JavaDuration = toComponents { seconds, nanoseconds -> JavaDuration.ofSeconds(seconds, nanoseconds.toLong()) }

@SinceKotlin("1.6")
public inline fun JavaDuration.toKotlinDuration(): Duration = this.seconds.toDuration(DurationUnit.SECONDS) + this.nano.toDuration(DurationUnit.NANOSECONDS)
