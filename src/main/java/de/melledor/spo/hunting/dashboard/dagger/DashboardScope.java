/*
 * Scope annotation, retained at runtime. Bindings marked with it share one instance per
 * DashboardComponent instance.
 */
package de.melledor.spo.hunting.dashboard.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface DashboardScope {
}
