import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.zip.*;

/**
 * Build-time helper, run by Maven (exec-maven-plugin) with the JDK's single-file source launcher:
 *   java src/build/RelocateJar.java in=<jar> out=<jar> from=<package/> to=<package/>
 *
 * Copies a jar, moving the class references under one package prefix to another, the way the Kotlin
 * build makes its "-embeddable" artifacts, here in the other direction: Maven Central's
 * kotlin-parcelize-compiler is built for the shaded compiler (org/jetbrains/kotlin/com/intellij/...),
 * while kotlin-maven-plugin runs the plain kotlin-compiler (com/intellij/...). Every CONSTANT_Utf8
 * entry of each class file's constant pool is rewritten (both the slash and the dot form of the prefix,
 * with its length), as are entry names and the class names in META-INF/services.
 */
public class RelocateJar {
  static byte[] fromSlash, toSlash, fromDot, toDot;

  public static void main(String[] args) throws IOException {
    java.util.Map<String, String> a = new java.util.HashMap<>();
    for (String s : args) a.put(s.substring(0, s.indexOf('=')), s.substring(s.indexOf('=') + 1));
    String from = a.get("from"), to = a.get("to");
    fromSlash = from.getBytes(StandardCharsets.UTF_8);
    toSlash = to.getBytes(StandardCharsets.UTF_8);
    fromDot = from.replace('/', '.').getBytes(StandardCharsets.UTF_8);
    toDot = to.replace('/', '.').getBytes(StandardCharsets.UTF_8);
    Path out = Paths.get(a.get("out"));
    Files.createDirectories(out.toAbsolutePath().getParent());
    int changed = 0;
    try (ZipInputStream in = new ZipInputStream(Files.newInputStream(Paths.get(a.get("in"))));
         ZipOutputStream zo = new ZipOutputStream(Files.newOutputStream(out))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        byte[] data = in.readAllBytes();
        byte[] name = replace(e.getName().getBytes(StandardCharsets.UTF_8), fromSlash, toSlash);
        byte[] moved = data;
        if (e.getName().endsWith(".class")) moved = relocateClass(data);
        else if (e.getName().startsWith("META-INF/services/")) moved = replace(data, fromDot, toDot);
        if (moved != data) changed++;
        zo.putNextEntry(new ZipEntry(new String(name, StandardCharsets.UTF_8)));
        zo.write(moved);
        zo.closeEntry();
      }
    }
    System.out.printf("[relocate-jar] %s: %d entries rewritten (%s -> %s)%n", out.getFileName(), changed, from, to);
  }

  /** Returns data itself when nothing changed. */
  static byte[] relocateClass(byte[] data) throws IOException {
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
    ByteArrayOutputStream buf = new ByteArrayOutputStream(data.length + 256);
    DataOutputStream out = new DataOutputStream(buf);
    out.writeInt(in.readInt()); // magic
    out.writeInt(in.readInt()); // minor, major
    int count = in.readUnsignedShort();
    out.writeShort(count);
    boolean changed = false;
    for (int i = 1; i < count; i++) {
      int tag = in.readUnsignedByte();
      out.writeByte(tag);
      switch (tag) {
        case 1 -> { // CONSTANT_Utf8: modified UTF-8; the prefixes are ASCII, so bytes can be matched as they are
          byte[] s = new byte[in.readUnsignedShort()];
          in.readFully(s);
          byte[] r = replace(replace(s, fromSlash, toSlash), fromDot, toDot);
          changed |= r != s;
          out.writeShort(r.length);
          out.write(r);
        }
        case 7, 8, 16, 19, 20 -> out.writeShort(in.readUnsignedShort());
        case 15 -> { out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); }
        case 3, 4, 9, 10, 11, 12, 17, 18 -> out.writeInt(in.readInt());
        case 5, 6 -> { out.writeLong(in.readLong()); i++; } // takes two slots
        default -> throw new IOException("unknown constant pool tag " + tag + " at entry " + i);
      }
    }
    if (!changed) return data;
    in.transferTo(out); // the rest of the class refers to the pool by index only
    return buf.toByteArray();
  }

  /** Replaces every occurrence of from by to; returns s itself when there is none. */
  static byte[] replace(byte[] s, byte[] from, byte[] to) {
    ByteArrayOutputStream r = null;
    int last = 0;
    for (int i = 0; i + from.length <= s.length; i++) {
      if (!java.util.Arrays.equals(s, i, i + from.length, from, 0, from.length)) continue;
      if (r == null) r = new ByteArrayOutputStream(s.length);
      r.write(s, last, i - last);
      r.write(to, 0, to.length);
      last = i + from.length;
      i = last - 1;
    }
    if (r == null) return s;
    r.write(s, last, s.length - last);
    return r.toByteArray();
  }
}
