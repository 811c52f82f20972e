/*
 * Empty Dagger module passed to the data source manager factory.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.tokio

import dagger.Module

@Module
class CPTokioDataSourceManagersModule
