/*
 * ASTList of void types; deepClone fills a new list built with this list's strictlyOrdered value
 * as its strict argument.
 */
package mc.types._ast;

import mc.ast.ASTList;

/**
 * List of ASTVoidType nodes.
 */
public class ASTVoidTypeList extends ASTList<ASTVoidType> {

  public ASTVoidTypeList() {
    super();
  }

  public ASTVoidTypeList(boolean strict) {
    super(strict);
  }

  public ASTVoidTypeList deepClone() {
    return deepClone(new ASTVoidTypeList(strictlyOrdered));
  }
}
