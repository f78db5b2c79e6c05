/*
 * ASTList of simple reference type nodes; deepClone fills a new list that is built with this
 * list's strictlyOrdered value as its strict argument.
 */
package mc.types._ast;

import mc.ast.ASTList;

/**
 * List of ASTSimpleReferenceType nodes.
 */
public class ASTSimpleReferenceTypeList extends ASTList<ASTSimpleReferenceType> {

  public ASTSimpleReferenceTypeList() {
    super();
  }

  public ASTSimpleReferenceTypeList(boolean strict) {
    super(strict);
  }

  public ASTSimpleReferenceTypeList deepClone() {
    return deepClone(new ASTSimpleReferenceTypeList(strictlyOrdered));
  }
}
