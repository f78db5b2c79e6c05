package mc.codegen.incremental;

import com.google.common.base.Throwables;
import com.google.common.hash.Hashing;
import com.google.common.io.Files;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mc.IDSLToolErrorDelegator;
import mc.IErrorCode;
import mc.ProblemReport;
import mc.codegen.incremental.model.GenerationElement;
import mc.codegen.incremental.model.GenerationOutput;
import mc.helper.NameHelper;

/**
 * Static helper methods used within the incremental generation.
 * 
 */
public abstract class IncrementationHelper {

  /**
   * Calculates a MD5 hash based on file's content.
   * 
   * @param file for hash calculation
   * @return MD5 hash as hex string
   */
  public static String calculateMD5(final File file) {
    String hash = null;
    try {
      hash = Files.hash(file, Hashing.md5()).toString();
    }
    catch (IOException e) {
      // Throwables.propagate always throws, wrapping the IOException in a RuntimeException, so an
      // unreadable file aborts the caller rather than yielding null.
      Throwables.propagate(e);
    }

    return hash;
  }

  /**
   * Deletes all files which are found as GenerationOutput elements in the passed model and its
   * submodels.
   * 
   * @param rootElement Model to clean up.
   */
  public static void cleanup(final GenerationElement rootElement) {
    List<GenerationElement> outputElements = findGenerationElements(GenerationOutput.class, rootElement);
    for (GenerationElement output : outputElements) {
      // Only the path part of the output URL is used; outputs whose file is already gone are
      // skipped.
      File file = new File(output.getFile().getURL().getPath());
      if (file.exists()) {
        file.delete();
      }
    }
  }

  /**
   * Finds all elements of a certain type within the element tree, beginning
   * at a given element.
   * 
   * @param type of elements to search for; nodes of exactly this type will be
   *        included in results list.
   * @param rootElement starting point for search
   * @return Depth-first ordered list of found elements.
   */
  public static List<GenerationElement> findGenerationElements(final Class<? extends GenerationElement> type,
      final GenerationElement rootElement) {
    List<GenerationElement> list = new ArrayList<>();
    // The exact class is compared, so subclasses of type are not matched. The root is checked
    // before its children, giving pre-order results.
    if (rootElement.getClass() == type) {
      list.add(rootElement);
    }
    for (GenerationElement child : rootElement.getElements()) {
      list.addAll(findGenerationElements(type, child));
    }
    return list;
  }

  /**
   * Produces a unique path for a template or qualified target filename.
   * 
   * E.g. normalizePath("my.cool.Examples", ".txt") ->
   * "my/cool/Examples.txt" E.g. normalizePath("my.cool.Examples", null) ->
   * "my/cool/Examples" E.g. normalizePath("my.cool", ".txt") ->
   * "my/cool.txt"
   * 
   * @param qualifiedName Fully qualified name.
   * @param extension for method name or file name; if it does not start with a
   *        period, a period is inserted between name and extension; no
   *        extension is appended if null is passed.
   * @return path string (not URL!)
   */
  public static String normalizePath(final String qualifiedName, final String extension) {
    String normalized = NameHelper.getPackagePath(qualifiedName);

    normalized += "/" + NameHelper.getSimplenameFromComplexname(qualifiedName);
    if (extension != null) {
      // "txt" and ".txt" give the same result, e.g. "a.B" becomes "a/B.txt" in both cases.
      if (!extension.startsWith(".")) {
        normalized += ".";
      }
      normalized += extension;
    }
    return normalized;
  }

  /**
   * Calculates hashes for all files on current classpath.
   * 
   * @return Map containing full file path (key) and MD5 hash (value).
   * @see #calculateClassPath(ClassLoader)
   */
  public static Map<String, String> calculateClassPath() {
    // A null loader means the bootstrap loader, which has no URLs to hash, so the system loader is
    // used.
    if (IncrementationHelper.class.getClassLoader() != null) {
      return calculateClassPath(IncrementationHelper.class.getClassLoader());
    } else {
      // Use default class loader...
      return calculateClassPath(ClassLoader.getSystemClassLoader());
    }
  }

