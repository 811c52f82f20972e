/*
 * Four start modes: default, viewing a shared entry, create and edit.
 */
package de.melledor.spo.hunting.ballistic.models.constants

enum class BallisticDetailsStartMode {
    Default, JustViewShared, Create, Edit
}
