/*
 * Typed AST list of ASTArrayType nodes whose deepClone returns the same list class with the same
 * strictlyOrdered flag.
 */
package mc.types.ets._ast;

import mc.ast.ASTList;

/**
 * List of ASTArrayType nodes.
 */
public class ASTArrayTypeList extends ASTList<ASTArrayType> {

  public ASTArrayTypeList() {
    super();
  }

  public ASTArrayTypeList(boolean strictlyOrdered) {
    super(strictlyOrdered);
  }

  /**
   * Builds an empty target with the same ordering flag and passes it to the inherited deepClone.
   */
  public ASTArrayTypeList deepClone() {
    return deepClone(new ASTArrayTypeList(strictlyOrdered));
  }
}
