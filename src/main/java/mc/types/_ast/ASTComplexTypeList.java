/*
 * ASTList of ASTComplexType nodes; deepClone fills a new list built with this list's
 * strictlyOrdered value as its strict argument.
 */
package mc.types._ast;

import mc.ast.ASTList;

/**
 * List of ASTComplexType nodes.
 */
public class ASTComplexTypeList extends ASTList<ASTComplexType> {

  public ASTComplexTypeList() {
    super();
  }

  public ASTComplexTypeList(boolean strict) {
    super(strict);
  }

  public ASTComplexTypeList deepClone() {
    return deepClone(new ASTComplexTypeList(strictlyOrdered));
  }
}
