/*
 * Declares a Dagger module whose companion object is also an empty module with no bindings.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.productscards

import dagger.Module

@Module
class CPCheckboxDialogModule {
    @Module
    companion object
}
