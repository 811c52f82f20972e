/*
 * Empty Dagger module class that declares no provider methods.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.dti4

import dagger.Module

@Module
class CPDti4LivestreamActivityModule
{

}
