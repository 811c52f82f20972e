/*
 * Declares an empty Dagger module class with no provider methods in its body.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules

import dagger.Module

@Module
class CPDatasourceManagersModule
