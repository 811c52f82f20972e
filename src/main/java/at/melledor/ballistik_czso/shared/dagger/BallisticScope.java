package at.melledor.ballistik_czso.shared.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Scope of the ballistic root component: scoped bindings live as long as its instance.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface BallisticScope {
}
