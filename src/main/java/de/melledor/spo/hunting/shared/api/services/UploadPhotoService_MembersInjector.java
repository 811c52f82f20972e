package de.melledor.spo.hunting.shared.api.services;

import dagger.MembersInjector;

public final class UploadPhotoService_MembersInjector implements MembersInjector<UploadPhotoService> {

  @Override
  public void injectMembers(UploadPhotoService instance) {

  }
}
