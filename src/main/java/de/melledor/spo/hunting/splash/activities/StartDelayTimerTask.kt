/*
 * Timer job for the splash delay. It sets delayElapsed on the activity, then hands
 * SplashStartRunnable to the main looper, because a TimerTask runs on the timer's own thread.
 */
package de.melledor.spo.hunting.splash.activities

import android.os.Handler

import app.splash.SplashStartRunnable

import java.util.TimerTask

class StartDelayTimerTask(private val activity: SplashScreenActivity) : TimerTask() {
    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun run() {
        activity.delayElapsed = true
        Handler(activity.mainLooper).post(SplashStartRunnable(activity, 2))
    }
}
