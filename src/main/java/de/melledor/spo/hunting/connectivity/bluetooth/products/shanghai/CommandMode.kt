/*
 * Mode byte, third in each frame header; READ is the builder's default.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai

enum class CommandMode(val value: Int) {
  READ(0),
  WRITE(1),
  DO(2),
  EXT(3),
  UPLOAD(4),
  DOWNLOAD(5)
}
