/*
 * Typed AST list of ASTCardinalityValue nodes whose deepClone keeps the list class and the
 * strictlyOrdered flag.
 */
package mc.types.ets._ast;

import mc.ast.ASTList;

/**
 * List of ASTCardinalityValue nodes.
 */
public class ASTCardinalityValueList extends ASTList<ASTCardinalityValue> {

  public ASTCardinalityValueList() {
    super();
  }

  public ASTCardinalityValueList(boolean strictlyOrdered) {
    super(strictlyOrdered);
  }

  /**
   * Builds an empty ASTCardinalityValueList with the same ordering flag and passes it to the
   * inherited deepClone.
   */
  public ASTCardinalityValueList deepClone() {
    return deepClone(new ASTCardinalityValueList(strictlyOrdered));
  }
}
