package mc.codegen;

/**
 * Aborts the execution of a template, e.g. from {@link TemplateOperator#fail(String)}.
 */
public class CodegenException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  /**
   * Unchecked, so it passes through template code up to the caller of the template.
   */
  public CodegenException(String templatename) {
    super(templatename);
  }
}
