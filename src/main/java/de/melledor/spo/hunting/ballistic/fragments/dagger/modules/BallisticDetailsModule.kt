/*
 * Empty Dagger module class that declares no provider methods.
 */
package de.melledor.spo.hunting.ballistic.fragments.dagger.modules

import dagger.Module

@Module
class BallisticDetailsModule
