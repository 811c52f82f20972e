/*
 * Empty Dagger module whose instance is passed to the data source manager factory.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.dti4

import dagger.Module

@Module
class CPDti4DataSourceManagersModule
{
}
