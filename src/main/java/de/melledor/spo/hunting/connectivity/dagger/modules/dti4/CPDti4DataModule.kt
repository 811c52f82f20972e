/*
 * Empty Dagger module whose instance is handed to the data view-model factory in this package.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.dti4

import dagger.Module

@Module
class CPDti4DataModule
{
}
