package com.calretor.globalvillage.base.mvi;

import d10.NotNull;

import kotlin.Metadata;

import px.RemoteViewsParcel;

@Metadata(bv = {}, d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\bf\u0018\0*\b\b\0\u0010\u0002*\u00020\u0001*\n\b\u0001\u0010\u0004 \0*\u00020\u00032\u00020\u0005J\u000e\u0010\u0007\u001a\b\u0012\u0004\u0012\u00028\u00000\u0006H&J\u0017\u0010\n\u001a\u00020\t2\u0006\u0010\b\u001a\u00028\u0001H&\u00a2\u0006\u0004\b\n\u0010\u000b\u00a8\u0006\f", d2 = {"Lcom/calretor/globalvillage/base/mvi/l;", "Lcom/calretor/globalvillage/base/mvi/k;", "I", "Lcom/calretor/globalvillage/base/mvi/n;", "S", "", "Lpx/z;", "a", "state", "Lkotlin/d2;", "b", "(Lcom/calretor/globalvillage/base/mvi/n;)V", "app_liveReleaseRelease"}, k = 1, mv = {1, 7, 1})
public interface MviView<I extends MviIntent2, S extends MviState> {
    @NotNull
    RemoteViewsParcel<I> intents();
    void render(@NotNull S state);
}
