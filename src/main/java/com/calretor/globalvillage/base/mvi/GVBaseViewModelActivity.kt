package com.calretor.globalvillage.base.mvi

import android.app.Dialog
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.calretor.globalvillage.base.GVBaseActivity
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Baseclass for the Class using the MVI framework.
 * This is the parent class for all the Activities that is using the
 * Model, View, Intent(MVI)
 */

@Suppress("UNCHECKED_CAST")
abstract class GVBaseViewModelActivity<I : MviIntent2, S : MviState, C : MviStateFactory<S>> (
        private var controllerClass: Class<C>) : GVBaseActivity() {


    private lateinit var viewModel: MviAndroidViewModel<I, S, C>
    private lateinit var publishSubject: PublishSubject<I>

    private var forceUpdateDialog: Dialog? = null

    /**
     * create the viewmodel and bind intents
     */
    private fun bindViewModel() {
        val factory = MviViewModelFactory<I, S, C>(application, controllerClass)
        publishSubject = PublishSubject.create<I>()
        // The generic type is erased at runtime, so this cast is unchecked; the view model
        // persists across configuration changes, so a recreated activity gets the same instance
        // back.
        viewModel = ViewModelProviders.of(this, factory).get(MviAndroidViewModel::class.java) as MviAndroidViewModel<I, S, C>
        // The subscription is handed to the view model so clearDisposable in onDestroy releases
        // it.
        viewModel.run { states().subscribe(::renderState).let { disposable -> addDisposable(disposable) } }
        viewModel.processIntents(getPublishSubject())
        onViewModelReady()
    }

    private fun getPublishSubject(): Observable<I> {
        return publishSubject
    }


    /**
     * Throws if called before onCreate, since publishSubject is lateinit.
     */
    fun dispatchIntent(intent: I) {
        publishSubject.onNext(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindViewModel()
    }

    override fun onDestroy() {
        // Cleared before super so renderState stops reaching this destroyed activity.
        viewModel.clearDisposables()
        super.onDestroy()
    }

    /**
     * called after [ViewModel] is initialized.
     * You can setup additional view configuration using this
     */
    open fun onViewModelReady() = onViewModelBound()

    open fun onViewModelBound() {}

    /**
     * Render the current state. Screens handle it under one of these names.
     */
    open fun renderState(state: S) {
        render(state)
        handleState(state)
        onStateChanged(state)
    }

    open fun render(state: S) {}

    open fun handleState(state: S) {}

    open fun onStateChanged(state: S) {}

}
