/*
 * Two named modes, ADD and EDIT, with no data or behaviour.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

enum class HuntingGroundInfoMode
{
    ADD, EDIT
}
