/*
 * Reports arrive through addProblemReport and are kept in one list in arrival order. Filtered
 * codes only decide whether a report is also logged: ERROR goes to SEVERE, WARNING to WARNING and
 * any other type to INFO.
 */
package mc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;

/**
 * Keeps every report and logs it through {@link MCG#getLogger()}, unless its code is filtered.
 */
public class StandardErrorDelegator implements IRootErrorDelegator, IDSLToolErrorDelegator {

  protected List<ProblemReport> problemReports = new ArrayList<ProblemReport>();

  protected Set<IErrorCode> filteredCodes = new HashSet<IErrorCode>();

  public void addProblemReport(ProblemReport report) {
    problemReports.add(report);
    // A report without a code is always logged, since null is never looked up in the filter set.
    if (report.getErrorCode() == null || !filteredCodes.contains(report.getErrorCode())) {
      Level level = report.getType() == ProblemReport.Type.ERROR ? Level.SEVERE
          : report.getType() == ProblemReport.Type.WARNING ? Level.WARNING : Level.INFO;
      MCG.getLogger().log(level, report.toString());
    }
  }

  public void addErrorCodesToFilter(IErrorCode... codes) {
    filteredCodes.addAll(Arrays.asList(codes));
  }

  public List<ProblemReport> getProblemReports() {
    return problemReports;
  }
}
