package com.calretor.globalvillage.base.mvi;


/**
 * Extend in state model for view state
 */
public interface MviState {
}
