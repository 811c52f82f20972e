/*
 * Qualifier annotation that tells apart bindings of the same type.
 */
package de.melledor.spo.hunting.shared.dagger.modules

import javax.inject.Qualifier

@Qualifier
annotation class PreviewDirectory
