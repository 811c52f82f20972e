/*
 * Lets one lambda serve as a listener, mapper, promise pipe or predicate, so callers can pass a
 * WrappedFunction wherever those interfaces are expected. The void callbacks discard the lambda's
 * result, while the returning ones cast it to the type their interface needs.
 */
package de.melledor.spo.hunting

import com.annimon.stream.function.Function
import com.annimon.stream.function.Predicate
import de.melledor.spo.hunting.ballistic.models.BallisticCurveStepMeasurement
import de.melledor.spo.hunting.command.deferred.CommandHandler
import de.melledor.spo.hunting.command.deferred.EventHandler
import io.reactivex.functions.Consumer
import org.jdeferred.DoneFilter
import org.jdeferred.DonePipe
import org.jdeferred.Promise

/**
 * Adapts a single function to the callback interfaces of RxJava, Stream, jdeferred and the command handlers.
 * Every callback simply invokes [action] with its argument.
 */
class WrappedFunction(val kind: Int, val action: (t: Any?) -> Any?) : Consumer<Any?>, com.annimon.stream.function.Consumer<Any?>,
    Function<Any?, Any?>, CommandHandler<Any?>, DonePipe<Any?, Any?, Any?, Any?>, Predicate<Any?>,
    EventHandler<Any?>, DoneFilter<Any?, Any?> {

    override fun accept(o: Any?) {
        action(o)
    }

    /**
     * The lambda must return a BallisticCurveStepMeasurement here; anything else, null included,
     * makes the cast throw.
     */
    override fun apply(o: Any?): Any? = action(o) as BallisticCurveStepMeasurement

    /**
     * The result goes through uncast, so any value or null is allowed.
     */
    override fun filterDone(o: Any?): Any? = action(o)

    /**
     * Both invoke and pipeDone need the lambda to return a jdeferred Promise, or the cast throws.
     */
    override fun invoke(o: Any?) = action(o) as Promise<Any?, Any?, Any?>

    override fun pipeDone(o: Any?) = action(o) as Promise<Any?, Any?, Any?>

    override fun handle(o: Any?) {
        action(o)
    }

    /**
     * A null or non-Boolean result makes this cast throw rather than count as false.
     */
    override fun test(o: Any?) = action(o) as Boolean

}
