/*
 * ASTList of primitive type nodes; deepClone fills a new list built with this list's
 * strictlyOrdered value as its strict argument.
 */
package mc.types._ast;

import mc.ast.ASTList;

/**
 * List of ASTPrimitiveType nodes.
 */
public class ASTPrimitiveTypeList extends ASTList<ASTPrimitiveType> {

  public ASTPrimitiveTypeList() {
    super();
  }

  public ASTPrimitiveTypeList(boolean strict) {
    super(strict);
  }

  public ASTPrimitiveTypeList deepClone() {
    return deepClone(new ASTPrimitiveTypeList(strictlyOrdered));
  }
}
