/*
 * Typed AST list of ASTAdaptorChain nodes whose deepClone keeps both the list class and its
 * strictlyOrdered flag.
 */
package mc.types.ets._ast;

import mc.ast.ASTList;

/**
 * List of ASTAdaptorChain nodes.
 */
public class ASTAdaptorChainList extends ASTList<ASTAdaptorChain> {

  public ASTAdaptorChainList() {
    super();
  }

  public ASTAdaptorChainList(boolean strictlyOrdered) {
    super(strictlyOrdered);
  }

  /**
   * Builds an empty target list with the same strictlyOrdered flag and hands it to the inherited
   * deepClone to fill.
   */
  public ASTAdaptorChainList deepClone() {
    return deepClone(new ASTAdaptorChainList(strictlyOrdered));
  }
}
