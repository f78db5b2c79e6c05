/*
 * Typed AST list of ASTQualifiedName nodes whose deepClone keeps the list class and the
 * strictlyOrdered flag.
 */
package mc.types.ets._ast;

import mc.ast.ASTList;

/**
 * List of ASTQualifiedName nodes.
 */
public class ASTQualifiedNameList extends ASTList<ASTQualifiedName> {

  public ASTQualifiedNameList() {
    super();
  }

  public ASTQualifiedNameList(boolean strictlyOrdered) {
    super(strictlyOrdered);
  }

  /**
   * Builds an empty ASTQualifiedNameList with the same ordering flag and passes it to the
   * inherited deepClone.
   */
  public ASTQualifiedNameList deepClone() {
    return deepClone(new ASTQualifiedNameList(strictlyOrdered));
  }
}
