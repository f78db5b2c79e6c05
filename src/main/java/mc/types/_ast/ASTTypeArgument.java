/*
 * Common supertype for nodes usable as a type argument, requiring deep cloning and the plain,
 * comment-aware and deep equality checks.
 */
package mc.types._ast;

import mc.ast.ASTNode;

public interface ASTTypeArgument extends mc.ast.ASTNode
{

  
  public  ASTNode deepClone();
	
  public boolean equals(Object o);
  
  public boolean equalsWithComments(Object o);
  
  public boolean deepEquals(Object o);
    
  public boolean deepEquals(Object o, boolean forceSameOrder);
  
  public boolean deepEqualsWithComments(Object o);
  
  public boolean deepEqualsWithComments(Object o, boolean forceSameOrder);
  

} /* ENDINTERFACE */
