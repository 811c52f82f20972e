/*
 * Empty Dagger module class that declares no bindings itself.
 */
package de.melledor.spo.hunting.ballistic.fragments.dagger.modules

import dagger.Module

@Module
class BallisticDetailsTabletModule
