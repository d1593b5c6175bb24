package com.calretor.globalvillage.base.mvi

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.calretor.globalvillage.base.GVBaseBottomSheetDialogFragment
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Baseclass for the Class using the MVI framework.
 * This is the parent class for all the BottomSheetFragments that is using the
 * Model, View, Intent(MVI) Architecure
 */

abstract class GVBaseViewModelBottomSheetFragment<I : MviIntent2, S : MviState, C : MviStateFactory<S>> (
        private var controllerClass: Class<C>) : GVBaseBottomSheetDialogFragment() {


    private lateinit var viewModel: MviAndroidViewModel<I, S, C>
    private lateinit var publishSubject: PublishSubject<I>


    /**
     * create the viewmodel and bind intents
     */
    private fun bindViewModel() {
        publishSubject = PublishSubject.create<I>()
        // Scoped to this fragment, so the same view model outlives a destroyed view and receives a
        // new subscription each time.
        viewModel = ViewModelProviders.of(this, MviViewModelFactory<I, S, C>(requireActivity().application, controllerClass)).get(MviAndroidViewModel::class.java) as MviAndroidViewModel<I, S, C>
        viewModel.run { states().subscribe(::renderState).let { disposable -> addDisposable(disposable) } }
        viewModel.processIntents(getPublishSubject())

        onViewModelReady()
    }

    private fun getPublishSubject(): Observable<I> {
        return publishSubject
    }


    /**
     * Throws before onViewCreated has run, since publishSubject is lateinit.
     */
    fun dispatchIntent(intent: I) {
        publishSubject.onNext(intent)
    }

    override fun onDestroyView() {
        viewModel.clearDisposables()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound per view, so each view gets a fresh subject and subscription, paired with
        // clearDisposable in onDestroyView.
        bindViewModel()
    }

    /**
     * called after [ViewModel] is initialized.
     * You can setup additional view configuration using this
     */
    abstract fun onViewModelReady()

    /**
     * Render the current state.
     */
    abstract fun renderState(state: S)

}
