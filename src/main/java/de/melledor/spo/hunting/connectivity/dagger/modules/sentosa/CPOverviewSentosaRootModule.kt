/*
 * An empty Dagger module that the root navigator and root view model factories hold as a field.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.sentosa

import dagger.Module

@Module
class CPOverviewSentosaRootModule
