/*
 * Maps an integer shutter mode id to its enum constant by a linear scan of all values, with
 * AUTOMATIC as the fallback.
 */
package de.melledor.spo.hunting.connectivity.models.shanghai

enum class ShanghaiShutterMode(val id: Int) {
    MANUAL(0),
    AUTOMATIC(1),
    BACKGROUND(2);

    companion object{
        fun getInstance(id: Int): ShanghaiShutterMode {
            for (shutterMode in values()){
                if (shutterMode.id == id){
                    return shutterMode
                }
            }
            // Any id that matches no constant, for example 7, yields AUTOMATIC rather than an
            // exception.
            return AUTOMATIC
        }
    }
}
