package com.calretor.globalvillage.base.mvi;

import android.app.Application;

import d10.NotNull;

import kotlin.Metadata;

import px.RemoteViewsParcel;

@Metadata(bv = {}, d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\b&\u0018\0*\b\b\0\u0010\u0002*\u00020\u00012\u00020\u0003B\u0007\u00a2\u0006\u0004\b\n\u0010\u000bJ\u001e\u0010\t\u001a\b\u0012\u0004\u0012\u00028\u00000\b2\u0006\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0007\u001a\u00020\u0006H&\u00a8\u0006\f", d2 = {"Lcom/calretor/globalvillage/base/mvi/j;", "Lcom/calretor/globalvillage/base/mvi/n;", "S", "", "Lcom/calretor/globalvillage/base/mvi/k;", "intent", "Landroid/app/Application;", "application", "Lpx/z;", "a", "<init>", "()V", "app_liveReleaseRelease"}, k = 1, mv = {1, 7, 1})
public abstract class MviStateFactory<S extends MviState> {
    @NotNull
    public abstract RemoteViewsParcel<S> createState(@NotNull MviIntent2 intent, @NotNull Application application);
}
