/*
 * Declares an empty Dagger module class with no body or provider methods.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.tokio

@dagger.Module
class CPOverviewTokioGalleryProductModule
