/*
 * ASTList of ASTTypeArguments nodes; deepClone fills a new list built with this list's
 * strictlyOrdered value as its strict argument.
 */
package mc.types._ast;

import mc.ast.ASTList;

/**
 * List of ASTTypeArguments nodes.
 */
public class ASTTypeArgumentsList extends ASTList<ASTTypeArguments> {

  public ASTTypeArgumentsList() {
    super();
  }

  public ASTTypeArgumentsList(boolean strict) {
    super(strict);
  }

  public ASTTypeArgumentsList deepClone() {
    return deepClone(new ASTTypeArgumentsList(strictlyOrdered));
  }
}
