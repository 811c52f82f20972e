/*
 * Abstract, empty Dagger module with no bindings. Because it is an abstract class, it cannot be
 * instantiated directly.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.dti4

import dagger.Module

@Module
abstract class CPDti4LivestreamInjectors
{
}
