package com.calretor.globalvillage.base.mvi;

import d10.NotNull;

import kotlin.Metadata;

import px.RemoteViewsParcel;

@Metadata(bv = {}, d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\bf\u0018\0*\b\b\0\u0010\u0002*\u00020\u0001*\b\b\u0001\u0010\u0004*\u00020\u00032\u00020\u0005J\u0016\u0010\t\u001a\u00020\b2\f\u0010\u0007\u001a\b\u0012\u0004\u0012\u00028\u00000\u0006H&J\u000e\u0010\n\u001a\b\u0012\u0004\u0012\u00028\u00010\u0006H&\u00a8\u0006\u000b", d2 = {"Lcom/calretor/globalvillage/base/mvi/m;", "Lcom/calretor/globalvillage/base/mvi/k;", "I", "Lcom/calretor/globalvillage/base/mvi/n;", "S", "", "Lpx/z;", "intents", "Lkotlin/d2;", "a", "b", "app_liveReleaseRelease"}, k = 1, mv = {1, 7, 1})
public interface MviProcessor<I extends MviIntent2, S extends MviState> {
    void processIntents(@NotNull RemoteViewsParcel<I> intents);
    @NotNull
    RemoteViewsParcel<S> states();
}
