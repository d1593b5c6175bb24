package app.dsl

import app.dsl.c_2

/**
 * The builder lambda is never invoked, so calling build has no effect.
 */
@SinceKotlin("1.3")
@ky.f_2
@py.b_2
@py.f_2
public fun build(builder: c_2.() -> Unit) {
    // Intentionally empty.
}
