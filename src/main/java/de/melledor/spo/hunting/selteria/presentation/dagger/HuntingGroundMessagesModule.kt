/*
 * Dagger module class declared with an empty body and no bindings.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger

@dagger.Module
class HuntingGroundMessagesModule
