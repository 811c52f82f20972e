/*
 * Fetches the device's last known location from Google Play services and hands it to an RxJava
 * Maybe, blocking the subscribing thread while it waits. f sends a last-location request tied to a
 * TaskCompletionSource. It attaches a listener built from an AtomicReference and a one-count
 * latch, then waits on that latch for at most 30 seconds. A non-null location is emitted with
 * onSuccess. A failed request, a timeout or a null result all end in onComplete, so this path
 * never calls onError.
 */
package com.patloew.rxlocation;

import android.location.Location;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.location.zzai;
import com.google.android.gms.internal.location.zzbp;
import com.google.android.gms.internal.location.zzda;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

import io.reactivex.MaybeEmitter;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

class LocationLastMaybeOnSubscribe extends RxLocationMaybeOnSubscribe<Location> {

	@Override
	public final void f(GoogleApiClient googleApiClient, MaybeEmitter<Location> emitter) {
		// Fails fast on a null client, before any request is made.
		Preconditions.a("GoogleApiClient parameter is required.", googleApiClient != null);
		zzda locationClient = (zzda) googleApiClient.g(zzbp.j);
		AtomicReference lastLocationReference = new AtomicReference<>();
		CountDownLatch latch = new CountDownLatch(1);
		TaskCompletionSource source = new TaskCompletionSource<>();
		Location lastLocation = null;
		boolean requested;
		try {
			LastLocationRequest.Builder builder = new LastLocationRequest.Builder();
			locationClient.Q(new LastLocationRequest(builder.a, 0, false, null, null), source);
			requested = true;
		} catch (Exception e) {
			// Any exception while sending the request is swallowed here and leads to an empty
			// completion below.
			requested = false;
		}
		if(requested) {
			source.a.b(new zzai(lastLocationReference, latch));
			// wait up to 30 seconds for the result, keeping on after interrupts and restoring the flag afterwards
			boolean interrupted = false;
			boolean completed;
			try {
				long remainingNanos = TimeUnit.SECONDS.toNanos(30L);
				long deadline = System.nanoTime() + remainingNanos;
				while(true) {
					try {
						completed = latch.await(remainingNanos, TimeUnit.NANOSECONDS);
						break;
					} catch (InterruptedException e) {
						interrupted = true;
						// Recomputed from the fixed deadline, so interrupts cannot stretch the
						// total wait past 30 seconds; a negative value makes await return false at
						// once.
						remainingNanos = deadline - System.nanoTime();
					}
				}
			} finally {
				if(interrupted) {
					Thread.currentThread().interrupt();
				}
			}
			// On timeout the reference is not read, and lastLocation stays null.
			if(completed) {
				lastLocation = (Location) lastLocationReference.get();
			}
		}
		if(lastLocation != null) {
			emitter.onSuccess(lastLocation);
		} else {
			emitter.onComplete();
		}
	}

	public LocationLastMaybeOnSubscribe(@NonNull RxLocation rxLocation) {
		super(rxLocation);
	}
}
