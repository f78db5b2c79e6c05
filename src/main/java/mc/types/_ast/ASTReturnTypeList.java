/*
 * ASTList of return types; deepClone fills a new list built with this list's strictlyOrdered value
 * as its strict argument.
 */
package mc.types._ast;

import mc.ast.ASTList;

/**
 * List of ASTReturnType nodes.
 */
public class ASTReturnTypeList extends ASTList<ASTReturnType> {

  public ASTReturnTypeList() {
    super();
  }

  public ASTReturnTypeList(boolean strict) {
    super(strict);
  }

  public ASTReturnTypeList deepClone() {
    return deepClone(new ASTReturnTypeList(strictlyOrdered));
  }
}
