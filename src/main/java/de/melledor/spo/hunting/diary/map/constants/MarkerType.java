/*
 * Enumerates two marker kinds, shooter and target, with no attached data.
 */
package de.melledor.spo.hunting.diary.map.constants;

public enum MarkerType
{
	SHOOTER,
	TARGET
}
