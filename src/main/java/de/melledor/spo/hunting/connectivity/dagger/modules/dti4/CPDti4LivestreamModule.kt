/*
 * Empty Dagger module whose instance is held by the three livestream factories in this package.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.dti4

import dagger.Module

@Module
class CPDti4LivestreamModule
{
}
