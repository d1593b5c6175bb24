package com.calretor.globalvillage.ui.home

import android.os.CountDownTimer

import com.calretor.globalvillage.app.AppConfig

/**
 * Simple 1-hour session timer.
 * Expires the session locally when elapsed.
 */
class SessionTimer : CountDownTimer(3_600_000L, 1000L) {
	/**
	 * Per-second ticks are ignored.
	 */
	override fun onTick(millisUntilFinished: Long) {}
	/**
	 * Runs once, 3,600,000 ms after start(); cancel() skips it.
	 */
	override fun onFinish() {
		AppConfig.setSessionActive(false)
		AppConfig.setSessionCounter(0)
	}
}
