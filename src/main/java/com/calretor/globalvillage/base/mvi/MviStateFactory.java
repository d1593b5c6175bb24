/*
 * Base for turning one view intent, with the application context, into an observable stream of
 * view states.
 */
package com.calretor.globalvillage.base.mvi;

import android.app.Application;

import org.jetbrains.annotations.NotNull;


import io.reactivex.Observable;

public abstract class MviStateFactory<S extends MviState> {
    @NotNull
    public abstract Observable<S> createState(@NotNull MviIntent2 intent, @NotNull Application application);
}
