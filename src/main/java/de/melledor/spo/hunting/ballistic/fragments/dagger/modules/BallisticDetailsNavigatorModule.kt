/*
 * Empty Dagger module class with no provider methods of its own.
 */
package de.melledor.spo.hunting.ballistic.fragments.dagger.modules

import dagger.Module

@Module
class BallisticDetailsNavigatorModule
