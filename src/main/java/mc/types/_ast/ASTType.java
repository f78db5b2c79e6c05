package mc.types._ast;

import mc.ast.ASTNode;

/** 
 * Representation for all types, usable both as type argument and as return type
 */
public interface ASTType extends ASTTypeArgument, ASTReturnType
{

  
  /**
   * Both parent interfaces declare these methods, and redeclaring them gives one signature each.
   * deepClone returns ASTNode, which is why ASTQualifiedType casts its cloned qualification.
   */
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
