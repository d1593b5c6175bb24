package com.calretor.globalvillage.base.mvi;

import kotlin.Metadata;

/**
 * Extend in state model for view state
 */
@Metadata(bv = {}, d1 = "\0\n\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\bf\u0018\u00002\u00020\u0001\u00a8\u0006\u0002", d2 = {"Lcom/calretor/globalvillage/base/mvi/n;", "", "app_liveReleaseRelease"}, k = 1, mv = {1, 7, 1})
public interface MviState {
}
