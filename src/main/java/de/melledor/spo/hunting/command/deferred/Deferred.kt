package de.melledor.spo.hunting.command.deferred

import org.jdeferred.impl.DeferredObject

/**
 * A jdeferred deferred whose failures are Throwables and whose progress is an Int.
 */
open class Deferred<D> : DeferredObject<D, Throwable, Int>()

/**
 * A deferred with free failure and progress types, for callers that name all three.
 */
fun <D, F, P> Deferred(): DeferredObject<D, F, P> = DeferredObject()
