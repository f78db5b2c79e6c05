/*
 * ASTList of ASTTypeParameters nodes; deepClone fills a new list built with this list's
 * strictlyOrdered value as its strict argument.
 */
package mc.types._ast;

import mc.ast.ASTList;

/**
 * List of ASTTypeParameters nodes.
 */
public class ASTTypeParametersList extends ASTList<ASTTypeParameters> {

  public ASTTypeParametersList() {
    super();
  }

  public ASTTypeParametersList(boolean strict) {
    super(strict);
  }

  public ASTTypeParametersList deepClone() {
    return deepClone(new ASTTypeParametersList(strictlyOrdered));
  }
}
