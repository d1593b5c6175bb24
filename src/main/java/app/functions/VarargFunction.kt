package app.functions

import kotlin.jvm.internal.FunctionBase

/**
 * A function of any arity, invoked with all of its arguments passed as one array.
 */
@SinceKotlin("1.3")
interface VarargFunction<out R> : Function<R>, FunctionBase<R> {
    /**
     * invokeVararg receives this many arguments as one array.
     */
    override val arity: Int

    fun invokeVararg(vararg o: Any?): R
}
