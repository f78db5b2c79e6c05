/*
 * Marks reference types as a kind of ASTType and restates the cloning and comparison methods that
 * every reference-type node must provide.
 */
package mc.types._ast;

import mc.ast.ASTNode;

public interface ASTReferenceType extends ASTType
{

  
  public  ASTNode deepClone();
	
  @Override
  public boolean equals(Object o);
  
  @Override
  public boolean equalsWithComments(Object o);
  
  @Override
  public boolean deepEquals(Object o);
    
  @Override
  public boolean deepEquals(Object o, boolean forceSameOrder);
  
  @Override
  public boolean deepEqualsWithComments(Object o);
  
  @Override
  public boolean deepEqualsWithComments(Object o, boolean forceSameOrder);
  

} /* ENDINTERFACE */
