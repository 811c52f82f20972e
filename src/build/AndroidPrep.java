import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Build-time helper, run by Maven (exec-maven-plugin) with the JDK's single-file source launcher:
 *   java src/build/AndroidPrep.java key=value ...
 *
 * 1. Explodes every AAR that maven-dependency-plugin:copy-dependencies put into aars.main / aars.test
 *    into work/<main|test>/<aar-name>/ (skipped when already up to date).
 * 2. Puts the AAR classes (classes.jar + libs/*.jar) onto the class path by extracting them into
 *    classes (main AARs) or test.classes (test-only AARs) - i.e. target/classes, target/test-classes.
 * 3. Rewrites aapt2-only syntax in the exploded AAR resources so the old aapt(1) accepts it.
 * 4. Runs aapt once: app res first (highest priority), then every AAR res folder; writes R.java for
 *    the app package (final constant ids) and for every AAR package (--extra-packages), and the
 *    resource APK (.ap_) that Robolectric loads; with swap.types=01:04 then swaps two type ids in those
 *    outputs (aapt(1) numbers attr 0x01, the app's ids need another type there; see swapTypes).
 * 5. Writes com/android/tools/test_config.properties into test.classes for Robolectric.
 * 6. Mirrors src.in into src.out (hard links) less the files that left.out names, so that the
 *    compilers see only the part of the first commit that builds (skipped when src.out is src.in).
 */
public class AndroidPrep {
  static final Map<String, String> A = new LinkedHashMap<>();

  public static void main(String[] args) throws Exception {
    for (String a : args) {
      int i = a.indexOf('=');
      if (i < 0) throw new IllegalArgumentException("expected key=value, got " + a);
      A.put(a.substring(0, i), a.substring(i + 1));
    }
    long t0 = System.nanoTime();
    Path work = path("work");
    List<Path> mainAars = explodeAll(path("aars.main"), work.resolve("main"), path("classes"));
    List<Path> testAars = explodeAll(path("aars.test"), work.resolve("test"), path("test.classes"));
    dropStaleClasses(mainAars, path("classes"));
    dropStaleClasses(testAars, path("test.classes"));
    runAapt(mainAars, work);
    writeTestConfig();
    if (A.containsKey("src.out")) mirrorSources();
    System.out.printf("[android-prep] %d main AARs, done in %d ms%n", mainAars.size(), (System.nanoTime() - t0) / 1_000_000);
  }

  static Path path(String key) {
    String v = A.get(key);
    if (v == null) throw new IllegalArgumentException("missing argument " + key + "=...");
    return Paths.get(v).toAbsolutePath().normalize();
  }

  // ---------------------------------------------------------------- AARs

  static List<Path> explodeAll(Path aarDir, Path outRoot, Path classesDir) throws IOException {
    List<Path> exploded = new ArrayList<>();
    List<Path> aars = new ArrayList<>();
    if (Files.isDirectory(aarDir)) {
      try (Stream<Path> s = Files.list(aarDir)) {
        s.filter(p -> p.toString().endsWith(".aar")).sorted().forEach(aars::add);
      }
    }
    // An AAR left the set (version change, removed dependency): its classes are mixed into classesDir,
    // so start that directory from scratch (the compilers run after this step anyway).
    Path list = outRoot.resolve("aars.list");
    String current = aars.stream().map(p -> p.getFileName().toString()).collect(Collectors.joining("\n"));
    if (Files.exists(list)) {
      Set<String> now = new HashSet<>(Arrays.asList(current.split("\n")));
      boolean removed = Files.readAllLines(list).stream().anyMatch(l -> !l.isEmpty() && !now.contains(l));
      if (removed) {
        System.out.println("[android-prep] AAR set changed: clearing " + classesDir + " and " + outRoot);
        deleteTree(classesDir);
        deleteTree(outRoot);
      }
    }
    Files.createDirectories(outRoot);
    Files.createDirectories(classesDir);
    for (Path aar : aars) {
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      String key = aar.getFileName() + ":" + Files.size(aar);   // released AARs never change under the same name
      Path dir = outRoot.resolve(name);
      Path stamp = outRoot.resolve(name + ".stamp");
      Path marker = classesDir.resolve("META-INF/aar-stamps/" + name);
      if (!Files.exists(stamp) || !Files.readString(stamp).equals(key)
          || !Files.exists(marker) || !Files.readString(marker).equals(key)) {
        deleteTree(dir);
        unzip(aar, dir, e -> !e.startsWith("jni/"));   // Android-only native libraries; a JVM loads none
        if (!"false".equals(A.get("aapt1.fixes"))) fixResourcesForAapt1(dir.resolve("res"));
        for (Path jar : jarsOf(dir)) unzip(jar, classesDir, e -> !e.equals("META-INF/MANIFEST.MF"));
        Files.createDirectories(marker.getParent());
        Files.writeString(stamp, key);
        Files.writeString(marker, key);
      }
      exploded.add(dir);
    }
    Files.writeString(list, current);
    return exploded;
  }

  /**
   * The compilers write into the folder that also holds the AARs' classes, and a file that has gone back
   * into left-out.txt would leave its old classes there for the next compile to find. So everything in
   * classesDir that no AAR put there is removed before each compile.
   */
  static void dropStaleClasses(List<Path> aars, Path classesDir) throws IOException {
    Set<String> keep = new HashSet<>();
    for (Path dir : aars)
      for (Path jar : jarsOf(dir))
        try (ZipFile zf = new ZipFile(jar.toFile())) {
          for (Enumeration<? extends ZipEntry> en = zf.entries(); en.hasMoreElements(); ) keep.add(en.nextElement().getName());
        }
    List<Path> stale;
    try (Stream<Path> s = Files.walk(classesDir)) {
      stale = s.filter(Files::isRegularFile).filter(f -> {
        String rel = classesDir.relativize(f).toString().replace(File.separatorChar, '/');
        return !keep.contains(rel) && !rel.startsWith("META-INF/aar-stamps/");
      }).collect(Collectors.toList());
    }
    for (Path f : stale) Files.delete(f);
  }

  static List<Path> jarsOf(Path dir) throws IOException {
    List<Path> jars = new ArrayList<>();
    if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
    Path libs = dir.resolve("libs");
    if (Files.isDirectory(libs)) {
      try (Stream<Path> s = Files.list(libs)) {
        s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
      }
    }
    return jars;
  }

  interface EntryFilter { boolean accept(String name); }

  static void unzip(Path zip, Path dest, EntryFilter filter) throws IOException {
    try (ZipFile zf = new ZipFile(zip.toFile())) {
      for (Enumeration<? extends ZipEntry> en = zf.entries(); en.hasMoreElements(); ) {
        ZipEntry e = en.nextElement();
        if (filter != null && !filter.accept(e.getName())) continue;
        Path out = dest.resolve(e.getName()).normalize();
        if (!out.startsWith(dest)) throw new IOException("bad zip entry " + e.getName() + " in " + zip);
        if (e.isDirectory()) { Files.createDirectories(out); continue; }
        Files.createDirectories(out.getParent());
        try (InputStream in = zf.getInputStream(e)) {
          Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
  }

  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
  static final Pattern ATTR_TAG = Pattern.compile("<attr\\s[^>]*>");
  static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");
  static final Pattern DIMEN_FRACTION = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
  static final Pattern ID_REF = Pattern.compile("\"@id/");
  static final Pattern FONT_ALIAS = Pattern.compile("<font\\s+name=\"([^\"]+)\"\\s*>([^<]*)</font>");

  static final Pattern MACRO_DEF = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

  /**
   * Rewrites what aapt2 accepts but aapt(1) rejects, in the exploded copy of an AAR's res/:
   * values: {@code <id name="x"/>} -> {@code <item type="id" name="x"/>};
   *         {@code <attr name="android:x" format="..."/>} in a styleable -> format dropped (aapt1 sees a redefinition);
   *         {@code <dimen name="x">30%</dimen>} -> {@code <item name="x" type="dimen" format="fraction">30%</item>};
   *         {@code <macro name="m">v</macro>} removed, every {@code @macro/m} in the AAR replaced by v;
   *         {@code <font name="x">@font/y</font>} -> {@code <item name="x" type="font">@font/y</item>};
   * other XML (layouts...): forward references {@code "@id/x"} -> {@code "@+id/x"}.
   */
  static void fixResourcesForAapt1(Path res) throws IOException {
    if (!Files.isDirectory(res)) return;
    List<Path> files;
    try (Stream<Path> s = Files.walk(res)) {
      files = s.filter(p -> p.toString().endsWith(".xml") && Files.isRegularFile(p)).collect(Collectors.toList());
    }
    Map<String, String> macros = new HashMap<>();
    for (Path f : files) {
      if (!isValues(f)) continue;
      Matcher m = MACRO_DEF.matcher(Files.readString(f, StandardCharsets.UTF_8));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    for (int i = 0; i < 5; i++) macros.replaceAll((k, v) -> expandMacros(v, macros));
    for (Path f : files) {
      String xml = Files.readString(f, StandardCharsets.UTF_8);
      String fixed = xml;
      if (isValues(f)) {
        fixed = MACRO_DEF.matcher(fixed).replaceAll("");
        fixed = ID_TAG.matcher(fixed).replaceAll("<item type=\"id\" name=\"$1\"/>");
        fixed = ATTR_TAG.matcher(fixed).replaceAll(m -> Matcher.quoteReplacement(
            m.group().contains("name=\"android:") ? FORMAT.matcher(m.group()).replaceAll("") : m.group()));
        fixed = DIMEN_FRACTION.matcher(fixed).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        fixed = FONT_ALIAS.matcher(fixed).replaceAll("<item name=\"$1\" type=\"font\">$2</item>");
      } else {
        fixed = ID_REF.matcher(fixed).replaceAll("\"@+id/");
      }
      if (!macros.isEmpty()) fixed = expandMacros(fixed, macros);
      if (!fixed.equals(xml)) Files.writeString(f, fixed, StandardCharsets.UTF_8);
    }
  }

  static boolean isValues(Path f) {
    return f.getParent().getFileName().toString().startsWith("values");
  }

  static String expandMacros(String s, Map<String, String> macros) {
    return MACRO_REF.matcher(s).replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
  }

  static String manifestPackage(Path manifest) {
    try {
      var dbf = DocumentBuilderFactory.newInstance();
      return dbf.newDocumentBuilder().parse(manifest.toFile()).getDocumentElement().getAttribute("package");
    } catch (Exception e) {
      throw new RuntimeException("cannot read " + manifest, e);
    }
  }

  // ---------------------------------------------------------------- aapt

  static void runAapt(List<Path> aars, Path work) throws Exception {
    Path manifest = path("manifest");
    Path appRes = path("res");
    if (!Files.isRegularFile(path("android.jar")))
      throw new IllegalStateException("aapt -I file not found: " + path("android.jar")
          + " (Debian: apt-get install aapt android-framework-res)");
    Path rDir = path("r.out");
    Path apk = path("apk.out");

    List<String> cmd = new ArrayList<>(List.of(A.getOrDefault("aapt", "aapt"), "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", path("android.jar").toString(), "-J", rDir.toString(), "-F", apk.toString()));
    if (A.containsKey("min.sdk")) cmd.addAll(List.of("--min-sdk-version", A.get("min.sdk")));
    cmd.addAll(List.of("-S", appRes.toString()));
    Set<String> extra = new TreeSet<>();
    List<Path> inputs = new ArrayList<>(List.of(manifest, appRes));
    if (A.containsKey("assets") && Files.isDirectory(path("assets"))) {   // packed into the .ap_, where Robolectric's AssetManager reads them
      cmd.addAll(List.of("-A", path("assets").toString()));
      inputs.add(path("assets"));
    }
    for (Path aar : aars) {
      Path res = aar.resolve("res");
      if (Files.isDirectory(res)) { cmd.addAll(List.of("-S", res.toString())); inputs.add(res); }
      Path m = aar.resolve("AndroidManifest.xml");
      if (Files.exists(m)) {
        String p = manifestPackage(m);
        if (!p.isEmpty()) extra.add(p);
      }
    }
    String app = A.get("package");
    if (app != null) extra.remove(app);
    if (!extra.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", extra)));

    // Up-to-date check: same command line and no input newer than the .ap_
    Path sig = work.resolve("aapt.cmd");
    String cmdLine = String.join("\n", cmd) + "\nswap.types=" + A.getOrDefault("swap.types", "");
    if (Files.exists(apk) && Files.exists(sig) && Files.readString(sig).equals(cmdLine)
        && newest(inputs) < Files.getLastModifiedTime(apk).toMillis()) {
      System.out.println("[android-prep] resources up to date");
      return;
    }
    Files.deleteIfExists(sig);   // a run cut short (aapt or the type swap) is redone next time
    deleteTree(rDir);
    Files.createDirectories(rDir);
    Files.createDirectories(apk.getParent());
    Files.writeString(work.resolve("aapt.args.txt"), String.join(" ", cmd) + "\n");
    Process p;
    try {
      p = new ProcessBuilder(cmd).inheritIO().start();
    } catch (IOException e) {
      throw new IllegalStateException("cannot run " + cmd.get(0) + " (Debian: apt-get install aapt)", e);
    }
    int rc = p.waitFor();
    if (rc != 0) {
      Files.deleteIfExists(apk);
      throw new IllegalStateException("aapt failed with exit code " + rc + " (command in " + work.resolve("aapt.args.txt") + ")");
    }
    if (A.containsKey("swap.types")) swapTypes(apk, rDir);
    Files.writeString(sig, cmdLine);
  }

  static int swapA, swapB;

  /**
   * swap.types=01:04 swaps two type ids of the app package (0x7f) in everything aapt wrote, so that anim ends
   * up at 0x01 and attr at 0x04 as in the app's original build, whose numeric ids the code holds.
   * Why: Debian's aapt(1) insists that attr is type 0x01 (a public.xml that pins another type there aborts with
   * "First type is not attr!") and has no option to number types otherwise. So public.xml pins anim at
   * 0x7f04NNNN (and any attr at 0x7f01NNNN), aapt builds that, and this step swaps the two type ids:
   *  - resources.arsc: the two names in the package's type string pool, the typeSpec/type chunk ids, style
   *    parents, bag keys (ResTable_map names) and every reference/attribute Res_value;
   *  - every compiled XML in the .ap_ (manifest, res/): the resource map (attribute ids) and typed values;
   *  - the R.java files (the app's and the --extra-packages ones, styleable arrays included).
   * App attrs all move together (0x7f01 -> 0x7f04, nothing else between), so styleable arrays, style bags and
   * XML attributes, which must be sorted by id, stay sorted. Entries keep aapt's order and storage (stored or
   * deflated). No-op unless public.xml pins something at the second type (SPEC_PUBLIC in its typeSpec).
   */
  static void swapTypes(Path apk, Path rDir) throws IOException {
    String[] ab = A.get("swap.types").split(":");
    swapA = Integer.parseInt(ab[0], 16);
    swapB = Integer.parseInt(ab[1], 16);
    List<ZipEntry> entries = new ArrayList<>();
    List<byte[]> data = new ArrayList<>();
    try (ZipFile zf = new ZipFile(apk.toFile())) {
      for (ZipEntry e : Collections.list(zf.entries())) {
        entries.add(e);
        try (InputStream in = zf.getInputStream(e)) { data.add(in.readAllBytes()); }
      }
    }
    int arsc = entries.stream().map(ZipEntry::getName).collect(Collectors.toList()).indexOf("resources.arsc");
    if (!swapArsc(ByteBuffer.wrap(data.get(arsc)).order(ByteOrder.LITTLE_ENDIAN))) {
      System.out.printf("[android-prep] swap.types: nothing pinned at type %02x, types left as aapt numbered them%n", swapB);
      return;
    }
    for (byte[] d : data)   // compiled XML: RES_XML_TYPE chunk (0x0003, header size 8)
      if (d.length > 8 && d[0] == 3 && d[1] == 0 && d[2] == 8 && d[3] == 0)
        swapXml(ByteBuffer.wrap(d).order(ByteOrder.LITTLE_ENDIAN));
    Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
    try (ZipOutputStream z = new ZipOutputStream(Files.newOutputStream(tmp))) {
      for (int i = 0; i < entries.size(); i++) {
        ZipEntry e = entries.get(i), o = new ZipEntry(e.getName());
        byte[] d = data.get(i);
        o.setMethod(e.getMethod());
        o.setTime(e.getTime());
        if (e.getMethod() == ZipEntry.STORED) {
          CRC32 crc = new CRC32();
          crc.update(d);
          o.setSize(d.length);
          o.setCompressedSize(d.length);
          o.setCrc(crc.getValue());
        }
        z.putNextEntry(o);
        z.write(d);
        z.closeEntry();
      }
    }
    Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    Pattern id = Pattern.compile(String.format("0x7f(%02x|%02x)(?=[0-9a-fA-F]{4}\\b)", swapA, swapB));
    List<Path> rFiles;
    try (Stream<Path> s = Files.walk(rDir)) {
      rFiles = s.filter(f -> f.toString().endsWith(".java")).collect(Collectors.toList());
    }
    for (Path f : rFiles) Files.writeString(f, id.matcher(Files.readString(f))
        .replaceAll(m -> String.format("0x7f%02x", swapType(Integer.parseInt(m.group(1), 16)))));
    System.out.printf("[android-prep] resource types %02x and %02x swapped in %s and %d R.java files%n",
        swapA, swapB, apk.getFileName(), rFiles.size());
  }

  static int swapType(int t) { return t == swapA ? swapB : t == swapB ? swapA : t; }

  static int swapId(int id) {
    return (id >>> 24) != 0x7f ? id : (id & 0xff00ffff) | swapType((id >>> 16) & 0xff) << 16;
  }

  static void swapValue(ByteBuffer b, int v) {   // Res_value: size u16, res0 u8, dataType u8, data u32
    int type = b.get(v + 3);   // reference, attribute, dynamic reference, dynamic attribute
    if (type == 1 || type == 2 || type == 7 || type == 8) b.putInt(v + 4, swapId(b.getInt(v + 4)));
  }

  /** resources.arsc (ResTable): returns false, changing nothing, when no entry of type swapB is public. */
  static boolean swapArsc(ByteBuffer b) {
    boolean pinned = false;
    for (int pass = 0; pass < 2; pass++) {
      for (int p = b.getChar(2); p < b.limit(); p += b.getInt(p + 4)) {
        if (b.getChar(p) != 0x0200 || b.getInt(p + 8) != 0x7f) continue;   // RES_TABLE_PACKAGE_TYPE of the app
        int end = p + b.getInt(p + 4);
        if (pass == 1) {   // type string pool: swap the two names (string index = type id - 1), drop "sorted"
          int pool = p + b.getInt(p + 268), offs = pool + b.getChar(pool + 2) - 4;
          int t = b.getInt(offs + 4 * swapA);
          b.putInt(offs + 4 * swapA, b.getInt(offs + 4 * swapB));
          b.putInt(offs + 4 * swapB, t);
          b.putInt(pool + 16, b.getInt(pool + 16) & ~1);
        }
        for (int c = p + b.getChar(p + 2); c < end; c += b.getInt(c + 4)) {
          int kind = b.getChar(c), id = b.get(c + 8) & 0xff;
          if (pass == 0) {   // RES_TABLE_TYPE_SPEC_TYPE: entryCount flags, SPEC_PUBLIC = public.xml pinned it
            if (kind == 0x0202 && id == swapB)
              for (int i = 0; i < b.getInt(c + 12); i++)
                pinned |= (b.getInt(c + b.getChar(c + 2) + 4 * i) & 0x40000000) != 0;
            continue;
          }
          if (kind == 0x0202 || kind == 0x0201) b.put(c + 8, (byte) swapType(id));
          if (kind != 0x0201) continue;   // RES_TABLE_TYPE_TYPE: entry offsets, then entries
          int entries = c + b.getInt(c + 16), offsets = c + b.getChar(c + 2);
          for (int i = 0; i < b.getInt(c + 12); i++) {
            int o = b.getInt(offsets + 4 * i);
            if (o == -1) continue;
            int e = entries + o, size = b.getChar(e);
            if ((b.getChar(e + 2) & 1) == 0) { swapValue(b, e + size); continue; }   // simple entry
            b.putInt(e + 8, swapId(b.getInt(e + 8)));   // bag (FLAG_COMPLEX): parent, count, maps {name, Res_value}
            for (int k = 0, m = e + size; k < b.getInt(e + 12); k++, m += 12) {
              b.putInt(m, swapId(b.getInt(m)));
              swapValue(b, m + 4);
            }
          }
        }
      }
      if (!pinned) return false;
    }
    return true;
  }

  /** Compiled XML (ResXMLTree): resource map, start-element attributes' and CDATA typed values. */
  static void swapXml(ByteBuffer b) {
    for (int c = b.getChar(2); c < b.limit(); c += b.getInt(c + 4)) {
      int kind = b.getChar(c), body = c + b.getChar(c + 2);
      if (kind == 0x0180) for (int i = body; i < c + b.getInt(c + 4); i += 4) b.putInt(i, swapId(b.getInt(i)));
      if (kind == 0x0102)   // attrExt: ns, name, attributeStart u16, attributeSize u16, attributeCount u16...
        for (int k = 0; k < b.getChar(body + 12); k++)   // attribute: ns, name, rawValue, typedValue
          swapValue(b, body + b.getChar(body + 8) + k * b.getChar(body + 10) + 12);
      if (kind == 0x0104) swapValue(b, body + 4);   // cdataExt: data, typedData
    }
  }

  static long newest(List<Path> roots) throws IOException {
    long max = 0;
    for (Path r : roots) {
      if (!Files.exists(r)) continue;
      try (Stream<Path> s = Files.walk(r)) {
        for (Path f : (Iterable<Path>) s::iterator) max = Math.max(max, Files.getLastModifiedTime(f).toMillis());
      }
    }
    return max;
  }

  // ---------------------------------------------------------------- Robolectric

  static void writeTestConfig() throws IOException {
    Path out = path("test.classes").resolve("com/android/tools/test_config.properties");
    Files.createDirectories(out.getParent());
    Properties p = new Properties();
    p.setProperty("android_merged_manifest", path("manifest").toString());
    p.setProperty("android_resource_apk", path("apk.out").toString());
    if (A.containsKey("package")) p.setProperty("android_custom_package", A.get("package"));
    try (Writer w = Files.newBufferedWriter(out, StandardCharsets.ISO_8859_1)) {
      p.store(w, "generated by src/build/AndroidPrep.java");
    }
  }

  // ---------------------------------------------------------------- sources less left-out.txt

  static void mirrorSources() throws IOException {
    Path in = path("src.in"), out = path("src.out");
    if (in.equals(out)) return;
    Set<String> left = new HashSet<>();
    // -Pwhole: only the lines whose reason matches left.only stay out (library packages, empty R)
    String only = A.getOrDefault("left.only", "");
    for (String l : Files.readAllLines(path("left.out"))) {
      if (!only.isEmpty() && !l.matches(".*#.*(" + only + ").*")) continue;
      l = l.replaceFirst("#.*", "").trim();
      if (!l.isEmpty()) left.add(l);
    }
    deleteTree(out);
    int n = 0;
    try (Stream<Path> s = Files.walk(in)) {
      for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
        String rel = in.relativize(f).toString().replace(File.separatorChar, '/');
        if (left.contains(rel)) continue;
        Path t = out.resolve(rel);
        Files.createDirectories(t.getParent());
        try {
          Files.createLink(t, f);
        } catch (IOException | UnsupportedOperationException e) {
          Files.copy(f, t);
        }
        n++;
      }
    }
    System.out.printf("[android-prep] %d source files in the build, %d left out%n", n, left.size());
  }

  static void deleteTree(Path dir) throws IOException {
    if (!Files.exists(dir)) return;
    try (Stream<Path> s = Files.walk(dir)) {
      for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
    }
  }
}
