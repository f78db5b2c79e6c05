/*
 * Models a reference type as a list of name parts plus optional type arguments, as an AST node
 * whose only child is the type-arguments node. The name list is stored by reference, while the
 * type arguments are owned: the setter detaches the old node and sets this node as the parent of
 * the new one. Cloning, removal, deletion and deep comparison all follow that one child, and
 * equalAttributes compares the name lists.
 */
package mc.types._ast;

import mc.ast.ASTCNode;
import mc.ast.ASTNode;
import mc.types._tool.TypesBaseInterface;
import mc.types._tool.TypesBaseVisitor;

/** 
 * A reference type given by its name parts and optional type arguments 
 */
public class ASTSimpleReferenceType extends ASTCNode implements
  ASTReferenceType, TypesBaseInterface
{

  /**
   * Ordered name segments, not a node, so they are never reported as a child or visited.
   */
  protected java.util.List<String> name;

  protected ASTTypeArguments typeArguments;

  protected ASTSimpleReferenceType()
  {
    super();
  }
  
  protected ASTSimpleReferenceType(java.util.List<String> name)
  {
    super();
    setName(name);
  }
  
  protected ASTSimpleReferenceType(java.util.List<String> name, ASTTypeArguments typeArguments)
  {
    super();
    setName(name);
    setTypeArguments(typeArguments);
  }

  public java.util.List<String> getName ()
  {
    return name;
  }

  /**
   * Stores the given list without copying it, so later changes made by the caller show up in this
   * node.
   */
  public void setName (java.util.List<String> name)
  {
    this.name = name;
  }

  public ASTTypeArguments getTypeArguments ()
  {
    return typeArguments;
  }

  /**
   * Detaches the replaced node before attaching the new one; null only detaches.
   */
  public void setTypeArguments (ASTTypeArguments typeArguments)
  {
    if (this.typeArguments != null) {
      this.typeArguments.set_Parent (null);
    }
    this.typeArguments = typeArguments;
    if (this.typeArguments != null) {
      this.typeArguments.set_Parent (this);
    }
  }
	
  /**
   * Only the type arguments are visited, because the name parts are plain strings.
   */
  public void traverse (mc.ast.IVisitor visitor)
  {
    visitor.visit(this);
    visitor.startVisit(typeArguments);
    visitor.endVisit(this);
  }
    
  protected ASTSimpleReferenceType _construct() { 
    return new ASTSimpleReferenceType();
  }

  @Override
  public ASTSimpleReferenceType deepClone()
  {
    return deepClone(_construct());
  }
  
  /**
   * Copies the name list so that the clone's list is independent; the type arguments are
   * deep-cloned and attached through the setter, which makes the clone their parent.
   */
  public ASTSimpleReferenceType deepClone(ASTSimpleReferenceType result)
  {
    super.deepClone(result);
    if (name != null) {
      result.name = new java.util.ArrayList<>(name);
    }
    if (this.typeArguments != null) {
      result.setTypeArguments(this.typeArguments.deepClone());
    }
    return result;
  }
  
  @Override
  public void remove_Child(mc.ast.ASTNode child)
  {
    // Identity match, so a different but equal node is left in place.
    if (getTypeArguments() == child) {
      child.set_Parent(null);
      setTypeArguments((ASTTypeArguments) null);
    }
  }
  
  @Override
  public void delete() 
  {
    // The type arguments are deleted first; ASTTypeArguments.delete ends by calling remove_Child
    // here, which clears the field.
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
    if (o instanceof ASTSimpleReferenceType) {
      ASTSimpleReferenceType comp = (ASTSimpleReferenceType) o;
      // Compares the name lists element by element in order, e.g. ["java","util","List"] equals
      // another list of those same three strings but not ["List"]; two null lists are equal.
      if ((name == null && comp.name != null)||(name != null && !name.equals(comp.name)))
      {
        return false;
      }
      return true;
    }
    else  {
    return false;
    }
  }
  
  @Override
  public boolean equalsWithComments(Object o)
  {
    if (o instanceof ASTSimpleReferenceType) {
      ASTSimpleReferenceType comp  = (ASTSimpleReferenceType) o;
      if (!(equalAttributes(comp))) {
        return false;
      }
      
      // The comment lists must have the same size and equal entries at each position.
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
    if (o instanceof ASTSimpleReferenceType) {
      ASTSimpleReferenceType comp = (ASTSimpleReferenceType) o;
      if (!(equalAttributes(comp))) {
        return false;
      }
      // Either both sides lack type arguments or both have deeply equal ones.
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
  
  @Override
  public boolean deepEquals(Object o, boolean forceSameOrder)
  {
    return deepEquals(o);
  }
  
  @Override
  public boolean deepEqualsWithComments(Object o)
  {
    if (o instanceof ASTSimpleReferenceType) {
      ASTSimpleReferenceType comp = (ASTSimpleReferenceType) o;
      if (!(equalsWithComments(comp))) {
        return false;
      }
      
      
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
  
  @Override
  public boolean deepEqualsWithComments(Object o, boolean forceSameOrder)
  {
    return deepEqualsWithComments(o);
  }
    
  /**
   * Contains the type arguments when present and is otherwise empty; the name parts are not nodes.
   */
  public java.util.Collection<ASTNode> get_Children() 
  {
    java.util.LinkedList<ASTNode> result = new java.util.LinkedList<ASTNode>();    if (getTypeArguments() != null)
    result.add(getTypeArguments());
    return result;  }
    
} /* ENDCLASS */
