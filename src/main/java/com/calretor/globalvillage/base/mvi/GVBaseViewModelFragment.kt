/*
 * Connects a fragment's view to an MVI view model. Intents sent through sendIntent flow into the
 * view model, and each state it emits is passed to render. Binding happens in onViewCreated, after
 * which the onViewModelBound, initData and loadData hooks run in that order. onDestroyView clears
 * the view model's disposables.
 */
package com.calretor.globalvillage.base.mvi

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.calretor.globalvillage.base.GVBaseFragment
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable
abstract class GVBaseViewModelFragment<I: MviIntent2, S: MviState, C: MviStateFactory<S>>(private val controllerClass: Class<C>) : GVBaseFragment() {

    private lateinit var viewModel: MviAndroidViewModel<I, S, C>
    private lateinit var publishSubject: PublishSubject<I>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
    }

    override fun onDestroyView() {
        // Clearing happens before super so the render subscription registered in bindViewModel is
        // dropped along with the view.
        viewModel.clearDisposables()
        super.onDestroyView()
    }

    private fun bindViewModel(){
        // A fresh subject per created view, so a recreated view hands the view model a new intent
        // stream.
        publishSubject = PublishSubject.create()
        viewModel =
            ViewModelProviders.of(this, MviViewModelFactory<I, S, C>(activityContext.application, controllerClass)).get(MviAndroidViewModel::class.java) as MviAndroidViewModel<I, S, C>

        // Render every state emitted by the view model; the subscription is owned by the view model
        viewModel.states().subscribe(::render).also {
            viewModel.addDisposable(it)
        }

        viewModel.processIntents(getIntents())

        onViewModelReady()

    }

    open fun onViewModelReady() {
        onViewModelBound()
        initData()
        loadData()
    }
    open fun onViewModelBound() {}
    open fun initData() {}
    open fun loadData() {}
    open fun render(state: S) = renderState(state)
    open fun renderState(state: S) {}

    private fun getIntents(): Observable<I> = publishSubject

    /**
     * Calling this before onViewCreated throws, because publishSubject is still uninitialized.
     */
    fun sendIntent(intent: I) = publishSubject.onNext(intent)
}
