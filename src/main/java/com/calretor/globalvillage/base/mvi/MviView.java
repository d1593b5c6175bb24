/*
 * A view that emits intents as a stream and renders the states it receives.
 */
package com.calretor.globalvillage.base.mvi;

import org.jetbrains.annotations.NotNull;


import io.reactivex.Observable;

public interface MviView<I extends MviIntent2, S extends MviState> {
    @NotNull
    Observable<I> intents();
    void render(@NotNull S state);
}
