/*
 * ASTList of qualified types; deepClone fills a new list built with this list's strictlyOrdered
 * value as its strict argument.
 */
package mc.types._ast;

import mc.ast.ASTList;

/**
 * List of ASTQualifiedType nodes.
 */
public class ASTQualifiedTypeList extends ASTList<ASTQualifiedType> {

  public ASTQualifiedTypeList() {
    super();
  }

  public ASTQualifiedTypeList(boolean strict) {
    super(strict);
  }

  public ASTQualifiedTypeList deepClone() {
    return deepClone(new ASTQualifiedTypeList(strictlyOrdered));
  }
}
