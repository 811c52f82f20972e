/*
 * An empty Dagger module that the Sentosa data view model factory holds as a field.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.sentosa

import dagger.Module

@Module
class CPSentosaDataModule
