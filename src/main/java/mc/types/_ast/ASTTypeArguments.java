/*
 * Wraps a list node of type arguments as a single AST node, so a type can own its whole argument
 * list as one child. The no-argument constructor creates an empty list through the node factory,
 * so a freshly built node has a list rather than null, and the setter keeps that list's parent
 * link pointing here. Equality has no attributes of its own: any two instances agree on
 * attributes, and the deep checks compare the lists.
 */
package mc.types._ast;

import mc.ast.ASTCNode;
import mc.ast.ASTNode;
import mc.types._tool.TypesBaseInterface;
import mc.types._tool.TypesBaseVisitor;

/** 
 * ASTNode representing the simple/qualified type arguments 
 */
public class ASTTypeArguments extends ASTCNode implements
  TypesBaseInterface
{

  /**
   * Owned child list node; it starts empty and is null only when explicitly set so.
   */
  protected ASTTypeArgumentList typeArguments;

  protected ASTTypeArguments()
  {
    super();
    // Goes through the setter so that the new list gets this node as its parent.
    setTypeArguments(TypesNodeFactory.createASTTypeArgumentList());
  }
  
  protected ASTTypeArguments(ASTTypeArgumentList typeArguments)
  {
    super();
    setTypeArguments(typeArguments);
  }

  public ASTTypeArgumentList getTypeArguments ()
  {
    return typeArguments;
  }

  public void setTypeArguments (ASTTypeArgumentList typeArguments)
  {
    if (this.typeArguments != null) {
      this.typeArguments.set_Parent (null);
    }
    this.typeArguments = typeArguments;
    if (this.typeArguments != null) {
      this.typeArguments.set_Parent (this);
    }
  }
	
  public void traverse (mc.ast.IVisitor visitor)
  {
    visitor.visit(this);
    visitor.startVisit(typeArguments);
    visitor.endVisit(this);
  }
    
  protected ASTTypeArguments _construct() { 
    return new ASTTypeArguments();
  }

  @Override
  public ASTTypeArguments deepClone()
  {
    return deepClone(_construct());
  }
  
  /**
   * _construct already gave the result an empty list; that list is replaced by a deep clone of
   * this one, whose parent becomes the clone.
   */
  public ASTTypeArguments deepClone(ASTTypeArguments result)
  {
    super.deepClone(result);
    // A null list stays null in the clone, in place of the empty list created by _construct.
    if (this.typeArguments != null) {
      result.setTypeArguments(this.typeArguments.deepClone());
    }
    else {
      result.setTypeArguments(null);
    }
    return result;
  }
  
  @Override
  public void remove_Child(mc.ast.ASTNode child)
  {
    if (getTypeArguments() == child) {
      child.set_Parent(null);
      setTypeArguments(null);
    }
  }
  
  @Override
  public void delete() 
  {
    // The list is deleted first; if its delete calls remove_Child here, the field is cleared
    // before this node removes itself from the root's associations and from its parent.
    if (getTypeArguments() != null) {
      getTypeArguments().delete ();
    }
    if (get_root() != null) {
      java.util.Collection<mc.ast.MCAssociation> assocs = get_root().getAssociations();
      if (assocs != null) {
        for (mc.ast.MCAssociation assoc : assocs) {
          assoc.removeAllFrom(this);
          assoc.removeAllTo(this);
        }
      }
    }
  
    if (get_Parent() != null) {
      get_Parent().remove_Child (this);
    }
  }

  @Override
  public String getLanguageComponent ()
  {
    if (languageComponent == null) {
      return "mc.types.Types";
    }
    return languageComponent;
  }
  
  @Override
  public void visit (TypesBaseVisitor v)
  {
    v.visit(this);
  }

  @Override
  public boolean equalAttributes(Object o)
  {
    // There are no attributes to compare, so only the type matters; the argument lists are
    // compared by deepEquals.
    if (o instanceof ASTTypeArguments) {
      return true;
    }
    else  {
    return false;
    }
  }
  
  public boolean equalsWithComments(Object o)
  {
    if (o instanceof ASTTypeArguments) {
      ASTTypeArguments comp  = (ASTTypeArguments) o;
      if (!(equalAttributes(comp))) {
        return false;
      }
      
      // The comment lists must match in size and pairwise by equals, in order.
      if (get_PreComments().size() == comp.get_PreComments().size()) {
        java.util.Iterator<mc.ast.Comment> one = get_PreComments().iterator();
        java.util.Iterator<mc.ast.Comment> two = comp.get_PreComments().iterator();
        while (one.hasNext()) {
          if (!(one.next().equals(two.next()))) {
            return false;
          }
        }      
      }
      else {
        return false;
      }
      
      if (get_PostComments().size() == comp.get_PostComments().size()) {
        java.util.Iterator<mc.ast.Comment> one = get_PostComments().iterator();
        java.util.Iterator<mc.ast.Comment> two = comp.get_PostComments().iterator();
        while (one.hasNext()) {
          if (!(one.next().equals(two.next()))) {
            return false;
          }
        }      
      }
      else {
        return false;
      }
      
      return true;
    }
    else {
      return false;
    }
  }
  
  @Override
  public boolean deepEquals(Object o)
  {
    if (o instanceof ASTTypeArguments) {
      ASTTypeArguments comp = (ASTTypeArguments) o;
      if (!(equalAttributes(comp))) {
        return false;
      }
      // An empty list and a null list are unequal, because the null check fails before the list
      // itself is consulted.
      if ((typeArguments == null && comp.typeArguments != null)||(typeArguments != null && !typeArguments.deepEquals(comp.typeArguments)))
      {
        return false;
      }
      return true;
    }
    else {
      return false;
    }
  }
  
  public boolean deepEquals(Object o, boolean forceSameOrder)
  {
    return deepEquals(o);
  }
  
  public boolean deepEqualsWithComments(Object o)
  {
    if (o instanceof ASTTypeArguments) {
      ASTTypeArguments comp = (ASTTypeArguments) o;
      if (!(equalsWithComments(comp))) {
        return false;
      }
      
      
      // Uses the same list comparison as deepEquals, but includes the comments inside the list.
      if ((typeArguments == null && comp.typeArguments != null)||(typeArguments != null && !typeArguments.deepEqualsWithComments(comp.typeArguments)))
      {
        return false;
      }
      return true;
    }
    else {
      return false;
    }
  }
  
  public boolean deepEqualsWithComments(Object o, boolean forceSameOrder)
  {
    return deepEqualsWithComments(o);
  }
    
  /**
   * Holds the argument list node when it is set, so a default instance reports one child, its
   * empty list.
   */
  public java.util.Collection<ASTNode> get_Children() 
  {
    java.util.LinkedList<ASTNode> result = new java.util.LinkedList<ASTNode>();    if (getTypeArguments() != null)
    result.add(getTypeArguments());
    return result;  }
    
} /* ENDCLASS */
