package mc.codegen.incremental.model;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;

import com.google.common.hash.Hashing;
import com.google.common.io.Resources;

/**
 * The file an element of a generation run stands for, by its path.
 */
public class GenerationFile implements Serializable {

  private static final long serialVersionUID = 1L;

  protected String path;

  public GenerationFile(String path) {
    this.path = path;
  }

  public String getPath() {
    return path;
  }

  /**
   * The file at the path, relative paths taken from the working directory. The URL's path is the
   * file's path as it is, not escaped.
   */
  public URL getURL() {
    try {
      // The three-argument constructor takes the path unescaped; spaces stay as they are.
      return new URL("file", "", new File(path).getAbsolutePath());
    }
    catch (MalformedURLException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * The MD5 hash of the file's content, or null when there is no such file.
   */
  @SuppressWarnings("deprecation")
  public String calculateMD5() {
    // Changing the hash function makes every stored hash differ, so the next run would see all
    // files as changed.
    URL url = getURL();
    try {
      // A subclass's getURL can give null.
      return url == null ? null : Resources.asByteSource(url).hash(Hashing.md5()).toString();
    }
    catch (IOException e) {
      // A missing or unreadable file gives null, which fileChanged compares with the recorded
      // hash.
      return null;
    }
  }

  @Override
  public String toString() {
    return path;
  }
}
