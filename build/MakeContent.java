// Packs the content archive: every file of a source folder (src/main/content) into an AES zip
// named by the run configuration's fileName, under the password that
// archive.ConcreteContentArchiveOpener derives: fileName.replace(".zip", secret + "zip").
// Run by build/make-content.sh: java -cp zip4j.jar build/MakeContent.java SRC RUNCONFIG OUTDIR
// With a fourth argument, an images configuration (core/images/config.json), it packs the images
// archive instead: named as the last part of that configuration's fullArchive url, under the
// password that app.images.ConcreteImageManager derives the same way from that name.
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.EncryptionMethod;

public class MakeContent {
    public static void main(String[] args) throws Exception {
        File src = new File(args[0]);
        String runConfig = Files.readString(new File(args[1]).toPath());
        String fileName = field(runConfig, "fileName"), secret = field(runConfig, "secret");
        if (args.length > 3) {
            Matcher url = Pattern.compile("\"fullArchive\"\\s*:\\s*\\{[^}]*?\"url\"\\s*:\\s*\"([^\"]*)\"").matcher(Files.readString(new File(args[3]).toPath()));
            if (!url.find()) throw new IllegalArgumentException("images configuration has no fullArchive url");
            fileName = url.group(1).substring(url.group(1).lastIndexOf('/') + 1);
        }
        File zip = new File(args[2], fileName);
        zip.getParentFile().mkdirs();
        Files.deleteIfExists(zip.toPath());
        ZipParameters parameters = new ZipParameters();
        parameters.setEncryptFiles(true);
        parameters.setEncryptionMethod(EncryptionMethod.AES);
        // Files only, no directory entries: the app unpacks entries in parallel, and a directory
        // entry made at the same time as a file's parent folder fails (app.zip.UnzipJob).
        List<Path> files;
        try (Stream<Path> walk = Files.walk(src.toPath())) {
            files = walk.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
        try (ZipFile out = new ZipFile(zip, fileName.replace(".zip", secret + "zip").toCharArray())) {
            for (Path file : files) {
                parameters.setFileNameInZip(src.toPath().relativize(file).toString().replace(File.separatorChar, '/'));
                out.addFile(file.toFile(), parameters);
            }
        }
        System.out.println((args.length > 3 ? "images archive: " : "content archive: ") + zip);
    }

    /** The string value of a top-level-enough "name": "value" pair of the run configuration. */
    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        if (!m.find()) throw new IllegalArgumentException("run configuration has no " + name);
        return m.group(1);
    }
}
