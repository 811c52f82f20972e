/*
 * Empty Dagger module whose instance is passed to the livestream demo navigator factory.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.dti4

import dagger.Module

@Module
class CPDti4LivestreamDemoModule
{
}
