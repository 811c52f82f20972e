/*
 * Marks Dagger bindings that keep one instance for each subcomponent annotated with this scope.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface BallisticCalculationScope {
}
