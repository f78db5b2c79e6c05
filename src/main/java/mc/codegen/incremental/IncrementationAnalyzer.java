package mc.codegen.incremental;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mc.GenerationTool;
import mc.GenerationToolParameters;
import mc.IDSLToolErrorDelegator;
import mc.IDSLToolParameters;
import mc.ast.ASTNode;
import mc.codegen.logging.GenLogger;

/**
 * Captures the events during the generation process and checks if files have to
 * be regenerated at runtime.
 * 
 */
public abstract class IncrementationAnalyzer {

  /**
   * Singleton instance which is unique across multiple GenerationTool
   * instances in the same classloader. Controlled using method
   * {@link GenLogger#register(mc.codegen.logging.GenLoggerClient)}. Nested
   * classpaths do NOT work properly.
   */
  protected static IncrementationLogger logger;

  /**
   * Initialize the incremental generation. Must be called once before any calls
   * to {@link #logFileCreationTry}.
   */
  public static void initialize(GenerationTool tool) {
    // The first tool to get here decides the settings for the whole classloader; parameters of
    // later tools are ignored.
    if (logger != null) {
      // singleton instance, already initialized
      return;
    }

    IDSLToolParameters parameters = tool.getParameters();

    boolean enabled = false;
    boolean debug = false;

    if (parameters.getOptionParameter(GenerationToolParameters.INCREMENTAL_GENERATION) != null) {
      enabled = true;
    }

    List<String[]> debugMonticoreParams = parameters.getOptionParameter(GenerationToolParameters.INCREMENTAL_GENERATION_DEBUG);
    // The debug option turns incremental generation on by itself, even without
    // INCREMENTAL_GENERATION.
    if (debugMonticoreParams != null) {
      enabled = true;
      debug = true;
    }

    if (!enabled) {
      return; // noop
    }

    // Filter error codes to reduce console output
    List<ErrorCodeIncrementationAnalyzer> errorCodes = new ArrayList<>(Arrays.asList(ErrorCodeIncrementationAnalyzer.values()));
    // Every code except SUMMARY is filtered unless a debug parameter names it.
    errorCodes.remove(ErrorCodeIncrementationAnalyzer.SUMMARY);
    // keep the error codes named in the debug parameters enabled
    if (debugMonticoreParams != null) {
      for (String[] params : debugMonticoreParams) {
        for (String param : params) {
          // A name that matches no constant exactly is ignored.
          ErrorCodeIncrementationAnalyzer errorCode = null;
          try {
            errorCode = ErrorCodeIncrementationAnalyzer.valueOf(param);
          } catch (IllegalArgumentException e) {
            // unknown code name
          }
          if (errorCode != null) {
            errorCodes.remove(errorCode);
          }
        }
      }
    }
    
    // Access and configure error delegator
    IDSLToolErrorDelegator errorDelegator = tool.getErrorDelegator();
    errorDelegator.addErrorCodesToFilter(errorCodes.toArray(new ErrorCodeIncrementationAnalyzer[0]));

    // Register instance globally
    logger = new IncrementationLogger(errorDelegator, parameters.getTargetPath(), debug);
    // The field is set before registering, so later initialize calls return early even if
    // registration fails.
    GenLogger.register(logger);
  }

  /**
   * Passes a file creation attempt to the logger, which records it to decide
   * whether the file has to be regenerated. Does nothing if incremental
   * generation is not enabled.
   * 
   * @see IncrementationLogger#logFileCreationTry(String, String, String, ASTNode)
   */
  public static void logFileCreationTry(String templatename, String qualifiedname, String fileextension, ASTNode ast) {
    if (logger != null) {
      logger.logFileCreationTry(templatename, qualifiedname, fileextension, ast);
    }
  }

  /**
   * Checks if a template script element execution and subsequent file creation
   * can be skipped.
   */
  public static boolean skipTemplateGeneration() {
    // Without a logger, every template runs.
    if (logger == null) {
      return false;
    }
    return logger.skipTemplateExecution();
  }
  
}
