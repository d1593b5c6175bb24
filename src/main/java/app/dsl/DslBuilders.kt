/*
 * Declares build, taking a contract-builder lambda it never invokes.
 */
package app.dsl

import kotlin.contracts.ContractBuilder as c_2
import kotlin.contracts.ExperimentalContracts

@SinceKotlin("1.3")
@ExperimentalContracts
public fun build(builder: c_2.() -> Unit) {
    // Intentionally empty.
}
