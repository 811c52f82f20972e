/*
 * Declares a JSR-330 scope annotation, kept at runtime, for scoping Dagger bindings.
 */
package de.melledor.spo.hunting.shared.dagger.scopes

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class NestedFragmentScope
