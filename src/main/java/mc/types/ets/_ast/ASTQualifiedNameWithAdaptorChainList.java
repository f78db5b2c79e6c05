/*
 * Typed AST list of ASTQualifiedNameWithAdaptorChain nodes whose deepClone keeps both the list
 * class and the strictlyOrdered flag of the source list.
 */
package mc.types.ets._ast;

import mc.ast.ASTList;

/**
 * List of ASTQualifiedNameWithAdaptorChain nodes.
 */
public class ASTQualifiedNameWithAdaptorChainList extends ASTList<ASTQualifiedNameWithAdaptorChain> {

  public ASTQualifiedNameWithAdaptorChainList() {
    super();
  }

  public ASTQualifiedNameWithAdaptorChainList(boolean strictlyOrdered) {
    super(strictlyOrdered);
  }

  /**
   * Builds an empty target list with the same strictlyOrdered flag and hands it to the inherited
   * deepClone, which fills it.
   */
  public ASTQualifiedNameWithAdaptorChainList deepClone() {
    return deepClone(new ASTQualifiedNameWithAdaptorChainList(strictlyOrdered));
  }
}
