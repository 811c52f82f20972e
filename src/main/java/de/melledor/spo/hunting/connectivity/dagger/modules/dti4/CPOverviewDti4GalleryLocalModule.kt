/*
 * Declares a Dagger module with no provider methods, contributing no bindings.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.dti4

import dagger.Module

@Module
class CPOverviewDti4GalleryLocalModule
