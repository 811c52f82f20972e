/*
 * Contract for states that carry an integer icon id.
 */
package de.melledor.spo.hunting.shared.interfaces

interface IStateWithIcon {
    val iconId: Int
}
