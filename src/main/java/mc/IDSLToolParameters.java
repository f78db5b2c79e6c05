package mc;

import java.io.File;
import java.util.List;

/**
 * The options a generation tool was started with.
 */
public interface IDSLToolParameters {

  /**
   * The arguments of each occurrence of the option, or null when it was not given.
   */
  List<String[]> getOptionParameter(String option);

  /**
   * The directories and files whose class files are part of the generator besides the class path,
   * e.g. from projects with cyclic dependencies.
   */
  File[] getTargetPath();
}
