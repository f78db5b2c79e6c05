package mc;

import java.util.logging.Logger;

/**
 * Global settings of model processing and code generation.
 */
public class MCG {

  /** The default output directory of generated files; a tool may set it. */
  public static String OUTPUT_DIR = "gen";

  /** held here, since the logging framework keeps only weak references to its loggers */
  private static final Logger logger = Logger.getLogger("mc");

  /**
   * The "mc" logger to which StandardErrorDelegator logs reports.
   */
  public static Logger getLogger() {
    return logger;
  }
}
