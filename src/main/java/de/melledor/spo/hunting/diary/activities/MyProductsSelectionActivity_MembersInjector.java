package de.melledor.spo.hunting.diary.activities;

import dagger.MembersInjector;

/**
 * Dagger members injector type for MyProductsSelectionActivity; declares no members.
 */
public final class MyProductsSelectionActivity_MembersInjector implements MembersInjector<MyProductsSelectionActivity> {
}
