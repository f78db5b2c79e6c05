/*
 * Typed AST list of ASTReferenceType nodes whose deepClone keeps the list class and the
 * strictlyOrdered flag.
 */
package mc.types.ets._ast;

import mc.ast.ASTList;

/**
 * List of ASTReferenceType nodes.
 */
public class ASTReferenceTypeList extends ASTList<ASTReferenceType> {

  public ASTReferenceTypeList() {
    super();
  }

  public ASTReferenceTypeList(boolean strictlyOrdered) {
    super(strictlyOrdered);
  }

  /**
   * Builds an empty ASTReferenceTypeList with the same ordering flag and passes it to the
   * inherited deepClone.
   */
  public ASTReferenceTypeList deepClone() {
    return deepClone(new ASTReferenceTypeList(strictlyOrdered));
  }
}
