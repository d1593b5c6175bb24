/*
 * Wraps one activity-result registration so results go to a callback that can be swapped. The
 * launcher is registered once when the object is built, and launch or launchWithCallback store the
 * current callback before starting the request.
 */
package com.calretor.globalvillage.utils

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

class ActivityResultHelper<Input, Result>(
    caller: ActivityResultCaller,
    contract: ActivityResultContract<Input, Result>,
    private var callback: ResultCallback<Result>?
) {
    interface ResultCallback<O> {
        fun onResult(result: O)
    }

    private val launcher: ActivityResultLauncher<Input> =
        caller.registerForActivityResult(contract) { result ->
            dispatchResult(result)
        }

    fun launch(input: Input) {
        launchWithCallback(input, callback)
    }

    fun launchWithCallback(input: Input, onResult: ResultCallback<Result>?) {
        // A null argument keeps the previous callback instead of clearing it; only setCallback can
        // clear it.
        onResult?.let { this.callback = it }
        launcher.launch(input)
    }

    private fun dispatchResult(output: Result) {
        callback?.onResult(output)
    }

    fun setCallback(callback: ResultCallback<Result>?) {
        this.callback = callback
    }

    companion object
}
