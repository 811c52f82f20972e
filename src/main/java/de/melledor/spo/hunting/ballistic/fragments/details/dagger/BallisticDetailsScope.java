/*
 * Runtime-retained scope annotation; within a component annotated with it, a binding marked with
 * it resolves to one instance.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface BallisticDetailsScope {

}
