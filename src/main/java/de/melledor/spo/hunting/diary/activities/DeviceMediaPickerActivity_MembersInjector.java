package de.melledor.spo.hunting.diary.activities;

import dagger.MembersInjector;

/**
 * Dagger members injector type for DeviceMediaPickerActivity; declares no members.
 */
public final class DeviceMediaPickerActivity_MembersInjector implements MembersInjector<DeviceMediaPickerActivity> {
}
