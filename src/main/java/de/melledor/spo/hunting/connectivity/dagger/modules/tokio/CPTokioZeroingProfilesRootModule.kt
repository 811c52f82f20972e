/*
 * A Dagger module with no members; the zeroing-profiles root factories hold an instance of it.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.tokio

import dagger.Module

@Module
class CPTokioZeroingProfilesRootModule
