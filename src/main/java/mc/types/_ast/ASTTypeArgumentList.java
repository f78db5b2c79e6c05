/*
 * ASTList of type argument nodes; deepClone fills a new list built with this list's
 * strictlyOrdered value as its strict argument.
 */
package mc.types._ast;

import mc.ast.ASTList;

/**
 * List of ASTTypeArgument nodes.
 */
public class ASTTypeArgumentList extends ASTList<ASTTypeArgument> {

  public ASTTypeArgumentList() {
    super();
  }

  public ASTTypeArgumentList(boolean strict) {
    super(strict);
  }

  public ASTTypeArgumentList deepClone() {
    return deepClone(new ASTTypeArgumentList(strictlyOrdered));
  }
}
