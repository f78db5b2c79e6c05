/*
 * ASTList of array type nodes; deepClone fills a new list built with this list's strictlyOrdered
 * value as its strict argument.
 */
package mc.types._ast;

import mc.ast.ASTList;

/**
 * List of ASTArrayType nodes.
 */
public class ASTArrayTypeList extends ASTList<ASTArrayType> {

  public ASTArrayTypeList() {
    super();
  }

  public ASTArrayTypeList(boolean strict) {
    super(strict);
  }

  public ASTArrayTypeList deepClone() {
    return deepClone(new ASTArrayTypeList(strictlyOrdered));
  }
}
