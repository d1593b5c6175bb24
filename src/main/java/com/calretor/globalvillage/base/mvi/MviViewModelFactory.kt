/*
 * Lets a ViewModelProvider build an MviAndroidViewModel with the given Application and controller
 * class.
 */
package com.calretor.globalvillage.base.mvi

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calretor.globalvillage.base.mvi.MviState as MviViewState

class MviViewModelFactory<I : MviIntent2, S : MviViewState, C : MviStateFactory<S>>(
    private val application: Application,
    private val controllerClass: Class<C>
) :
    ViewModelProvider.Factory {

    /**
     * modelClass is not consulted, so the unchecked cast holds only when callers request
     * MviAndroidViewModel or a supertype of it.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return MviAndroidViewModel<I, S, C>(application, controllerClass) as T
    }
}
