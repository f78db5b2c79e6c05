/*
 * Common node type for complex types that re-declares cloning and the equality methods, so callers
 * can compare any implementation, such as ASTArrayType, without casting.
 */
package mc.types.ets._ast;

import mc.ast.ASTNode;

public interface ASTComplexType extends ASTNode {
  ASTNode deepClone();
  
  boolean equals(Object o);
  
  boolean equalsWithComments(Object o);
  
  boolean deepEquals(Object o);
  
  boolean deepEquals(Object o, boolean ordered);
  
  boolean deepEqualsWithComments(Object o);
  
  boolean  deepEqualsWithComments(Object o, boolean ordered);
}
