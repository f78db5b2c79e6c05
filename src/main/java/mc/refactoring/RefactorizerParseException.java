package mc.refactoring;

/**
 * A refactorizer client could not read the generated content.
 */
public class RefactorizerParseException extends Exception {

  private static final long serialVersionUID = 1L;

  public RefactorizerParseException(String message) {
    super(message);
  }
}
