// Build step (run by exec-maven-plugin in phase generate-sources, as a JEP 330 source launch):
// 1. mirrors src/main/java, less the files listed in src/build/not-yet-built.txt, into the source
//    root that the compilers read;
// 2. unpacks the AARs that maven-dependency-plugin copied, their classes onto the class paths;
// 3. runs Debian's aapt over the app's and the AARs' resources: R.java for the app and the extra
//    packages, the resources apk that Robolectric reads, and a small R for every AAR package.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * All options live in arg. main runs the steps in a fixed order because aapt needs the AAR
 * directories that the first unpack returns.
 */
public class PrepareAndroid {
    /**
     * Options parsed as key=value. A key that was never given yields null, and Paths.get(null)
     * throws, so each step fails at its first missing path.
     */
    static Map<String, String> arg = new HashMap<>();
    static boolean verbose;

    public static void main(String[] args) throws Exception {
        for (String a : args) {
            // The split is at the first '=', so "a=b=c" gives key "a" and value "b=c". An argument
            // with no '=' gives i = -1, and substring(0, -1) throws. A repeated key keeps its last
            // value.
            int i = a.indexOf('=');
            arg.put(a.substring(0, i), a.substring(i + 1));
        }
        verbose = "true".equals(arg.get("verbose"));
        mirrorSources();
        // Only the main AARs' directories go on to aapt; the test AARs only add classes to the
        // test class path.
        List<Path> main = unpack(Paths.get(arg.get("aars")), Paths.get(arg.get("work"), "main"), Paths.get(arg.get("classes")));
        unpack(Paths.get(arg.get("testAars")), Paths.get(arg.get("work"), "test"), Paths.get(arg.get("testClasses")));
        aapt(main);
    }

