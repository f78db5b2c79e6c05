/*
 * Typed AST list of ASTTypeParameter nodes whose deepClone keeps the list class and the
 * strictlyOrdered flag.
 */
package mc.types.ets._ast;

import mc.ast.ASTList;

/**
 * List of ASTTypeParameter nodes.
 */
public class ASTTypeParameterList extends ASTList<ASTTypeParameter> {

  public ASTTypeParameterList() {
    super();
  }

  public ASTTypeParameterList(boolean strictlyOrdered) {
    super(strictlyOrdered);
  }

  /**
   * Builds an empty ASTTypeParameterList with the same ordering flag and passes it to the
   * inherited deepClone.
   */
  public ASTTypeParameterList deepClone() {
    return deepClone(new ASTTypeParameterList(strictlyOrdered));
  }
}
