/*
 * Models a type written as a simple name with an optional qualifying type in front and optional
 * type arguments, as an AST node that owns those two children. The setters keep parent links in
 * step: the old child is detached and the new one attached, and cloning and removal go through
 * them. Traversal, cloning, deletion and the deep comparisons each handle the qualification first
 * and then the type arguments. equalAttributes checks only the name; the deep comparisons also
 * compare the children recursively.
 */
package mc.types._ast;

import mc.ast.ASTCNode;
import mc.ast.ASTNode;
import mc.types._tool.TypesBaseInterface;
import mc.types._tool.TypesBaseVisitor;

/** 
 * A potentially qualified type with type arguments 
 */
public class ASTQualifiedType extends ASTCNode implements
  ASTReferenceType, TypesBaseInterface
{

  protected String name;

  /**
   * Optional child node of any ASTType, so qualifications can nest, e.g. a qualified type whose
   * qualification is itself a qualified type.
   */
  protected ASTType qualification;

  protected ASTTypeArguments typeArguments;

  protected ASTQualifiedType()
  {
    super();
  }
  
  protected ASTQualifiedType(String name)
  {
    super();
    setName(name);
  }
  
  protected ASTQualifiedType(String name, ASTType qualification, ASTTypeArguments typeArguments)
  {
    super();
    setName(name);
    setQualification(qualification);
    setTypeArguments(typeArguments);
  }

  public String getName ()
  {
    return name;
  }

  public void setName (String name)
  {
    this.name = name;
  }

  public ASTType getQualification ()
  {
    return qualification;
  }

  /**
   * Clears the parent of the child being replaced before storing the new one, so a detached node
   * does not keep pointing back here; passing null only detaches.
   */
  public void setQualification (ASTType qualification)
  {
    if (this.qualification != null) {
      this.qualification.set_Parent (null);
    }
    this.qualification = qualification;
    if (this.qualification != null) {
      this.qualification.set_Parent (this);
    }
  }

  public ASTTypeArguments getTypeArguments ()
  {
    return typeArguments;
  }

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
   * Both children are passed to startVisit even when they are null.
   */
  public void traverse (mc.ast.IVisitor visitor)
  {
    visitor.visit(this);
    visitor.startVisit(qualification);
    visitor.startVisit(typeArguments);
    visitor.endVisit(this);
  }
    
  protected ASTQualifiedType _construct() { 
    return new ASTQualifiedType();
  }

  @Override
  public ASTQualifiedType deepClone()
  {
    return deepClone(_construct());
  }
  
  /**
   * The name String is shared as it is; the children are deep-cloned and attached through the
   * setters, so their parent is the clone, not this node.
   */
  public ASTQualifiedType deepClone(ASTQualifiedType result)
  {
    super.deepClone(result);
    result.name = this.name;
    if (this.qualification != null) {
      // The cast is needed because ASTType declares deepClone to return ASTNode.
      result.setQualification((ASTType) this.qualification.deepClone());
    }
    if (this.typeArguments != null) {
      result.setTypeArguments(this.typeArguments.deepClone());
    }
    return result;
  }
  
  @Override
  public void remove_Child(mc.ast.ASTNode child)
  {
    // Matches by identity, not equals, so only the exact child instance held here is removed.
    if (getQualification() == child) {
      child.set_Parent(null);
      setQualification((ASTType) null);
    }
    if (getTypeArguments() == child) {
      child.set_Parent(null);
      setTypeArguments((ASTTypeArguments) null);
    }
  }
  
  @Override
  public void delete() 
  {
    // Children are deleted before this node; the delete methods shown here end by asking the
    // parent to remove_Child them, which clears the matching field.
    if (getQualification() != null) {
      getQualification().delete ();
    }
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
    if (o instanceof ASTQualifiedType) {
      ASTQualifiedType comp = (ASTQualifiedType) o;
      // Only the name is an attribute, so two nodes with equal names but different qualifications
      // pass here and are told apart by deepEquals.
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
    if (o instanceof ASTQualifiedType) {
      ASTQualifiedType comp  = (ASTQualifiedType) o;
      if (!(equalAttributes(comp))) {
        return false;
      }
      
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
    if (o instanceof ASTQualifiedType) {
      ASTQualifiedType comp = (ASTQualifiedType) o;
      if (!(equalAttributes(comp))) {
        return false;
      }
      // Recurses into each child with the same null rule as the name: both null is equal, exactly
      // one null is not.
      if ((qualification == null && comp.qualification != null)||(qualification != null && !qualification.deepEquals(comp.qualification)))
      {
        return false;
      }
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
  
  /**
   * forceSameOrder has no effect, since this node holds no unordered collection.
   */
  @Override
  public boolean deepEquals(Object o, boolean forceSameOrder)
  {
    return deepEquals(o);
  }
  
  @Override
  public boolean deepEqualsWithComments(Object o)
  {
    if (o instanceof ASTQualifiedType) {
      ASTQualifiedType comp = (ASTQualifiedType) o;
      if (!(equalsWithComments(comp))) {
        return false;
      }
      
      
      // Uses the same child checks as deepEquals, but each child is also compared together with
      // its comments.
      if ((qualification == null && comp.qualification != null)||(qualification != null && !qualification.deepEqualsWithComments(comp.qualification)))
      {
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
    
  public java.util.Collection<ASTNode> get_Children() 
  {
    java.util.LinkedList<ASTNode> result = new java.util.LinkedList<ASTNode>();    if (getQualification() != null)
    result.add(getQualification());
    if (getTypeArguments() != null)
    result.add(getTypeArguments());
    return result;  }
    
} /* ENDCLASS */
