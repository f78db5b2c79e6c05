package mc.codegen;

import mc.ast.ASTNode;

/**
 * A calculation a template runs on an AST node, e.g. to set values for the template.
 *
 * @param <T> the type of the nodes it is meant for
 */
public interface TemplateCalculator<T> {

  /**
   * @return whether the calculation succeeded
   */
  boolean callCalc(ASTNode ast, TemplateOperator op);
}
