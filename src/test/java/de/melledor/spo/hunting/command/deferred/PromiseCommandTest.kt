/*
 * Checks that promise-backed commands raise stateChanged, finished and failed in a fixed order and
 * pass their results on through the promise that execute returns. The record helper puts all three
 * events into one log, so each test can compare the whole sequence at once. Success, failure after
 * a delay, a throwing handler and chaining one command into another are each covered.
 */
package de.melledor.spo.hunting.command.deferred

import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.relay.RelayCommand
import de.melledor.spo.hunting.command.shared.extensions.promiseToSingle
import de.melledor.spo.hunting.command.shared.thenPipe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.IOException

class PromiseCommandTest {

    /**
     * The handlers are assigned, not added, so any handler set earlier is replaced; the list
     * returned fills up as the events fire later.
     */
    private fun record(command: Command<*, *>): List<String> {
        val log = mutableListOf<String>()
        command.stateChanged.handler = EventHandler { log += "state $it" }
        command.finished.handler = EventHandler { log += "finished $it" }
        command.failed.handler = EventHandler { log += "failed ${it.message}" }
        return log
    }

    @Test
    fun doneRaisesFinishedThenEndsExecuting() {
        // The Deferred is already resolved when it is returned, so the whole run ends inside
        // execute and done sees 21 * 2 = 42 before the asserts.
        val command = PromiseCommand<Int, Int> { Deferred<Int>().resolve(it * 2) }
        val log = record(command)
        var value: Int? = null

        command.execute(21).done { value = it }

        assertEquals(42, value)
        assertEquals(listOf("state Executing", "finished 42", "state Finished"), log)
        assertFalse(command.isExecuting.get())
    }

    @Test
    fun staysExecutingUntilTheWorkFails() {
        val work = Deferred<Unit>()
        val command = PromiseCommand<Unit, Unit> { work }
        val log = record(command)

        // The Deferred is still pending here, so the command stays executing until the reject
        // below.
        command.execute(Unit)
        assertTrue(command.isExecuting.get())

        work.reject(IOException("offline"))
        assertEquals(listOf("state Executing", "failed offline", "state Finished"), log)
        assertFalse(command.isExecuting.get())
    }

    @Test
    fun throwingHandlerRejectsThePromise() {
        // The handler throws before returning anything, yet execute still returns a promise, and
        // that promise is rejected.
        val command = RelayCommand<Unit, Unit>(CommandHandler { throw IllegalArgumentException("bad input") })
        val log = record(command)

        val promise = command.execute(Unit)

        assertTrue(promise.isRejected)
        assertEquals(listOf("state Executing", "failed bad input", "state Finished"), log)
    }

    @Test
    fun commandsChainThroughTheirPromises() {
        val load = PromiseCommand<Unit, Int> { Deferred<Int>().resolve(5) }
        val save = PromiseCommand<Int, String> { Deferred<String>().resolve("saved $it") }
        // Subscribing to success before the chain runs means the value emitted while the chain
        // runs is caught.
        val saved = save.success.test()

        // thenPipe passes load's 5 into save, and promiseToSingle turns the result into a Single
        // so the test observer can check it.
        load.execute(Unit).thenPipe { save.execute(it) }.promiseToSingle().test().assertValue("saved 5")

        saved.assertValue("saved 5")
    }
}
