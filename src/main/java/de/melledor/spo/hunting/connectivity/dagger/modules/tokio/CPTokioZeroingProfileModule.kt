/*
 * An empty Dagger module marked to pass the experimental unsigned-types opt-in to its users.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.tokio

import dagger.Module
import kotlin.ExperimentalUnsignedTypes

@ExperimentalUnsignedTypes
@Module
class CPTokioZeroingProfileModule
