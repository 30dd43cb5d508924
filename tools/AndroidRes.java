// Build step run by Maven at generate-sources (java tools/AndroidRes.java <project> <package> <android-all jar>):
// unpacks the AAR dependencies, makes their res/ readable by Debian's aapt1, links the app's resources with
// aapt against API 29's framework-res.apk plus a stub "android" package holding the newer public resources
// with their API 35 ids, writes R for the app and for each AAR package, and Robolectric's test_config.
import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Prepares Android resources for a plain JVM build with Robolectric tests. main unpacks each
 * listed AAR, copies its classes into target/classes or target/test-classes, rewrites the res
 * trees of main AARs into syntax aapt1 accepts, then makes one aapt package run over the app's and
 * those AARs' resources against a generated framework stub and the installed framework-res.apk.
 * The R.txt that run writes supplies the final ids, which writeLibraryR copies into an R class for
 * each AAR package, so every package sees the same id for a shared resource. It ends by writing
 * test_config.properties for Robolectric. main must set the static root, target and android paths
 * before any helper that reads them runs.
 */
public class AndroidRes {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final String AAPT_NS = "http://schemas.android.com/aapt";
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /**
     * Set by main: root is the project folder, target its target folder, and android the work
     * folder target/android that holds the AAR lists, the unpacked AARs, the stub and aapt's
     * output.
     */
    static Path root, target, android;

