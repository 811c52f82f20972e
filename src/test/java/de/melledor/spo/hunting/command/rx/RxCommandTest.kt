/*
 * Checks how RxCommand reports a run through its states, results and errors streams and its
 * isExecuting flag, and how RxCommandProgress follows it. A shared recorder subscribes to the
 * three streams and writes to one log, so the interleaving of state changes with results or errors
 * can be asserted in order. Runs that end after a delay, by a throw, or by dispose are covered,
 * along with chaining commands through their results.
 */
package de.melledor.spo.hunting.command.rx

import de.melledor.spo.hunting.corecommand.rx.ProgressState
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.SingleSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RxCommandTest {

    /**
     * All three subscriptions append to the same list, so the log keeps the order in which events
     * arrive across the streams.
     */
    private fun record(command: RxCommand<*, *>): List<String> {
        val log = mutableListOf<String>()
        command.states.subscribe { log += "state $it" }
        command.results.subscribe { log += "result $it" }
        command.errors.subscribe { log += "error ${it.message}" }
        return log
    }

    @Test
    fun runsUntilTheActionYieldsThenFinishes() {
        val answer = SingleSubject.create<Int>()
        // The SingleSubject has not emitted yet, so the run stays open until onSuccess; 41 plus
        // offset 1 gives result 42.
        val command = RxCommand<Int, Int> { offset -> answer.map { it + offset } }
        val log = record(command)

        command.execute(1)
        assertTrue(command.isExecuting.get())
        assertEquals(listOf("state Executing"), log)

        answer.onSuccess(41)
        assertEquals(listOf("state Executing", "result 42", "state Finished"), log)
        assertFalse(command.isExecuting.get())
    }

    @Test
    fun failureIsPublishedBeforeFinished() {
        // The action throws instead of returning a stream, and the test expects this on errors
        // rather than out of execute.
        val command = RxCommand<Unit, Unit> { throw IllegalStateException("not connected") }
        // Progress is created before execute so it sees the failure and ends in Error.
        val progress = RxCommandProgress(command)
        val log = record(command)

        command.execute(Unit)

        assertEquals(listOf("state Executing", "error not connected", "state Finished"), log)
        assertEquals(ProgressState.Error, progress.progressState.get())
        assertFalse(command.isExecuting.get())
    }

    @Test
    fun disposingCancelsTheRunningExecution() {
        val device = PublishSubject.create<String>()
        // A PublishSubject never completes by itself, so only dispose can end this run.
        val command = RxCommand<Unit, String> { device }
        val log = record(command)

        command.execute(Unit)
        command.dispose()
        device.onNext("too late")

        // No observers are left on device, so "too late" never reaches results, yet Finished is
        // still logged.
        assertFalse(device.hasObservers())
        assertEquals(listOf("state Executing", "state Finished"), log)
        assertFalse(command.isExecuting.get())
    }

    @Test
    fun resultsChainIntoTheNextCommand() {
        // Two results from load trigger two saves; "a" and "b" become "A" and "B", and each is
        // passed on to apply.
        val load = RxCommand<Unit, String> { Observable.just("a", "b") }
        val save = RxCommand<String, String> { Single.just(it.uppercase()) }
        val apply = RxCommand<String, Unit> { }
        val progress = RxCommandProgress(save)
        val saved = mutableListOf<String>()
        load.results.subscribe { save.execute(it) }
        save.results.subscribe { saved += it; apply.execute(it) }
        val applied = apply.results.test()

        load.execute(Unit)

        assertEquals(listOf("A", "B"), saved)
        applied.assertValues(Unit, Unit)
        // Both saves succeeded, so progress ends in Content.
        assertEquals(ProgressState.Content, progress.progressState.get())
    }
}
