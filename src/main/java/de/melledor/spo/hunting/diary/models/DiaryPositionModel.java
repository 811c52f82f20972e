/*
 * Holds shooter and target coordinates as nullable boxed doubles, so an absent position stays null
 * rather than becoming 0.0.
 */
package de.melledor.spo.hunting.diary.models;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

public class DiaryPositionModel
{
	// region Fields

	//region Shooter
	public Double shooterLatitude;
	public Double shooterLongitude;
	//endregion

	//region Target
	public Double targetLatitude;
	public Double targetLongitude;
	//endregion

	// endregion

	//region Constructor

	public DiaryPositionModel(@Nullable LatLng shooterPosition, @Nullable LatLng targetPosition)
	{
		// A null position leaves both of its fields null, while the other position is still copied
		// independently.
		if(shooterPosition != null)
		{
			this.shooterLatitude = shooterPosition.latitude;
			this.shooterLongitude = shooterPosition.longitude;
		}

		if(targetPosition != null)
		{
			this.targetLatitude = targetPosition.latitude;
			this.targetLongitude = targetPosition.longitude;
		}
	}

	//endregion
}