  /**
   * Calculates hashes for all files in given classpath and all parent
   * classpaths. Note, that nested jar files are not taken into account.
   * 
   * @param loader Classloader to search for resources. For each files, its
   *        MD5 hash is put into the map.
   * @return Map containing file path (key) and MD5 hash (value).
   */
  public static Map<String, String> calculateClassPath(final ClassLoader loader) {
    Map<String, String> classPath;
    // Parents are hashed first. Keys are absolute paths, so a file seen again from a child loader
    // just replaces its own entry.
    if (loader.getParent() != null) {
      classPath = calculateClassPath(loader.getParent());
    } else {
      classPath = new HashMap<>();
    }
    // Only a URLClassLoader lists its URLs. The application loader of Java 9 and later is none;
    // its entries are those of java.class.path.
    URL[] urls = loader instanceof URLClassLoader ? ((URLClassLoader) loader).getURLs() : new URL[0];
    if (loader == ClassLoader.getSystemClassLoader()) {
      for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
        hashPathEntries(classPath, new File(entry));
      }
    }
    for (URL url : urls) {
      try {
        // File(URI) accepts only "file" URIs and throws IllegalArgumentException for anything
        // else, such as entries inside a jar.
        hashPathEntries(classPath, new File(url.toURI()));
      }
      catch (URISyntaxException e) {
        Throwables.propagate(e);
      }
    }
    return classPath;
  }

  /**
   * Calculates hashes for all files in given path (File[]).
   * 
   * @param paths Files or directories to hash.
   * @return Map containing file path (key) and MD5 hash (value).
   */
  public static Map<String, String> calculateTargetPath(final File[] paths) {
    Map<String, String> targetPath = new HashMap<>();
    // A null array yields an empty map.
    if (paths != null) {
      for (File file : paths) {
        hashPathEntries(targetPath, file);
      }
    }

    return targetPath;
  }

  /**
   * For a file or recursively for a directory, hash all files found in the
   * path and put into the passed map object.
   * 
   * @param map Map containing file path (key) and MD5 hash (value). The
   *        passed object is modified!
   * @param path File or directory to hash.
   */
  protected static void hashPathEntries(final Map<String, String> map, final File path) {
    if (path.isDirectory()) {
      for (File file : path.listFiles()) {
        hashPathEntries(map, file);
      }
    } else if (path.getName().matches(".*\\.(class|jar|java)$")) {
      map.put(path.getAbsolutePath(), calculateMD5(path));
    }
  }

  /**
   * Compares two maps of file paths and MD5 hashes.
   * 
   * @param errorDelegator used to log the detected difference
   * @param oldPath stored file paths and hashes
   * @param newPath current file paths and hashes
   * @return True, if there is no old path or the entries or their hash values
   *         differ.
   */
  public static boolean pathsDiffer(IDSLToolErrorDelegator errorDelegator, final Map<String, String> oldPath,
      final Map<String, String> newPath) {
    // newPath must not be null. A missing old map always counts as a change.
    if (oldPath == null) {
      log(errorDelegator, "No old path provided.", ErrorCodeIncrementationAnalyzer.CLASSPATH);
      return true;
    }
    // Sizes are compared first, so the loop only needs to check old keys: equal sizes plus every
    // old key present in the new map means identical key sets.
    if (oldPath.size() != newPath.size()) {
      log(errorDelegator, "Old path has " + oldPath.size() + "entries but new path has " + newPath.size() + " entries.", ErrorCodeIncrementationAnalyzer.CLASSPATH);
      return true;
    }
    for (String file : oldPath.keySet()) {
      if (!newPath.containsKey(file)) {
        log(errorDelegator, "File \"" + file + "\" does not exist in new path.", ErrorCodeIncrementationAnalyzer.CLASSPATH);
        return true;
      }
      if (!oldPath.get(file).equals(newPath.get(file))) {
        log(errorDelegator, "MD5 hash of file \"" + file + "\" changed.", ErrorCodeIncrementationAnalyzer.CLASSPATH);
        return true;
      }
    }

    return false;
  }

  /**
   * Log something. Wrapper method to cover the case that no error delegator
   * is available.
   * 
   * @param errorDelegator
   * @param message
   * @param errorcode Keys used to filter the output.
   */
  public static void log(IDSLToolErrorDelegator errorDelegator, String message, IErrorCode errorcode) {
    if (errorDelegator != null) {
      // The message is prefixed with "Incremental:" and the code name so it can be told apart;
      // line and column are always 0.
      errorDelegator.addProblemReport(new ProblemReport(ProblemReport.Type.INFO, "Incremental:" + errorcode + " - " + message, 0, 0, errorcode));
    }
  }

}
