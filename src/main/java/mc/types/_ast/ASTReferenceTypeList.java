/*
 * ASTList of reference types; deepClone fills a new list built with this list's strictlyOrdered
 * value as its strict argument.
 */
package mc.types._ast;

import mc.ast.ASTList;

/**
 * List of ASTReferenceType nodes.
 */
public class ASTReferenceTypeList extends ASTList<ASTReferenceType> {

  public ASTReferenceTypeList() {
    super();
  }

  public ASTReferenceTypeList(boolean strict) {
    super(strict);
  }

  public ASTReferenceTypeList deepClone() {
    return deepClone(new ASTReferenceTypeList(strictlyOrdered));
  }
}
