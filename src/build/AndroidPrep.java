import java.io.*;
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
 *    resource APK (.ap_) that Robolectric loads.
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
    explodeAll(path("aars.test"), work.resolve("test"), path("test.classes"));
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
        unzip(aar, dir, e -> !e.startsWith("jni/"));   // Android-only native libraries (libVLC: ~170 MB); a JVM loads none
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
    String cmdLine = String.join("\n", cmd);
    if (Files.exists(apk) && Files.exists(sig) && Files.readString(sig).equals(cmdLine)
        && newest(inputs) < Files.getLastModifiedTime(apk).toMillis()) {
      System.out.println("[android-prep] resources up to date");
      return;
    }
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
    Files.writeString(sig, cmdLine);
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
    for (String l : Files.readAllLines(path("left.out"))) {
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
