/*
 * Codes that tag incremental-generation info reports; initialization filters every code except
 * SUMMARY and any named in the debug option.
 */
package mc.codegen.incremental;

import mc.IErrorCode;

/**
 * Contains the ErrorCodes
 * 
 */
public enum ErrorCodeIncrementationAnalyzer implements IErrorCode {
  /*
   * Logging
   */
  MODEL_START,
  MODEL_END,
  MODEL_LOAD,
  FILE_CREATION,
  FILE_FINALIZATION,
  TEMPLATE_START,
  TEMPLATE_END,
  FILE_CHANGED,
  GENERATION_SKIPPED,
  GENERATION_REASON,
  RUN_FINISHED,
  /**
   * Reports the model, template, created and skipped file counts when a run finishes.
   */
  SUMMARY,

  /*
   * IncrementationAnalyzer
   */
  RUN_RESTORED, RUN_SAVED, CLASSPATH, VERBOSE, DEBUG, NEW_ELEMENT
}
