/*
 * Static helpers that point a Google Map camera at coordinates. fitCameraToLatLngs frames a list
 * of points, and moveCameraToHuntingGround picks a target from a hunting ground outline, two
 * optional points or a fallback, then zooms out one step. moveCameraLater either jumps to the
 * fallback or defers fitting until the message loop runs again. applyMapDefaults sets the map's UI
 * and type apart from the camera code.
 */
package de.melledor.spo.hunting.shared.helpers;

import android.os.Handler;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import de.melledor.spo.hunting.diary.models.DiaryHuntingGroundModel;
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundAreaPoint;

import java.util.List;

public class MapHelper {

  public static void fitCameraToLatLngs(List<LatLng> latLngs, GoogleMap googleMap) {
    CameraUpdate cameraUpdate;
    // One point would make bounds of zero size, so it is centred at zoom 12 instead; several
    // points are framed with 50 px padding. An empty list also takes the bounds branch, but
    // moveCameraLater never passes one.
    if (latLngs.size() != 1) {
      LatLngBounds.Builder builder = new LatLngBounds.Builder();
      for (LatLng point : latLngs) {
        builder.include(point);
      }

      LatLngBounds bounds = builder.build();
      cameraUpdate = com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(bounds, 50);
    } else {
      cameraUpdate = CameraUpdateFactory.newLatLngZoom(
          latLngs.get(0),
          12f);
    }
    googleMap.animateCamera(cameraUpdate, new GoogleMap.CancelableCallback() {
      @Override
      public void onFinish() {
      }

      @Override
      public void onCancel() {

      }
    });
  }

  public static void moveCameraToHuntingGround(GoogleMap googleMap, @Nullable LatLng fallBackZoom, LatLng targetA, LatLng targetB, @Nullable DiaryHuntingGroundModel huntingGroundModel) {

    CameraUpdate cameraUpdate = null;

    // Priority order: the hunting ground outline, then the box spanning both targets, then
    // whichever single target is set (targetA first), then fallBackZoom; if all are missing the
    // camera is left alone.
    if (huntingGroundModel != null && !huntingGroundModel.getPoints().isEmpty()) {
      LatLngBounds.Builder builder = new LatLngBounds.Builder();
      for (HuntingGroundAreaPoint point : huntingGroundModel.getPoints()) {
        builder.include(new LatLng(point.getLatitude(), point.getLongitude()));
      }

      LatLngBounds bounds = builder.build();
      // Padding is 0 here, unlike fitCameraToLatLngs; the zoomOut after the animation widens the
      // view instead.
      cameraUpdate = com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(bounds, 0);
    } else if (targetA != null && targetB != null) {
      LatLngBounds.Builder builder = new LatLngBounds.Builder();
      builder.include(targetA);
      builder.include(targetB);

      LatLngBounds bounds = builder.build();
      cameraUpdate = com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(bounds, 0);
    } else {
      LatLng targetLocation = null;
      if (targetA != null) {
        targetLocation = targetA;
      } else if (targetB != null) {
        targetLocation = targetB;
      }

      if (targetLocation != null) {
        cameraUpdate = CameraUpdateFactory.newLatLngZoom(targetLocation, 12f);
      }
    }

    // Example: no ground and both targets null, with fallBackZoom set, gives zoom 12 on the
    // fallback, which the follow-up zoomOut turns into zoom 11.
    if (cameraUpdate == null && fallBackZoom != null) {
      cameraUpdate = CameraUpdateFactory.newLatLngZoom(fallBackZoom, 12f);
    }

    if (cameraUpdate != null) {
      googleMap.animateCamera(cameraUpdate, new GoogleMap.CancelableCallback() {
        @Override
        public void onFinish() {
          // steps the camera out once the first update is done
          CameraUpdate followUpUpdate = CameraUpdateFactory.zoomOut();
          googleMap.animateCamera(followUpUpdate);
        }

        // If the first animation is cancelled, no zoomOut follows.
        @Override
        public void onCancel() {

        }
      });
    }
  }

  /**
   * Hides the my-location button and the map toolbar, then switches the map to hybrid.
   */
  public static void applyMapDefaults(GoogleMap googleMap) {
    UiSettings uiSettings = googleMap.getUiSettings();
    uiSettings.setMyLocationButtonEnabled(false);
    uiSettings.setMapToolbarEnabled(false);
    googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
  }

  public static void moveCameraLater(GoogleMap googleMap, List<LatLng> latLngs, LatLng fallBackZoom) {
    // With no points the camera jumps without animation to fallBackZoom at zoom 12, or stays put
    // if that is null.
    if (latLngs.isEmpty()) {
      if (fallBackZoom != null) {
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(fallBackZoom, 12f));
      }
    } else {
      // deferred to a later iteration of the message loop
      new Handler().post(() -> fitCameraToLatLngs(latLngs, googleMap));
    }
  }

}
