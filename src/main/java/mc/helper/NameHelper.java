package mc.helper;

import java.util.List;

/**
 * Helpers for qualified names such as "a.b.Name" and file names.
 */
public class NameHelper {

  /**
   * The qualifier of a qualified name: "a.b.Name" gives "a.b", "Name" gives "".
   */
  public static String getQualifier(String qualifiedName) {
    int dot = qualifiedName.lastIndexOf('.');
    // Only the last dot splits: "a.b.Name" has it at 3, giving "a.b".
    return dot < 0 ? "" : qualifiedName.substring(0, dot);
  }

  /**
   * The simple name of a qualified name: "a.b.Name" gives "Name".
   */
  public static String getSimplenameFromComplexname(String qualifiedName) {
    // Without a dot lastIndexOf gives -1, so the whole name is returned.
    return qualifiedName.substring(qualifiedName.lastIndexOf('.') + 1);
  }

  /**
   * The directory path of the qualifier: "a.b.Name" gives "a/b", "Name" gives "".
   */
  public static String getPackagePath(String qualifiedName) {
    return getQualifier(qualifiedName).replace('.', '/');
  }

  /**
   * The extension of a file name without the dot: "dir/Model.types" gives "types", a name without
   * one gives "".
   */
  public static String fileExtension(String filename) {
    // Both separators are cut, so a dot in a directory name, as in "a.b/Model", gives "" and not
    // "b/Model".
    String name = filename.substring(Math.max(filename.lastIndexOf('/'), filename.lastIndexOf('\\')) + 1);
    int dot = name.lastIndexOf('.');
    return dot < 0 ? "" : name.substring(dot + 1);
  }

  /**
   * The parts joined with dots: [a, b, c] gives "a.b.c"; no parts give "".
   */
  public static String dotSeparatedStringFromList(List<String> parts) {
    // null is treated like an empty list.
    return parts == null ? "" : String.join(".", parts);
  }
}
