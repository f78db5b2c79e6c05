/*
 * ASTList of types; deepClone fills a new list built with this list's strictlyOrdered flag as
 * strict.
 */
package mc.types._ast;

import mc.ast.ASTList;

/**
 * List of ASTType nodes.
 */
public class ASTTypeList extends ASTList<ASTType> {

  public ASTTypeList() {
    super();
  }

  public ASTTypeList(boolean strict) {
    super(strict);
  }

  public ASTTypeList deepClone() {
    return deepClone(new ASTTypeList(strictlyOrdered));
  }
}
