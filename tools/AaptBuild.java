// Build step: compiles src/main/AndroidManifest.xml and src/main/res with Debian's aapt into
// target/resources.ap_, giving every resource the id that the given R.java names, and fails
// when one differs. Run by the pom: java tools/AaptBuild.java <basedir> <target> <framework-res.apk>
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

public class AaptBuild {
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]), target = Paths.get(args[1]);
        String framework = args[2];
        Path work = target.resolve("aapt");
        Path gen1 = Files.createDirectories(work.resolve("gen1"));
        Path gen2 = Files.createDirectories(work.resolve("gen2"));
        Path values = Files.createDirectories(work.resolve("res/values"));
        String manifest = base.resolve("src/main/AndroidManifest.xml").toString();
        String res = base.resolve("src/main/res").toString();

        // The first pass only finds out which resources the sources define, because R.txt lists
        // each one as "int type name 0x..." and the keys of that map are all later steps use from
        // it.
        aapt("package", "-f", "-M", manifest, "-S", res, "-I", framework,
                "-J", gen1.toString(), "--output-text-symbols", gen1.toString());
        Map<String, Integer> made = symbols(gen1.resolve("R.txt"));
        Map<String, Integer> given = rJava(base.resolve("src/main/java/com/rensavio/laowa/R.java"));

        StringBuilder pub = new StringBuilder("<resources>\n");
        StringBuilder ids = new StringBuilder("<resources>\n");
        for (Map.Entry<String, Integer> e : given.entrySet()) {
            // Keys are "type/name", so tn[0] is the type and tn[1] the name, and a name that
            // R.java gives but the sources no longer define gets no public entry.
            if (!made.containsKey(e.getKey())) continue;
            String[] tn = e.getKey().split("/");
            // The id is padded to eight hex digits, so 2131230720 is written as 0x7f080000.
            pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", tn[0], tn[1], e.getValue()));
            // Each pinned id name is also declared as an item, so the generated res directory
            // defines it as well.
            if (tn[0].equals("id")) ids.append("  <item type=\"id\" name=\"").append(tn[1]).append("\"/>\n");
        }
        Files.writeString(values.resolve("public.xml"), pub.append("</resources>\n"));
        Files.writeString(values.resolve("ids.xml"), ids.append("</resources>\n"));

        // The generated public.xml and ids.xml come first, and --auto-add-overlay lets the later
        // -S directory add resources the first one lacks.
        List<String> cmd = new ArrayList<>(List.of("package", "-f", "--auto-add-overlay", "-M", manifest,
                "-S", work.resolve("res").toString(), "-S", res, "-I", framework,
                "-F", target.resolve("resources.ap_").toString(),
                "-J", gen2.toString(), "--output-text-symbols", gen2.toString()));
        Path assets = base.resolve("src/main/assets");
        // Assets are optional and are packaged only when the directory exists.
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        aapt(cmd.toArray(new String[0]));

        Map<String, Integer> built = symbols(gen2.resolve("R.txt"));
        List<String> wrong = new ArrayList<>();
        // Only names present in both maps are compared, so resources that R.java lacks pass
        // unchecked.
        for (Map.Entry<String, Integer> e : built.entrySet()) {
            Integer want = given.get(e.getKey());
            if (want != null && !want.equals(e.getValue()))
                wrong.add(String.format("%s: 0x%08x, R.java 0x%08x", e.getKey(), e.getValue(), want));
        }
        if (!wrong.isEmpty()) {
            System.err.println("resource ids differ from R.java:\n  " + String.join("\n  ", wrong));
            // A nonzero exit fails the pom step that runs this file.
            System.exit(1);
        }
        System.out.println("aapt: " + built.size() + " resources, ids as R.java gives them");
    }

    static void aapt(String... args) throws Exception {
        List<String> cmd = new ArrayList<>();
        cmd.add("aapt");
        cmd.addAll(Arrays.asList(args));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO shows aapt's own messages, and any nonzero exit stops the build before its
        // output is read.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + cmd);
    }

    /** aapt's R.txt: "int type name 0x7f......" */
    static Map<String, Integer> symbols(Path rTxt) throws IOException {
        // A TreeMap keeps the names sorted, so public.xml and the mismatch list come out in a
        // stable order.
        Map<String, Integer> map = new TreeMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            String[] f = line.split(" ");
            // Styleable entries are skipped because their int lines hold attribute indices, not
            // resource ids, and int[] lines fail the first check.
            if (f.length == 4 && f[0].equals("int") && !f[1].equals("styleable"))
                map.put(f[1] + "/" + f[2], Integer.decode(f[3]));
        }
        return map;
    }

    /** R.java: nested "class type { ... int name = 2130...; }" */
    static Map<String, Integer> rJava(Path file) throws IOException {
        Map<String, Integer> map = new TreeMap<>();
        // A class header fills group 1, while a field fills groups 2 and 3.
        Matcher m = Pattern.compile("class (\\w+) \\{|int (\\w+) = (-?\\d+);").matcher(Files.readString(file));
        String type = null;
        while (m.find()) {
            // Each field is filed under the most recent class header above it.
            if (m.group(1) != null) type = m.group(1);
            else if (!type.equals("styleable")) map.put(type + "/" + m.group(2), Integer.parseInt(m.group(3)));
        }
        return map;
    }
}
