/*
 * Typed AST list of ASTParameter nodes whose deepClone returns the same list class with the same
 * strictlyOrdered flag.
 */
package mc.types.ets._ast;

import mc.ast.ASTList;

/**
 * List of ASTParameter nodes.
 */
public class ASTParameterList extends ASTList<ASTParameter> {

  public ASTParameterList() {
    super();
  }

  public ASTParameterList(boolean strictlyOrdered) {
    super(strictlyOrdered);
  }

  /**
   * Builds an empty target with the same ordering flag and passes it to the inherited deepClone.
   */
  public ASTParameterList deepClone() {
    return deepClone(new ASTParameterList(strictlyOrdered));
  }
}
