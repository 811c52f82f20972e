package de.melledor.spo.hunting.shared.hub

import io.reactivex.Flowable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import org.reactivestreams.Publisher

class DelayRetry : Function<Flowable<Throwable>, Publisher<*>> {
    private var retryCount: Int = 0
    private val maxRetries: Long = 4
    private val retryDelayMillis: Long = 2000

    override fun apply(throwables: Flowable<Throwable>): Publisher<*> {
        // The count lives on the instance and is never reset: errors one to three retry after 2000
        // ms, and the fourth is passed on.
        return throwables.flatMap { error ->
            if (++retryCount < maxRetries) {
                // When this Flowable calls onNext, the original
                // source will be retried (i.e. re-subscribed).
                Flowable.timer(retryDelayMillis,
                                               TimeUnit.MILLISECONDS)
            } else {
                // Max retries hit. Just pass the error along.
                Flowable.error<Long>(error)
            }
        }
    }
}
