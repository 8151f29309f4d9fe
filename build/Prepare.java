// Build step run by Maven (exec-maven-plugin) before the compilers:
//  1. puts each AAR's classes.jar and libs/*.jar into target/classes and copies its res/ with the
//     few changes Debian's aapt 10 needs (aapt2-only syntax, folders newer than API 29);
//  2. copies every source under src/main/java that the README's left-out list does not name into
//     target/app-src, which both compilers read;
//  3. merges the AARs' manifests into the app's (their components but receivers, meta-data and permissions), as
//     the Android build does, into target/AndroidManifest.xml;
//  4. runs aapt once over the app's and the AARs' resources: R for the app (inner classes made
//     non-final), a small R for each library package (its inner classes extend the app's) and the
//     resource apk that Robolectric loads, named in target/test-classes/.../test_config.properties.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class Prepare {
    /**
     * Replaces ${applicationId} in library manifests and names the package of the R.java that gets
     * rewritten. It is also the package skipped when library R classes are written, and the
     * android_custom_package in the test config.
     */
    static final String APP = "com.cydevex.digital.direction.directionfinder";
    /**
     * These are set at the start of main and read by every other method, so the other methods work
     * only after main has run.
     */
    static Path root, target;

    public static void main(String[] args) throws Exception {
        // With no arguments, the current directory is the root and target/ under it is the output.
        // Both paths are absolute, so the paths written into test_config.properties are absolute
        // too.
        root = Paths.get(args.length > 0 ? args[0] : ".").toAbsolutePath().normalize();
        target = args.length > 1 ? Paths.get(args[1]).toAbsolutePath() : root.resolve("target");
        List<Path> aars;
        try (Stream<Path> s = Files.list(target.resolve("aars"))) {
            // Sorting fixes the order of unpacking, of the -S arguments and of the manifest merge,
            // so runs repeat exactly. A class found in two AARs ends up as the copy from the later
            // name.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        Path classes = target.resolve("classes");
        Path resRoot = target.resolve("aar-res");
        Path stamp = target.resolve("aar-res/.done");
        Map<String, String> macros = new HashMap<>();
        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        List<String> manifests = new ArrayList<>();
        // The stamp is written only after every AAR is unpacked and its XML rewritten. A run that
        // fails midway leaves no stamp, and the next run redoes the whole extraction. While the
        // stamp exists, nothing is written to classes or aar-res.
        boolean fresh = !Files.exists(stamp);
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path res = resRoot.resolve(name);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                ZipEntry manifest = zip.getEntry("AndroidManifest.xml");
                // Manifests and package names are read on every run, stamped or not, because the
                // merge and the library R classes are rebuilt each time.
                if (manifest != null) {
                    String text = read(zip.getInputStream(manifest));
                    manifests.add(text);
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(text);
                    // Only the first package="..." counts. The TreeSet drops repeats and may hold
                    // the app's own package, which runAapt skips.
                    if (m.find()) packages.add(m.group(1));
                }
                if (!fresh) {
                    if (Files.isDirectory(res)) resDirs.add(res);
                    continue;
                }
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unjar(zip.getInputStream(e), classes);
                    } else if (n.startsWith("res/") && !e.isDirectory()) {
                        // For example, "res/values-v31/values.xml" gives the folder "values-v31".
                        String folder = n.substring(4, n.lastIndexOf('/'));
                        Matcher v = Pattern.compile("-v(\\d+)").matcher(folder);
                        // The first "-vN" in the folder name decides: "values-v31" is dropped,
                        // while "drawable-v21" and "layout" are kept.
                        if (v.find() && Integer.parseInt(v.group(1)) > 29) continue;
                        Path out = res.resolve(n.substring(4));
                        Files.createDirectories(out.getParent());
                        if (n.endsWith(".xml")) {
                            // XML is decoded as UTF-8 and stored as text for the rewrite pass
                            // below. Other resources are copied byte for byte.
                            Files.writeString(out, read(zip.getInputStream(e)));
                        } else {
                            try (InputStream in = zip.getInputStream(e)) {
                                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                            }
                        }
                    }
                }
            }
            if (Files.isDirectory(res)) resDirs.add(res);
        }
        if (fresh) {
            // Macros (aapt2 only) are collected from every library, then inlined where used.
            Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
            // If a macro name is defined twice, the value from the file walked later wins.
            for (Path dir : resDirs) for (Path f : xmlFiles(dir)) {
                Matcher m = macro.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
            for (Path dir : resDirs) for (Path f : xmlFiles(dir)) Files.writeString(f, fixXml(f, Files.readString(f), macros));
            Files.createDirectories(stamp.getParent());
            Files.writeString(stamp, "");
        }
        copySources();
        mergeManifests(manifests);
        runAapt(resDirs, packages);
    }

    static final String ANDROID = "http://schemas.android.com/apk/res/android";
    static final String TOOLS = "http://schemas.android.com/tools";

    /** App manifest plus each library's application children (merged by android:name) and permissions. */
    static void mergeManifests(List<String> libraries) throws Exception {
        javax.xml.parsers.DocumentBuilderFactory f = javax.xml.parsers.DocumentBuilderFactory.newInstance();
        // Without namespace awareness, getAttributeNS would not find android:name or tools:node.
        f.setNamespaceAware(true);
        org.w3c.dom.Document app = f.newDocumentBuilder().parse(root.resolve("src/main/AndroidManifest.xml").toFile());
        org.w3c.dom.Element appRoot = app.getDocumentElement();
        org.w3c.dom.Element application = (org.w3c.dom.Element) appRoot.getElementsByTagName("application").item(0);
        Map<String, org.w3c.dom.Element> byName = new HashMap<>();
        Set<String> permissions = new HashSet<>();
        // The key joins tag and name with no separator, so "activity" plus "com.example.A" gives
        // "activitycom.example.A". The same class under another tag is a separate entry.
        for (org.w3c.dom.Element e : children(application)) byName.put(e.getTagName() + e.getAttributeNS(ANDROID, "name"), e);
        for (org.w3c.dom.Element e : children(appRoot)) if (e.getTagName().equals("uses-permission")) permissions.add(e.getAttributeNS(ANDROID, "name"));
        for (String text : libraries) {
            org.w3c.dom.Element lib = f.newDocumentBuilder().parse(new ByteArrayInputStream(
                    text.replace("${applicationId}", APP).getBytes("UTF-8"))).getDocumentElement();
            for (org.w3c.dom.Element e : children(lib)) {
                // Set.add is false for a repeat, so each permission is inserted once, ahead of
                // application. A library's other top-level elements are not copied.
                if (e.getTagName().equals("uses-permission") && permissions.add(e.getAttributeNS(ANDROID, "name"))) {
                    appRoot.insertBefore(app.importNode(e, true), application);
                } else if (e.getTagName().equals("application")) {
                    for (org.w3c.dom.Element c : children(e)) {
                        // Library receivers (push and boot broadcasts) are left out: Robolectric
                        // creates them at start and some need classes no served library has.
                        if (c.getAttributeNS(TOOLS, "node").equals("remove") || c.getTagName().equals("receiver")) continue;
                        String key = c.getTagName() + c.getAttributeNS(ANDROID, "name");
                        org.w3c.dom.Element have = byName.get(key);
                        if (have == null) {
                            // importNode copies the subtree into the app document, because nodes
                            // from another document cannot be appended directly.
                            have = (org.w3c.dom.Element) app.importNode(c, true);
                            application.appendChild(have);
                            byName.put(key, have);
                        } else {
                            // For a key already present, only child elements such as another
                            // intent-filter are appended. Attributes are not merged and repeated
                            // children are not checked.
                            for (org.w3c.dom.Element m : children(c)) have.appendChild(app.importNode(m, true));
                        }
                    }
                }
            }
        }
        // The merged DOM goes to target/AndroidManifest.xml, which aapt reads with -M.
        javax.xml.transform.Transformer t = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
        t.transform(new javax.xml.transform.dom.DOMSource(app),
                new javax.xml.transform.stream.StreamResult(target.resolve("AndroidManifest.xml").toFile()));
    }

    /**
     * The result is a new list of element children only, skipping text and comments, so callers
     * can append to the tree while looping over it.
     */
    static List<org.w3c.dom.Element> children(org.w3c.dom.Element e) {
        List<org.w3c.dom.Element> out = new ArrayList<>();
        for (org.w3c.dom.Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof org.w3c.dom.Element) out.add((org.w3c.dom.Element) n);
        }
        return out;
    }

    static String fixXml(Path f, String text, Map<String, String> macros) {
        // This is true for "values", "values-de" or "values-v21"; every other folder takes the
        // else branch.
        boolean values = f.getParent().getFileName().toString().startsWith("values");
        text = text.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
        Matcher m = Pattern.compile("@macro/([\\w.]+)").matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
        m.appendTail(sb);
        text = sb.toString();
        if (values) {
            // For example, <id name="btn"/> becomes <item type="id" name="btn"/>; the next line
            // does the same for an empty <id></id> pair.
            text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            text = text.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
            // Only percent values change, e.g. -12.5% becomes a fraction item; a dimen such as
            // 16dp is left alone.
            text = text.replaceAll("<dimen name=\"([^\"]+)\">([-\\d.]+%)</dimen>",
                    "<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>");
            // Drops format from an attr redeclaring an android: attribute, with format before the
            // name here and after it on the next line.
            text = text.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:\\w+)\"", "<attr name=\"$1\"");
            text = text.replaceAll("(<attr name=\"android:\\w+\")\\s+format=\"[^\"]*\"", "$1");
            text = text.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
        } else {
            // "@id/" at the start of an attribute value becomes "@+id/", which creates the id
            // where it is used instead of requiring it to be declared first.
            text = text.replace("\"@id/", "\"@+id/");
            text = text.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
        }
        return text;
    }

    /** The left-out list: lines "- `path` ..." under the README's heading "## Left out of the build". */
    static Set<String> leftOut() throws IOException {
        Set<String> out = new HashSet<>();
        boolean in = false;
        // Any "## " heading resets the state: it is true only under the left-out heading.
        for (String line : Files.readAllLines(root.resolve("README.md"))) {
            if (line.startsWith("## ")) in = line.startsWith("## Left out of the build");
            else if (in) {
                // For example, "- `com/example/Foo.java` reason" adds "com/example/Foo.java". An
                // entry must match a file path under src/main/java exactly, so a folder entry
                // excludes nothing.
                Matcher m = Pattern.compile("^- `([^`]+)`").matcher(line);
                if (m.find()) out.add(m.group(1));
            }
        }
        return out;
    }

    static void copySources() throws IOException {
        Set<String> left = leftOut();
        Path src = root.resolve("src/main/java"), out = target.resolve("app-src");
        // Clearing the output first drops files that were deleted or newly left out. It also keeps
        // Files.copy, which has no REPLACE_EXISTING, from meeting an existing file.
        deleteTree(out);
        List<Path> all;
        try (Stream<Path> s = Files.walk(src)) {
            all = s.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        for (Path p : all) {
            String rel = src.relativize(p).toString();
            if (left.contains(rel)) continue;
            Path o = out.resolve(rel);
            Files.createDirectories(o.getParent());
            Files.copy(p, o);
        }
        for (String l : left) {
            // An entry that names no file is only reported; the build goes on.
            if (!Files.exists(src.resolve(l))) System.err.println("Prepare: left-out path not found: " + l);
        }
    }

    static void runAapt(List<Path> resDirs, Set<String> packages) throws Exception {
        Path gen = target.resolve("generated-sources/r");
        // Clearing this folder removes R classes of packages no longer present.
        deleteTree(gen);
        Files.createDirectories(gen);
        // With -m, aapt writes R.java under package folders, which the rJava path below relies on.
        // The app's res is passed first, then each library in sorted order.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", target.resolve("AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-S", root.resolve("src/main/res").toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        if (Files.isDirectory(root.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(root.resolve("src/main/assets").toString()); }
        cmd.addAll(List.of("-J", gen.toString(), "-F", target.resolve("resources.ap_").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO puts aapt's output in the build log. A non-zero exit stops the step.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        Path rJava = gen.resolve(APP.replace('.', '/') + "/R.java");
        // Removing final from the inner classes lets the library R classes below extend them.
        String r = Files.readString(rJava).replace("public static final class", "public static class");
        Files.writeString(rJava, r);
        List<String> inner = new ArrayList<>();
        Matcher m = Pattern.compile("public static class (\\w+)").matcher(r);
        while (m.find()) inner.add(m.group(1));
        for (String pkg : packages) {
            if (pkg.equals(APP)) continue;
            StringBuilder sb = new StringBuilder("package " + pkg + ";\npublic final class R {\n");
            // For example, "public static class id extends <app>.R.id {}" lets lib.R.id.x reach
            // the app's inherited static field, so every package shares the merged ids.
            for (String i : inner) sb.append("  public static class ").append(i).append(" extends ").append(APP).append(".R.").append(i).append(" {}\n");
            sb.append("}\n");
            Path o = gen.resolve(pkg.replace('.', '/') + "/R.java");
            Files.createDirectories(o.getParent());
            Files.writeString(o, sb.toString());
        }
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        // Robolectric reads this file from the test classpath to find the merged manifest, the
        // resource apk and the R package.
        Files.writeString(cfg, "android_merged_manifest=" + target.resolve("AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + APP + "\n");
    }

    static List<Path> xmlFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
    }

    static void unjar(InputStream in, Path dest) throws IOException {
        try (ZipInputStream z = new ZipInputStream(in)) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                String n = e.getName();
                // META-INF/MANIFEST.MF is skipped, but .kotlin_module and META-INF/services/
                // entries are kept.
                if (e.isDirectory() || (n.startsWith("META-INF/") && !n.endsWith(".kotlin_module") && !n.startsWith("META-INF/services/"))) continue;
                Path o = dest.resolve(n);
                Files.createDirectories(o.getParent());
                // Copying from z reads only the current entry. A later jar overwrites a file with
                // the same name.
                Files.copy(z, o, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static String read(InputStream in) throws IOException {
        // The stream is closed here, so each call needs a new stream from getInputStream.
        try (in) { return new String(in.readAllBytes(), "UTF-8"); }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // The walk lists a folder before its contents, so reverse order deletes the files
            // before their folders.
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }
}
