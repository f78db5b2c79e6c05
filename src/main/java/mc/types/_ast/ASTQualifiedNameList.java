/*
 * ASTList of qualified names; deepClone fills a new list built with this list's strictlyOrdered
 * value as its strict argument.
 */
package mc.types._ast;

import mc.ast.ASTList;

/**
 * List of ASTQualifiedName nodes.
 */
public class ASTQualifiedNameList extends ASTList<ASTQualifiedName> {

  public ASTQualifiedNameList() {
    super();
  }

  public ASTQualifiedNameList(boolean strict) {
    super(strict);
  }

  public ASTQualifiedNameList deepClone() {
    return deepClone(new ASTQualifiedNameList(strictlyOrdered));
  }
}
