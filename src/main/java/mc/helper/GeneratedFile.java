package mc.helper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A file produced by code generation: its package path, name and content, written below an
 * output directory.
 */
public class GeneratedFile {

  /**
   * When the file is written: IMMEDIATELY, as soon as it is handed to its model root.
   */
  public enum WriteTime {
    IMMEDIATELY
  }

  protected String packagePath;

  protected String fileName;

  protected StringBuilder content;

  protected WriteTime writeTime;

  protected String outputDir;

  public GeneratedFile(String packagePath, String fileName, StringBuilder content, WriteTime writeTime) {
    this.packagePath = packagePath;
    this.fileName = fileName;
    this.content = content;
    this.writeTime = writeTime;
  }

  public void setOutputDir(String outputDir) {
    this.outputDir = outputDir;
  }

  public WriteTime getWriteTime() {
    return writeTime;
  }

  /**
   * The package path and the file name, e.g. "a/b/Foo.java".
   */
  public String getQualifiedFileName() {
    // An empty package path gives the bare name: "" and "Foo.java" give "Foo.java", not
    // "/Foo.java".
    return packagePath.isEmpty() ? fileName : packagePath + "/" + fileName;
  }

  /**
   * Writes the content to outputDir/packagePath/fileName, creating the directories.
   */
  public void write() throws IOException {
    File file = new File(outputDir, getQualifiedFileName());
    // mkdirs also succeeds quietly when the directories are already there.
    file.getParentFile().mkdirs();
    // Always UTF-8; an existing file is overwritten, not appended to.
    Files.write(file.toPath(), content.toString().getBytes(StandardCharsets.UTF_8));
  }
}
