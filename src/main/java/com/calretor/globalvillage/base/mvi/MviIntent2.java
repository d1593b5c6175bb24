package com.calretor.globalvillage.base.mvi;


/**
 * Marker interface for view intents.
 */
public interface MviIntent2 {
}
