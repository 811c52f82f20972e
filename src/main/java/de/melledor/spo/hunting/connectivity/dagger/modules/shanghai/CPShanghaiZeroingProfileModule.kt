/*
 * Empty Dagger module that opts in to experimental unsigned types.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.shanghai

import dagger.Module
import kotlin.ExperimentalUnsignedTypes

@Module
@ExperimentalUnsignedTypes
class CPShanghaiZeroingProfileModule
