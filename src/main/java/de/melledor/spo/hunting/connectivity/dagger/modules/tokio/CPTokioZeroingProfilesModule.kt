/*
 * A Dagger module with no members, so this class declares no provider methods.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.tokio

import dagger.Module

@Module
class CPTokioZeroingProfilesModule
