/*
 * Empty Dagger module class; the Tokio root view model and root navigator factories each store an
 * instance of it.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.tokio

@dagger.Module
class CPOverviewTokioRootModule
