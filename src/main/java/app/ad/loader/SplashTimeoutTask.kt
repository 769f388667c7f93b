/*
 * A coroutine body that gives the splash ad a fixed time to resolve and then forces the error path
 * through the listener.
 */
package app.ad.loader

import app.ad.callback.AdEventListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * Launched with the splash ad: counts the seconds in count and, when the ad has neither loaded nor
 * failed within the SDK's 5-second splash length, reports onError so the splash moves on. The
 * splash listener cancels it on load or failure.
 */
class SplashTimeoutTask(
    private val count: Ref.IntRef,
    private val listener: AdEventListener<*>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each pass sleeps one second and raises the shared counter. A value the caller already
        // put in the IntRef shortens the wait: starting at 3 gives two seconds.
        while (count.element < 5) {
            delay(1000)
            count.element++
        }
        // Reached only if the coroutine was not cancelled, because a cancelled delay throws before
        // this line.
        listener.onError("开屏广告超时")
    }
}