    // ---- 1. sources ----
    static void mirrorSources() throws IOException {
        Path src = Paths.get(arg.get("sources")), out = Paths.get(arg.get("sourcesOut"));
        List<String> excluded = new ArrayList<>();
        // Blank lines and lines that start with '#' are skipped, after trimming.
        for (String l : Files.readAllLines(Paths.get(arg.get("excluded")))) {
            l = l.trim();
            if (!l.isEmpty() && !l.startsWith("#")) excluded.add(l);
        }
        // The output is emptied first, so files that were removed from the sources or newly
        // excluded do not survive from an earlier run.
        deleteTree(out);
        Set<String> used = new HashSet<>();
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                // Forward slashes, so that entries in the list match on Windows as well.
                String rel = src.relativize(p).toString().replace('\\', '/');
                String hit = null;
                for (String e : excluded) {
                    // An entry that ends in '/' drops a whole directory: "a/b/" matches
                    // "a/b/C.java" and "a/b/c/D.java" but not "a/bc/E.java". Any other entry must
                    // equal the path exactly. The first entry that matches wins.
                    if (e.endsWith("/") ? rel.startsWith(e) : rel.equals(e)) { hit = e; break; }
                }
                if (hit != null) { used.add(hit); continue; }
                Path t = out.resolve(rel);
                Files.createDirectories(t.getParent());
                try {
                    // A hard link is tried first, and a copy where the file system refuses it. The
                    // copy needs no REPLACE_EXISTING because the output tree was just deleted.
                    Files.createLink(t, p.toAbsolutePath());
                } catch (IOException | UnsupportedOperationException e) {
                    Files.copy(p, t);
                }
            }
        }
        // An entry that matched nothing only prints a warning; the build goes on.
        for (String e : excluded) {
            if (!used.contains(e)) System.out.println("[prepare] not-yet-built.txt names no file: " + e);
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order sorts children before their parents ("out/a/B.java", then "out/a",
            // then "out"), so each directory is already empty when it is deleted. A path that does
            // not exist is ignored.
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }

    // ---- 2. AARs ----
    static List<Path> unpack(Path aarDir, Path work, Path classes) throws IOException {
        List<Path> dirs = new ArrayList<>();
        // With no AAR directory the list is empty, and aapt then sees only the app's own
        // resources.
        if (!Files.isDirectory(aarDir)) return dirs;
        Files.createDirectories(classes);
        List<Path> aars;
        try (Stream<Path> s = Files.list(aarDir)) {
            // The sort fixes the order. When two AARs hold a class of the same name, the later one
            // overwrites the earlier, and the -S order given to aapt stays stable between runs.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = work.resolve(name);
            Path stamp = dir.resolve(".stamp");
            // The AAR's size, its modification time in millis and the target classes directory. A
            // change in any of them unpacks the AAR again.
            String key = Files.size(aar) + ":" + Files.getLastModifiedTime(aar).toMillis() + ":" + classes;
            // The directory is added even when unpacking is skipped, so aapt always receives every
            // AAR.
            dirs.add(dir);
            // Skipping also needs the marker in the classes directory, so if that directory was
            // cleaned while the work directory survived, the classes are unpacked again.
            if (Files.exists(stamp) && Files.readString(stamp).equals(key) && Files.exists(classes.resolve(".aar-" + name))) continue;
            // The old tree is removed so that files from an earlier version of the AAR do not
            // linger.
            deleteTree(dir);
            unzip(aar, dir, n -> true);
            Path jar = dir.resolve("classes.jar");
            if (Files.exists(jar)) unzip(jar, classes, PrepareAndroid::classFile);
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (Stream<Path> s = Files.list(libs)) {
                    for (Path l : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) {
                        unzip(l, classes, PrepareAndroid::classFile);
                    }
                }
            }
            // the old support libraries only bring classes (LocalBroadcastManager, ViewDragHelper ...):
            // their resources duplicate AndroidX's
            if (name.startsWith("com.android.support.") || name.startsWith("android.arch.")) deleteTree(dir.resolve("res"));
            // This runs after the support libraries' res has been deleted, so nothing is rewritten
            // for them.
            rewriteRes(dir.resolve("res"));
            // The stamp is written last. A run that fails midway leaves no matching stamp, and the
            // next run unpacks that AAR again.
            Files.writeString(classes.resolve(".aar-" + name), "");
            Files.writeString(stamp, key);
        }
        return dirs;
    }

    interface NameFilter { boolean ok(String n); }

    // classes and the Kotlin module files (Kotlin finds top-level functions through them), no other META-INF
    static boolean classFile(String n) {
        // Every entry outside META-INF passes, resource files at the jar root included. Inside
        // META-INF only .kotlin_module files pass.
        return !n.startsWith("META-INF/") || n.endsWith(".kotlin_module");
    }

    static void unzip(Path zip, Path to, NameFilter f) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || !f.ok(e.getName())) continue;
                // An entry such as "../x" normalizes to a path outside "to" and is skipped.
                Path t = to.resolve(e.getName()).normalize();
                if (!t.startsWith(to)) continue;
                Files.createDirectories(t.getParent());
                // REPLACE_EXISTING is needed because many jars unpack into one classes directory;
                // the last writer wins. The copy reads only the current entry from the stream.
                Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // three aapt2-only syntaxes that aapt v1 rejects (meaning unchanged)
    static void rewriteRes(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.walk(res)) {
            for (Path p : s.filter(q -> q.toString().endsWith(".xml")).collect(Collectors.toList())) {
                String t = Files.readString(p, StandardCharsets.UTF_8), o = t;
                // Values folders are recognised by the name of the parent directory, so "values"
                // and "values-v21" both count.
                boolean values = p.getParent().getFileName().toString().startsWith("values");
                if (values) {
                    // Both the self-closing form `<id name="x"/>` and the `<id name="x"></id>`
                    // form become `<item type="id" name="x"/>`.
                    t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                    t = t.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                    // The format attribute is dropped from attrs named "android:..." whether it
                    // comes after or before name; `<attr name="android:text" format="string"/>`
                    // becomes `<attr name="android:text"/>`.
                    t = t.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                    t = t.replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
                } else {
                    // In layouts and the other non-values files, "@id/foo" becomes "@+id/foo".
                    t = t.replace("\"@id/", "\"@+id/");
                }
                // A file is written only when its text changed, so untouched files keep their
                // modification time for the check in aapt.
                if (!t.equals(o)) Files.writeString(p, t, StandardCharsets.UTF_8);
            }
        }
    }

    // ---- 3. aapt ----
    static void aapt(List<Path> aarDirs) throws Exception {
        Path apk = Paths.get(arg.get("apk")), rOut = Paths.get(arg.get("rOut"));
        Path symbols = Paths.get(arg.get("work"), "app-symbols");
        List<Path> inputs = new ArrayList<>(List.of(Paths.get(arg.get("manifest")), Paths.get(arg.get("res")), Paths.get(arg.get("assets"))));
        inputs.addAll(aarDirs);
        // aapt is skipped when the apk and the R directory exist and every path under the
        // manifest, res, assets and AAR directories is older than the apk.
        if (Files.exists(apk) && Files.exists(rOut) && newest(inputs) < Files.getLastModifiedTime(apk).toMillis()) return;
        deleteTree(rOut);
        Files.createDirectories(rOut);
        Files.createDirectories(symbols);
        // Maps each AAR directory to the package in its manifest. The LinkedHashMap keeps the
        // sorted AAR order.
        Map<Path, String> pkgs = new LinkedHashMap<>();
        for (Path d : aarDirs) {
            Path m = d.resolve("AndroidManifest.xml");
            if (!Files.exists(m)) continue;
            // The first package="..." in the raw manifest text is taken; the XML is not parsed.
            java.util.regex.Matcher mm = java.util.regex.Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(m));
            if (mm.find()) pkgs.put(d, mm.group(1));
        }
        // -m puts each R.java under directories named after its package. --auto-add-overlay
        // accepts resources that exist only in a later -S directory.
        List<String> cmd = new ArrayList<>(List.of(arg.get("aapt"), "package", "-f", "-m", "--auto-add-overlay",
                "-M", arg.get("manifest"), "-I", arg.get("framework"), "-S", arg.get("res")));
        for (Path d : aarDirs) {
            // Each AAR's res becomes one more -S. aapt gives the leftmost match precedence, so the
            // app's res wins over all AARs.
            if (Files.isDirectory(d.resolve("res"))) { cmd.add("-S"); cmd.add(d.resolve("res").toString()); }
        }
        if (Files.isDirectory(Paths.get(arg.get("assets")))) { cmd.add("-A"); cmd.add(arg.get("assets")); }
        Set<String> extra = new LinkedHashSet<>();
        // A colon-separated list. Blank parts are dropped, and the set removes duplicates while
        // keeping order.
        for (String p : arg.getOrDefault("extraPackages", "").split(":")) if (!p.isBlank()) extra.add(p);
        for (Map.Entry<Path, String> e : pkgs.entrySet()) {
            // An AAR with no R.txt has no list to narrow its symbols, so aapt writes it a full R
            // through --extra-packages.
            if (!Files.exists(e.getKey().resolve("R.txt"))) extra.add(e.getValue());
        }
        if (!extra.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extra)); }
        // -J is where the R.java files go, -F is the resources apk, and R.txt for the app lands in
        // the symbols directory.
        cmd.addAll(List.of("-J", rOut.toString(), "-F", apk.toString(), "--output-text-symbols", symbols.toString()));
        if (verbose) System.out.println("[prepare] " + String.join(" ", cmd));
        // inheritIO sends aapt's output into the build log; a non-zero exit stops the build.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // a small R for each AAR package: only its own symbols, with the app's final ids
        Map<String, String> values = new HashMap<>();
        for (String l : Files.readAllLines(symbols.resolve("R.txt"))) {
            // An R.txt line is "type class name value". The limit of 4 keeps an array value that
            // contains spaces whole: "int string app_name 0x7f0b0001" maps "string app_name" to
            // "0x7f0b0001".
            String[] f = l.split(" ", 4);
            if (f.length == 4) values.put(f[1] + " " + f[2], f[3]);
        }
        for (Map.Entry<Path, String> e : pkgs.entrySet()) {
            Path rtxt = e.getKey().resolve("R.txt");
            String pkg = e.getValue();
            // AARs with no R.txt, or whose package already received a full R from aapt, are
            // skipped.
            if (!Files.exists(rtxt) || extra.contains(pkg)) continue;
            // A TreeMap, so the inner classes come out sorted by name and the output is the same
            // on every run.
            Map<String, StringBuilder> classes = new TreeMap<>();
            for (String l : Files.readAllLines(rtxt)) {
                String[] f = l.split(" ", 4);
                if (f.length < 4) continue;
                String v = values.get(f[1] + " " + f[2]);
                // A symbol that the app's table lacks is left out of this R.
                if (v == null) continue;
                boolean array = f[0].equals("int[]");
                classes.computeIfAbsent(f[1], k -> new StringBuilder())
                        .append("    public static final ").append(f[0]).append(' ').append(f[2]).append(" = ")
                        .append(array ? v.replace("{", "new int[] {") : v).append(";\n");
            }
            StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> c : classes.entrySet()) {
                sb.append("  public static final class ").append(c.getKey()).append(" {\n").append(c.getValue()).append("  }\n");
            }
            sb.append("}\n");
            Path out = rOut.resolve(pkg.replace('.', '/')).resolve("R.java");
            // An R.java already there, from aapt or from an earlier AAR with the same package, is
            // kept; the first one wins.
            if (Files.exists(out)) continue;
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.toString());
        }
    }

    static long newest(List<Path> roots) throws IOException {
        long t = 0;
        for (Path r : roots) {
            if (!Files.exists(r)) continue;
            try (Stream<Path> s = Files.walk(r)) {
                // The latest modification time of any path under the roots, directories included.
                // Roots that do not exist add nothing, and the result is 0 when none exist.
                t = Math.max(t, s.mapToLong(p -> p.toFile().lastModified()).max().orElse(0));
            }
        }
        return t;
    }
}
