package de.melledor.spo.hunting.shared.interfaces

import io.reactivex.internal.operators.observable.ObservableHide

/**
 * Three separate event streams; their element types are left open.
 */
interface IMapEventProvider {
    fun observeEvents(): ObservableHide<*>
    fun observeSecondaryEvents(): ObservableHide<*>
    fun observeTertiaryEvents(): ObservableHide<*>
}
