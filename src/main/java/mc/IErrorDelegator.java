package mc;

/**
 * Collects the problems found while processing models.
 */
public interface IErrorDelegator {

  /**
   * Takes reports of every type; filtering and logging are up to the implementation.
   */
  void addProblemReport(ProblemReport report);
}