    public static void main(String[] args) throws Exception {
        root = Paths.get(args[0]).toAbsolutePath();
        String pkg = args[1];
        String androidAll = args[2];
        target = root.resolve("target");
        android = target.resolve("android");
        installTools();
        Path classes = Files.createDirectories(target.resolve("classes"));
        Path testClasses = Files.createDirectories(target.resolve("test-classes"));
        List<Path> resDirs = new ArrayList<>();
        Map<String, List<Path>> symbolFiles = new LinkedHashMap<>();
        // Each list names the AARs for main or test code. Test AARs add only classes: their res is
        // neither rewritten nor linked, and they get no R class.
        for (String[] set : new String[][]{{"aars-main.txt", "main"}, {"aars-test.txt", "test"}}) {
            for (String aar : readList(android.resolve(set[0]))) {
                // The folder name is the file name without ".aar", e.g. libs/foo-1.0.aar unpacks
                // to aar/foo-1.0.
                String name = Paths.get(aar).getFileName().toString().replaceAll("\\.aar$", "");
                Path dir = android.resolve("aar").resolve(name);
                // Emptied first so files from a previous unpack that the current AAR lacks do not
                // linger in the res folders handed to aapt.
                deleteTree(dir);
                unzip(Paths.get(aar), dir);
                Path out = set[1].equals("main") ? classes : testClasses;
                if (Files.exists(dir.resolve("classes.jar"))) unzipClasses(dir.resolve("classes.jar"), out);
                if (Files.isDirectory(dir.resolve("libs"))) {
                    try (Stream<Path> libs = Files.list(dir.resolve("libs"))) {
                        for (Path lib : libs.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) unzipClasses(lib, out);
                    }
                }
                if (set[1].equals("main") && Files.isDirectory(dir.resolve("res"))) {
                    rewriteRes(dir.resolve("res"));
                    resDirs.add(dir.resolve("res"));
                    String aarPkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
                    // Symbols are grouped by manifest package, so AARs sharing a package get one
                    // R; an AAR with the app's own package is left out because aapt already writes
                    // that R. An AAR without R.txt or a package gets no R.
                    if (aarPkg != null && Files.exists(dir.resolve("R.txt")) && !aarPkg.equals(pkg)) symbolFiles.computeIfAbsent(aarPkg, k -> new ArrayList<>()).add(dir.resolve("R.txt"));
                }
            }
        }
        // Built once and reused; it is listed as the first -I, ahead of framework-res.apk.
        Path stub = frameworkStub(androidAll);
        Path gen = target.resolve("generated-sources").resolve("android");
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m puts R.java under package folders in -J, --auto-add-overlay lets later -S folders add
        // resources the earlier ones lack, and --output-text-symbols writes R.txt into the android
        // folder, which readSymbols reads next.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", root.resolve("src/main/AndroidManifest.xml").toString(), "-I", stub.toString(), "-I", FRAMEWORK,
                "-J", gen.toString(), "-F", android.resolve("app.ap_").toString(), "--output-text-symbols", android.toString()));
        if (Files.isDirectory(root.resolve("src/main/assets"))) cmd.addAll(List.of("-A", root.resolve("src/main/assets").toString()));
        // The app's res comes first, so on a clash aapt keeps the app's resource over an AAR's.
        cmd.addAll(List.of("-S", root.resolve("src/main/res").toString()));
        for (Path r : resDirs) cmd.addAll(List.of("-S", r.toString()));
        // A nonzero exit here throws and stops the build.
        run(cmd, true);
        // Keys are "type name", values "javaType value", e.g. "attr foo" to "int 0x7f040001".
        Map<String, String> ids = readSymbols(android.resolve("R.txt"));
        for (Map.Entry<String, List<Path>> e : symbolFiles.entrySet()) writeLibraryR(e.getKey(), e.getValue(), ids, gen);
        // Robolectric looks up com/android/tools/test_config.properties on the test classpath to
        // find the manifest, the linked resource apk and the R package.
        Path config = Files.createDirectories(testClasses.resolve("com/android/tools")).resolve("test_config.properties");
        Files.writeString(config, "android_merged_manifest=" + root.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + android.resolve("app.ap_") + "\n" + "android_custom_package=" + pkg + "\n");
    }

    /**
     * Returns at once when aapt is on PATH and the framework apk exists; otherwise installs both
     * Debian packages, with sudo unless the user is root. A failed apt-get update is tolerated, a
     * failed install throws.
     */
    static void installTools() throws Exception {
        if (which("aapt") && Files.exists(Paths.get(FRAMEWORK))) return;
        String user = System.getProperty("user.name");
        List<String> pre = user.equals("root") ? List.of() : List.of("sudo");
        List<String> update = new ArrayList<>(pre); update.addAll(List.of("apt-get", "update", "-q"));
        run(update, false);
        List<String> install = new ArrayList<>(pre);
        install.addAll(List.of("env", "DEBIAN_FRONTEND=noninteractive", "apt-get", "install", "-y", "-q", "aapt", "android-framework-res"));
        run(install, true);
    }

    /**
     * With PATH unset the only entry is the empty string, so Paths.get("", tool) then checks the
     * working folder.
     */
    static boolean which(String tool) {
        for (String dir : System.getenv().getOrDefault("PATH", "").split(File.pathSeparator))
            if (Files.isExecutable(Paths.get(dir, tool))) return true;
        return false;
    }

    /**
     * The file holds one line of paths joined by the platform path separator; a missing or blank
     * file gives an empty list.
     */
    static List<String> readList(Path file) throws IOException {
        if (!Files.exists(file)) return List.of();
        String text = Files.readString(file).trim();
        if (text.isEmpty()) return List.of();
        return Arrays.asList(text.split(File.pathSeparator));
    }

    /**
     * Entries whose normalized path leaves dir are skipped, and existing files are overwritten.
     */
    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = dir.resolve(e.getName()).normalize();
                if (!out.startsWith(dir)) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void unzipClasses(Path jar, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // META-INF entries (manifests, signatures, service files) are left out; when two
                // jars hold the same class, the one extracted last wins.
                if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
                Path out = dir.resolve(e.getName()).normalize();
                if (!out.startsWith(dir)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order lists children before their parents, so each folder is empty when it
            // is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // Takes the first package="..." anywhere in the manifest text; a missing file or no match
        // gives null.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    // aapt1 does not know the aapt2-era syntax these AARs use; rewrite it into forms aapt1 reads.
    static void rewriteRes(Path res) throws Exception {
        // Two passes: the first gathers every macro from the values folders, so a macro defined in
        // one file can be used in any other.
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path f : files) {
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = macro.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            String text = Files.readString(f);
            String orig = text;
            // Only "@macro/name" followed by a quote or "<" is replaced, so a macro whose name is
            // a prefix of another does not touch the longer reference.
            for (Map.Entry<String, String> e : macros.entrySet())
                text = text.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"").replace("@macro/" + e.getKey() + "<", e.getValue() + "<");
            if (f.getParent().getFileName().toString().startsWith("values")) {
                // In values files the macro definitions are dropped, <id> becomes <item
                // type="id">, and a dimen holding a unitless number or percentage becomes a
                // fraction item, e.g. <dimen name="x">50%p</dimen> turns into <item type="dimen"
                // format="fraction" name="x">50%p</item>; values with units such as dp are left
                // alone.
                text = macro.matcher(text).replaceAll("");
                text = text.replaceAll("<id\\s+name=", "<item type=\"id\" name=").replace("</id>", "</item>");
                text = text.replaceAll("<dimen name=\"([^\"]+)\">([-0-9.]+%p?)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                text = fixStyleables(text);
            } else {
                // Outside values, each @id/ reference becomes @+id/, which declares the id
                // wherever it is used.
                text = text.replace("\"@id/", "\"@+id/");
            }
            // Files are written only when a rewrite changed them.
            if (!text.equals(orig)) Files.writeString(f, text);
            if (text.contains(AAPT_NS)) extractInline(f);
        }
    }

    static String fixStyleables(String text) {
        // Each declare-styleable block is handled on its own, so the seen set resets per block.
        Matcher block = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>").matcher(text);
        StringBuilder out = new StringBuilder();
        while (block.find()) {
            Set<String> seen = new HashSet<>();
            Matcher attr = Pattern.compile("(?s)<attr\\s[^>]*?name=\"(android:[^\"]+)\"[^>]*?(/>|>.*?</attr>)").matcher(block.group());
            // Inside a block, each android: attr becomes a bare reference without format or
            // children, and a repeat of the same android: name is removed, keeping the first;
            // attrs without the android: prefix stay as written.
            StringBuilder b = new StringBuilder();
            while (attr.find()) attr.appendReplacement(b, Matcher.quoteReplacement(seen.add(attr.group(1)) ? "<attr name=\"" + attr.group(1) + "\"/>" : ""));
            attr.appendTail(b);
            block.appendReplacement(out, Matcher.quoteReplacement(b.toString()));
        }
        block.appendTail(out);
        return out.toString();
    }

    // Moves each inline <aapt:attr> element into its own file and points the parent's attribute at it.
    static void extractInline(Path file) throws Exception {
        // Namespace awareness is required for getElementsByTagNameNS to find aapt:attr.
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Document doc = f.newDocumentBuilder().parse(file.toFile());
        String base = file.getFileName().toString().replaceAll("\\.xml$", "");
        int[] counter = {0};
        // Copied out first because the NodeList is live and removing nodes from the tree would
        // shift its indexes.
        List<Element> inline = new ArrayList<>();
        NodeList all = doc.getElementsByTagNameNS(AAPT_NS, "attr");
        for (int i = 0; i < all.getLength(); i++) inline.add((Element) all.item(i));
        for (Element attr : inline) {
            Element parent = (Element) attr.getParentNode();
            Element child = null;
            // When the aapt:attr holds several elements, only the last one is extracted.
            for (Node n = attr.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) child = (Element) n;
            parent.removeChild(attr);
            // An aapt:attr with no element child is simply removed.
            if (child == null) continue;
            // Names count up per file, e.g. avd.xml with two inline elements gives avd__0.xml and
            // avd__1.xml beside it.
            String name = base + "__" + (counter[0]++);
            Document sub = f.newDocumentBuilder().newDocument();
            Element copy = (Element) sub.importNode(child, true);
            // The new root declares both prefixes, since their declarations were on the original
            // file's root and are not carried over by the import.
            copy.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:android", ANDROID_NS);
            copy.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:aapt", AAPT_NS);
            sub.appendChild(copy);
            Path out = file.resolveSibling(name + ".xml");
            write(sub, out);
            String attrName = attr.getAttribute("name");
            String local = attrName.contains(":") ? attrName.substring(attrName.indexOf(':') + 1) : attrName;
            // The parent attribute now names the new file; any prefix other than android: is
            // written as app: in the res-auto namespace.
            if (attrName.startsWith("android:")) parent.setAttributeNS(ANDROID_NS, "android:" + local, "@drawable/" + name);
            else parent.setAttributeNS("http://schemas.android.com/apk/res-auto", "app:" + local, "@drawable/" + name);
            // A nested aapt:attr in the extracted file is handled by recursion, naming its files
            // e.g. avd__0__0.xml.
            if (Files.readString(out).contains(AAPT_NS + "\"") && sub.getElementsByTagNameNS(AAPT_NS, "attr").getLength() > 0) extractInline(out);
        }
        // The parent file is saved once, after all its inline elements are moved.
        write(doc, file);
    }

    static void write(Document doc, Path out) throws Exception {
        var t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        try (OutputStream o = Files.newOutputStream(out)) { t.transform(new DOMSource(doc), new StreamResult(o)); }
    }

    // The public resources of API 35 that API 29's framework-res lacks, with their real API 35 ids.
    static Path frameworkStub(String androidAll) throws Exception {
        // An existing stub.apk is reused, so deleting the framework-stub folder forces a rebuild.
        Path dir = android.resolve("framework-stub");
        Path apk = dir.resolve("stub.apk");
        if (Files.exists(apk)) return apk;
        Set<String> known = new HashSet<>();
        // Each "type/name" that aapt's dump of framework-res.apk lists as android:type/name:
        // counts as already present.
        Matcher m = Pattern.compile("android:([a-z]+)/([A-Za-z0-9_.]+):").matcher(output(List.of("aapt", "dump", "resources", FRAMEWORK)));
        while (m.find()) known.add(m.group(1) + "/" + m.group(2));
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // A null parent loader makes android.R come from the android-all jar rather than from this
        // tool's classpath.
        try (URLClassLoader loader = new URLClassLoader(new URL[]{Paths.get(androidAll).toUri().toURL()}, null)) {
            for (String type : List.of("attr", "color", "dimen", "string", "id", "bool", "drawable")) {
                Class<?> c = Class.forName("android.R$" + type, true, loader);
                Map<Integer, Integer> typeIds = new HashMap<>();
                Map<String, Integer> values = new TreeMap<>();
                for (var field : c.getFields()) {
                    if (field.getType() != int.class) continue;
                    int id = field.getInt(null);
                    values.put(field.getName(), id);
                    // Bits 16 to 23 of an id are its type byte, e.g. 0x01010000 gives 0x01; the
                    // tally counts ids per type byte.
                    typeIds.merge((id >> 16) & 0xff, 1, Integer::sum);
                }
                // The most frequent type byte is taken as the type's real one, and fields with any
                // other type byte are skipped.
                int main = Collections.max(typeIds.entrySet(), Map.Entry.comparingByValue()).getKey();
                for (Map.Entry<String, Integer> e : values.entrySet()) {
                    if (known.contains(type + "/" + e.getKey()) || ((e.getValue() >> 16) & 0xff) != main) continue;
                    String n = e.getKey();
                    switch (type) {
                        // The wide format list lets app and AAR resources give the attribute a
                        // value of any of these kinds.
                        case "attr" -> xml.append("<attr name=\"").append(n).append("\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n");
                        // Placeholder values only give aapt something to link against.
                        case "color" -> xml.append("<item type=\"color\" name=\"").append(n).append("\">#00000000</item>\n");
                        case "dimen" -> xml.append("<item type=\"dimen\" name=\"").append(n).append("\">0dp</item>\n");
                        case "string" -> xml.append("<item type=\"string\" name=\"").append(n).append("\"></item>\n");
                        case "id" -> xml.append("<item type=\"id\" name=\"").append(n).append("\"/>\n");
                        case "bool" -> xml.append("<item type=\"bool\" name=\"").append(n).append("\">false</item>\n");
                        default -> xml.append("<item type=\"drawable\" name=\"").append(n).append("\">#00000000</item>\n");
                    }
                    // The <public> entry pins the name to its id from the android-all jar, e.g.
                    // id="0x0101061e".
                    xml.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, n, e.getValue()));
                }
            }
        }
        xml.append("</resources>\n");
        Path values = Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(values.resolve("stub.xml"), xml.toString());
        // Package "android" makes these resources resolve as android:type/name alongside
        // framework-res.apk.
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"" + ANDROID_NS + "\" package=\"android\"/>\n");
        // -x builds the package with the framework's package id 0x01 instead of an application id.
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(), "-S", dir.resolve("res").toString(), "-F", apk.toString()), true);
        return apk;
    }

    static Map<String, String> readSymbols(Path rTxt) throws IOException {
        Map<String, String> ids = new HashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            // The limit of 4 keeps a styleable array such as "int[] styleable Foo { 0x7f040001,
            // 0x7f040002 }" whole in the last part; lines with fewer than four parts are ignored.
            String[] p = line.split(" ", 4);
            if (p.length == 4) ids.put(p[1] + " " + p[2], p[0] + " " + p[3]);
        }
        return ids;
    }

    // One R class per AAR package, holding only that AAR's symbols with the app's final ids.
    static void writeLibraryR(String pkg, List<Path> rTxts, Map<String, String> ids, Path gen) throws IOException {
        // A TreeMap writes the nested classes in type-name order.
        Map<String, StringBuilder> types = new TreeMap<>();
        Set<String> done = new HashSet<>();
        List<String> lines = new ArrayList<>();
        for (Path rTxt : rTxts) lines.addAll(Files.readAllLines(rTxt));
        for (String line : lines) {
            String[] p = line.split(" ", 4);
            if (p.length < 3) continue;
            String value = ids.get(p[1] + " " + p[2]);
            // Symbols the app's R.txt lacks are dropped, and a symbol repeated across R.txt files
            // of one package is written once.
            if (value == null || !done.add(p[1] + " " + p[2])) continue;
            String[] v = value.split(" ", 2);
            // An array value "{ 0x7f040001, 0x7f040002 }" becomes "int[] Foo = new int[] {
            // 0x7f040001, 0x7f040002 }", and a scalar "int styleable Foo_bar 0" becomes "int
            // Foo_bar = 0".
            String decl = v[0].equals("int[]") ? "int[] " + p[2] + " = " + v[1].replace("{", "new int[] {") : "int " + p[2] + " = " + v[1];
            types.computeIfAbsent(p[1], k -> new StringBuilder()).append("    public static final ").append(decl).append(";\n");
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> e : types.entrySet())
            src.append("  public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("  }\n");
        src.append("}\n");
        // The R.java goes under gen in the package's folder path, e.g. a.b.c writes
        // gen/a/b/c/R.java.
        Path dir = Files.createDirectories(gen.resolve(pkg.replace('.', '/')));
        Files.writeString(dir.resolve("R.java"), src.toString());
    }

    static String output(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Output (stderr merged) is read before waitFor so a full pipe cannot block the process;
        // the exit code is ignored here.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        return out;
    }

    // aapt1 prints harmless noise about the two "android" packages; show its output only when it fails.
    static void run(List<String> cmd, boolean mustPass) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Output is read in full before waiting for the same pipe reason as in output(), and is
        // discarded on success.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int code = p.waitFor();
        // With mustPass false a failure is ignored silently; with true the output is printed,
        // minus the two noise messages, then the build stops.
        if (code != 0 && mustPass) {
            System.err.println(out.lines().filter(l -> !l.contains("entry count inconsistent") && !l.contains("beyond type entryCount")).collect(Collectors.joining("\n")));
            throw new IllegalStateException("failed (" + code + "): " + String.join(" ", cmd));
        }
    }
}
