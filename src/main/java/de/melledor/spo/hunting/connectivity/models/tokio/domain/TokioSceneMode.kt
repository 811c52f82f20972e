/*
 * Enum of scene modes keyed by an integer id, with a lookup that turns an id back into its mode.
 */
package de.melledor.spo.hunting.connectivity.models.tokio.domain

enum class TokioSceneMode(val id: Int) {
	UNIVERSAL(0),
  FOG(1),
  DETECTION(2)
  ;

  companion object {
    fun getInstance(value: Int): TokioSceneMode {
      for (mode in entries) {
        if (mode.id == value) {
          return mode
        }
      }
      // Any id with no matching constant, such as 5 or -1, falls back to UNIVERSAL.
      return UNIVERSAL
    }
  }
}
