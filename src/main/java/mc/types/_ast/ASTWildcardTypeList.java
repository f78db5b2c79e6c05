/*
 * ASTList of wildcard type nodes; deepClone fills a new list built with this list's
 * strictlyOrdered value as its strict argument.
 */
package mc.types._ast;

import mc.ast.ASTList;

/**
 * List of ASTWildcardType nodes.
 */
public class ASTWildcardTypeList extends ASTList<ASTWildcardType> {

  public ASTWildcardTypeList() {
    super();
  }

  public ASTWildcardTypeList(boolean strict) {
    super(strict);
  }

  public ASTWildcardTypeList deepClone() {
    return deepClone(new ASTWildcardTypeList(strictlyOrdered));
  }
}
