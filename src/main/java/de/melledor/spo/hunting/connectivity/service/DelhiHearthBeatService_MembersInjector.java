/*
 * Dagger members injector that sets the repository field of an existing DelhiHearthBeatService
 * from a CPDelhiRepository provider. injectRepository does the plain field write and can also be
 * called on its own.
 */
package de.melledor.spo.hunting.connectivity.service;

import dagger.MembersInjector;

import de.melledor.spo.hunting.connectivity.repository.CPDelhiRepository;

import javax.inject.Provider;

public final class DelhiHearthBeatService_MembersInjector implements MembersInjector<DelhiHearthBeatService> {
  private final Provider<CPDelhiRepository> repositoryProvider;

  public DelhiHearthBeatService_MembersInjector(Provider<CPDelhiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<DelhiHearthBeatService> create(
      Provider<CPDelhiRepository> repositoryProvider) {
    return new DelhiHearthBeatService_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(DelhiHearthBeatService instance) {
    // The provider is read here rather than in the constructor, so the repository is resolved only
    // when injection runs.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(DelhiHearthBeatService instance,
      CPDelhiRepository repository) {
    instance.repository = repository;
  }
}
