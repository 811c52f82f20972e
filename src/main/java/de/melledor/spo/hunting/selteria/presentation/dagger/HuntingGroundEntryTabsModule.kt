/*
 * Dagger module class whose body declares no bindings.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger

@dagger.Module
class HuntingGroundEntryTabsModule
