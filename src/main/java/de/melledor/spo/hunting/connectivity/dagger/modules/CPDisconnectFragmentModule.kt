package de.melledor.spo.hunting.connectivity.dagger.modules

import dagger.Module

/**
 * Declares no bindings, so listing it in a component adds nothing to the graph.
 */
@Module
class CPDisconnectFragmentModule
