/*
 * Declares CPOverviewShanghaiRootModule as a Dagger module with no bindings.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.shanghai

import dagger.Module

@Module
class CPOverviewShanghaiRootModule
