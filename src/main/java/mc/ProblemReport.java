/*
 * Each report's fields are set once by the constructor. The static Error and Warning methods hand
 * out a Builder, which creates the report at position 0:0 with no code, lets withExplanation fill
 * in the explanation and returns that same object from create. toString gives the type and
 * message, plus the explanation on a new line only when one was set.
 */
package mc;

/**
 * An error, warning or info found while processing models: a message with an optional
 * explanation, a position and an error code.
 */
public class ProblemReport {

  public enum Type {
    ERROR, WARNING, INFO
  }

  protected Type type;

  protected String message;

  protected String explanation;

  protected int line;

  protected int column;

  protected IErrorCode errorCode;

  public ProblemReport(Type type, String message, int line, int column, IErrorCode errorCode) {
    this.type = type;
    this.message = message;
    this.line = line;
    this.column = column;
    this.errorCode = errorCode;
  }

  public static Builder Error(String message) {
    return new Builder(Type.ERROR, message);
  }

  public static Builder Warning(String message) {
    return new Builder(Type.WARNING, message);
  }

  public Type getType() {
    return type;
  }

  public String getMessage() {
    return message;
  }

  public String getExplanation() {
    return explanation;
  }

  public int getLine() {
    return line;
  }

  public int getColumn() {
    return column;
  }

  public IErrorCode getErrorCode() {
    return errorCode;
  }

  @Override
  public String toString() {
    // With message "x" and explanation "y" this gives "ERROR: x" and then "y" on the next line;
    // without an explanation it gives just "ERROR: x".
    return type + ": " + message + (explanation == null ? "" : "\n" + explanation);
  }

  /**
   * Builds a report without position or code.
   */
  public static class Builder {

    protected ProblemReport report;

    protected Builder(Type type, String message) {
      // Line and column 0 lie below the range of SourcePosition, which counts from 1.
      report = new ProblemReport(type, message, 0, 0, null);
    }

    public Builder withExplanation(String explanation) {
      report.explanation = explanation;
      return this;
    }

    public ProblemReport create() {
      return report;
    }
  }
}
