import java.io.File; import java.io.InputStream; import java.nio.file.*; import java.util.*;
import java.util.zip.*; import javax.xml.parsers.DocumentBuilderFactory;

/** Unpacks AARs, which Maven cannot open: "classes" merges their classes.jar into a folder, "res" extracts their res for aapt. */
public class AarTool {
    public static void main(String[] args) throws Exception {
        Path list = Paths.get(args[1]), out = Paths.get(args[2]);
        List<Path> aars = new ArrayList<>();
        // A missing list file gives an empty text; its split yields one empty string, which is not
        // an .aar, so no AAR is read, and "res" mode still writes both output files empty.
        String text = Files.exists(list) ? new String(Files.readAllBytes(list), "UTF-8").trim() : "";
        for (String p : text.split(File.pathSeparator)) if (p.trim().endsWith(".aar")) aars.add(Paths.get(p.trim()));
        Files.createDirectories(out);
        StringBuilder resArgs = new StringBuilder(); Set<String> packages = new LinkedHashSet<>(); int i = 0;
        for (Path aar : aars) {
            // The two-digit index keeps AARs with the same file name apart and keeps their folders
            // in list order, e.g. the third entry foo.aar goes to 02-foo.
            Path dir = out.resolve(String.format("%02d-%s", i++, aar.getFileName().toString().replace(".aar", "")));
            boolean hasRes = false;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (args[0].equals("classes") && (n.equals("classes.jar") || n.matches("libs/[^/]+\\.jar"))) {
                        try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                            for (ZipEntry c; (c = jar.getNextEntry()) != null; )
                                if (!c.isDirectory() && !c.getName().equalsIgnoreCase("META-INF/MANIFEST.MF")
                                        && !c.getName().endsWith("module-info.class")) copy(jar, out, c.getName());
                        }
                    } else if (args[0].equals("res") && (n.startsWith("res/") || n.equals("AndroidManifest.xml"))) {
                        // A manifest alone adds no -S argument; only a res/ entry does.
                        hasRes |= n.startsWith("res/");
                        try (InputStream in = zip.getInputStream(e)) { copy(in, dir, n); }
                    }
                }
            }
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                // getAttribute gives "" when the manifest has no package, and that case is
                // skipped; the set drops repeats and keeps first-seen order for the colon-joined
                // file.
                String pkg = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                        .parse(manifest.toFile()).getDocumentElement().getAttribute("package");
                if (!pkg.isEmpty()) packages.add(pkg);
            }
            // Absolute paths let aapt find the folders from any working directory; the leading
            // space is trimmed when the file is written.
            if (hasRes) resArgs.append(" -S ").append(dir.resolve("res").toAbsolutePath());
        }
        if (args[0].equals("res")) {
            Files.write(out.resolve("aapt-res-args.txt"), resArgs.toString().trim().getBytes("UTF-8"));
            Files.write(out.resolve("extra-packages.txt"), String.join(":", packages).getBytes("UTF-8"));
        }
        System.out.println("[AarTool] " + args[0] + ": " + aars.size() + " AARs -> " + out);
    }

    static void copy(InputStream in, Path root, String entry) throws Exception {
        Path target = root.resolve(entry).normalize();
        // An entry whose normalized path leaves the target folder, e.g. ../x, stops the whole run
        // with an exception.
        if (!target.startsWith(root.normalize())) throw new IllegalStateException("bad entry " + entry);
        Files.createDirectories(target.getParent());
        Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
    }
}
