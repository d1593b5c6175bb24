/*
 * Takes in a stream of view intents and exposes the view states derived from them.
 */
package com.calretor.globalvillage.base.mvi;

import org.jetbrains.annotations.NotNull;


import io.reactivex.Observable;

public interface MviProcessor<I extends MviIntent2, S extends MviState> {
    void processIntents(@NotNull Observable<I> intents);
    @NotNull
    Observable<S> states();
}
