/*
 * Holds the shared input state for creating a product as observable fields, so several injected
 * view models, such as MPCategoryViewModel, can bind to one instance. Only `currentItem` and
 * `categoryId` are typed, as Long starting at 0L. The rest hold Any and start null, except
 * `cartridge`, which is an initially empty observable list.
 */
package de.melledor.spo.hunting.products.viewModels.detail.create

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField

import javax.inject.Inject

class MPCreateRootViewModel @Inject constructor() {

    /**
     * This starts at 0L rather than null, so readers get a number before anything is set.
     */
    val currentItem: ObservableField<Long> = ObservableField(0L)

    val categoryId: ObservableField<Long> = ObservableField(0L)
    val ammunition: ObservableField<Any> = ObservableField()
    val weaponInfo: ObservableField<Any> = ObservableField()
    val scopeInfo: ObservableField<Any> = ObservableField()
    val image: ObservableField<Any> = ObservableField()
    val position: ObservableField<Any> = ObservableField()

    /**
     * These fields and the ones below are untyped and null until set, so consumers must null-check
     * and cast what they read.
     */
    val picupZero: ObservableField<Any> = ObservableField()
    val rifling: ObservableField<Any> = ObservableField()
    val cartridge: ObservableArrayList<Any> = ObservableArrayList()
    val bullet: ObservableField<Any> = ObservableField()
    val dragClass: ObservableField<Any> = ObservableField()
    val dragModel: ObservableField<Any> = ObservableField()
    val dragCoeff: ObservableField<Any> = ObservableField()
    val tempAirPressure: ObservableField<Any> = ObservableField()
    val firearmData: ObservableField<Any> = ObservableField()
    val barrelLength: ObservableField<Any> = ObservableField()
    val dawnAndDusk: ObservableField<Any> = ObservableField()
    val partitionabilityAccuracy: ObservableField<Any> = ObservableField()
    val powderTemperature: ObservableField<Any> = ObservableField()
}
