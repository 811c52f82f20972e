/*
 * Performs field injection for MovementAlertService. injectMembers takes a UdpClient from the
 * provider and stores it in the service's udpService field, so the instance must already exist
 * before injection, and each injection requests a client afresh.
 */
package de.melledor.spo.hunting.shared.api.udp.services;

import dagger.MembersInjector;

import de.melledor.spo.hunting.shared.api.udp.UdpClient;

import javax.inject.Provider;

public final class MovementAlertService_MembersInjector implements MembersInjector<MovementAlertService> {
  private final Provider<UdpClient> udpServiceProvider;

  public MovementAlertService_MembersInjector(Provider<UdpClient> udpServiceProvider) {
    this.udpServiceProvider = udpServiceProvider;
  }

  public static MembersInjector<MovementAlertService> create(Provider<UdpClient> udpServiceProvider) {
    return new MovementAlertService_MembersInjector(udpServiceProvider);
  }

  @Override
  public void injectMembers(MovementAlertService instance) {
    injectUdpService(instance, udpServiceProvider.get());
  }

  public static void injectUdpService(MovementAlertService instance, UdpClient udpService) {
    // Writes the package-visible field directly, without going through a setter.
    instance.udpService = udpService;
  }
}
