/*
 * Defines LoginScope, a Dagger scope annotation retained at runtime and applied to LoginComponent.
 */
package de.melledor.spo.hunting.login.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface LoginScope {
}
