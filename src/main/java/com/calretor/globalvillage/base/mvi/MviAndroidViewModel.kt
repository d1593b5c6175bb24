/*
 * Turns a view's intent stream into a stream of view states that outlives any one view.
 * processIntents forwards each intent into one shared PublishSubject, and states() turns each
 * intent into its own state stream, merges them, and delivers them on the main thread. All
 * subscriptions sit in one CompositeDisposable, which onCleared disposes.
 */
package com.calretor.globalvillage.base.mvi

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import com.calretor.globalvillage.base.mvi.MviState as MviViewState

open class MviAndroidViewModel<I : MviIntent2, S : MviViewState, C : MviStateFactory<S>>(
    application: Application,
    private val controller: Class<C>
) :
    AndroidViewModel(application), MviProcessor<I, S> {

    /**
     * Once disposed, this container disposes anything added later straight away, so the ViewModel
     * cannot be reused after clearing.
     */
    private val disposables = CompositeDisposable()

    /**
     * single intent stream
     */
    private var intentSubject: PublishSubject<I> = PublishSubject.create()

    /**
     * subscription to the current view's intent stream
     */
    private var intentsDisposable: Disposable? = null

    /**
     * The subject does not replay, so subscribe here before calling processIntents or earlier
     * intents are lost; each intent needs the controller class to have an accessible no-argument
     * constructor, or newInstance throws.
     */
    override fun states(): Observable<S> {
        return intentSubject

            .map {

                it

            }

            /**
             * Every intent gets a fresh controller instance; the resulting state streams are merged
             * with flatMap on a shared (published) intent stream.
             */
            .compose<S> { intents ->
                intents.publish { shared ->
                    shared.flatMap { controller.newInstance().createState(it, getApplication()) }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * After this call, later subscriptions from processIntents or addDisposable are disposed as
     * soon as they are added.
     */
    fun clearDisposables() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }


    override fun processIntents(intents: Observable<I>) {
        // CompositeDisposable.remove also disposes the previous view's subscription, so only the
        // latest intent stream feeds the subject.
        intentsDisposable?.let { disposables.remove(it) }
        // Only onNext is forwarded, so when a view's stream completes, the shared subject and any
        // states() subscription stay open.
        val disposable = intents.subscribe(intentSubject::onNext)
        intentsDisposable = disposable
        disposables.add(disposable)
    }

    override fun onCleared() {
        clearDisposables()
        super.onCleared()
    }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }
}
