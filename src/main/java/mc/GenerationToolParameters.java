package mc;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The options of a generation tool, read from command-line style arguments: "-name arg arg ..."
 * gives the option "name" with its arguments, which end at the next argument starting with "-".
 */
public class GenerationToolParameters implements IDSLToolParameters {

  /** incremental generation: files whose inputs did not change are not generated again */
  public static final String INCREMENTAL_GENERATION = "incremental";

  /** incremental generation with a debug text file; the arguments name the codes to log */
  public static final String INCREMENTAL_GENERATION_DEBUG = "incrementalDebug";

  /** the directories searched for models */
  public static final String MODEL_PATH = "modelpath";

  /** the output directory */
  public static final String OUTPUT_DIR = "o";

  /** see {@link #getTargetPath()} */
  public static final String TARGET_PATH = "targetpath";

  protected Map<String, List<String[]>> options = new HashMap<String, List<String[]>>();

  public GenerationToolParameters(String... args) {
    // Example: "-modelpath a b -o out" gives modelpath -> [[a, b]] and o -> [[out]].
    int i = 0;
    while (i < args.length) {
      // A leading argument that is not an option, as in "x -o out", is rejected.
      if (!args[i].startsWith("-")) {
        throw new IllegalArgumentException("Option expected instead of " + args[i]);
      }
      int start = i + 1;
      // Only moves i to the next option or the end; the body is empty on purpose.
      for (i = start; i < args.length && !args[i].startsWith("-"); i++) {
      }
      // Each occurrence of an option is kept as its own array, possibly empty: "-incremental"
      // gives [[]].
      options.computeIfAbsent(args[start - 1].substring(1), o -> new ArrayList<String[]>()).add(Arrays.copyOfRange(args, start, i));
    }
  }

  public List<String[]> getOptionParameter(String option) {
    return options.get(option);
  }

  /**
   * The files of all arguments of the option, none when it was not given.
   */
  public File[] getFiles(String option) {
    List<File> files = new ArrayList<File>();
    // A missing option gives an empty array rather than null.
    for (String[] arguments : options.getOrDefault(option, new ArrayList<String[]>())) {
      for (String argument : arguments) {
        files.add(new File(argument));
      }
    }
    return files.toArray(new File[0]);
  }

  public File[] getTargetPath() {
    return getFiles(TARGET_PATH);
  }
}
