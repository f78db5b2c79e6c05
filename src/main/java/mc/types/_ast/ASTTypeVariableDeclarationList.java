/*
 * ASTList of type variable declaration nodes; deepClone fills a new list of the same kind, built
 * with this list's strictlyOrdered value as its strict argument.
 */
package mc.types._ast;

import mc.ast.ASTList;

/**
 * List of ASTTypeVariableDeclaration nodes.
 */
public class ASTTypeVariableDeclarationList extends ASTList<ASTTypeVariableDeclaration> {

  public ASTTypeVariableDeclarationList() {
    super();
  }

  public ASTTypeVariableDeclarationList(boolean strict) {
    super(strict);
  }

  public ASTTypeVariableDeclarationList deepClone() {
    return deepClone(new ASTTypeVariableDeclarationList(strictlyOrdered));
  }
}
