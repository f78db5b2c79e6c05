/*
 * Models a name held as an ordered list of string parts, as an AST node with no child nodes. The
 * parts list is stored and returned by reference, so a caller that changes the list also changes
 * the node. Equality comes in layers: equalAttributes compares the parts lists, equalsWithComments
 * also checks the pre- and post-comments, and the deep variants reduce to these because there are
 * no children to recurse into.
 */
package mc.types._ast;

import mc.ast.ASTCNode;
import mc.ast.ASTNode;
import mc.types._tool.TypesBaseInterface;
import mc.types._tool.TypesBaseVisitor;

/** 
 * A name in a dot-separated string representation 
 */
public class ASTQualifiedName extends ASTCNode implements
  TypesBaseInterface
{

  /**
   * Ordered name segments; may be null, and the cloning and comparison code allow for that.
   */
  protected java.util.List<String> parts;

  protected ASTQualifiedName()
  {
    super();
  }
  
  protected ASTQualifiedName(java.util.List<String> parts)
  {
    super();
    setParts(parts);
  }

  public java.util.List<String> getParts ()
  {
    return parts;
  }

  public void setParts (java.util.List<String> parts)
  {
    this.parts = parts;
  }
  
  @Override
  public String toString ()
  {
    return mc.helper.NameHelper.dotSeparatedStringFromList(getParts());
  }
	
  /**
   * There are no child nodes, so the visitor sees only the visit and endVisit calls for this node.
   */
  public void traverse (mc.ast.IVisitor visitor)
  {
    visitor.visit(this);
    visitor.endVisit(this);
  }
    
  protected ASTQualifiedName _construct() { 
    return new ASTQualifiedName();
  }

  @Override
  public ASTQualifiedName deepClone()
  {
    return deepClone(_construct());
  }
  
  /**
   * Copies the parts into a fresh ArrayList so that later edits to either node's list do not reach
   * the other; the String elements themselves are shared. A null list stays null, because the
   * no-argument constructor leaves the field unset.
   */
  public ASTQualifiedName deepClone(ASTQualifiedName result)
  {
    super.deepClone(result);
    if (parts != null) {
      result.parts = new java.util.ArrayList<>(parts);
    }
    return result;
  }
  
  /**
   * Does nothing, since this node holds no child nodes to detach.
   */
  @Override
  public void remove_Child(mc.ast.ASTNode child)
  {
  }
  
  @Override
  public void delete() 
  {
    // Removes every association link from and to this node held at the root, then unhooks the node
    // from its parent.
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
    if (o instanceof ASTQualifiedName) {
      ASTQualifiedName comp = (ASTQualifiedName) o;
      // List.equals is order-sensitive, so ["a","b"] and ["b","a"] differ; two null lists count as
      // equal.
      if ((parts == null && comp.parts != null)||(parts != null && !parts.equals(comp.parts)))
      {
        return false;
      }
      return true;
    }
    else  {
    return false;
    }
  }
  
  public boolean equalsWithComments(Object o)
  {
    if (o instanceof ASTQualifiedName) {
      ASTQualifiedName comp  = (ASTQualifiedName) o;
      if (!(equalAttributes(comp))) {
        return false;
      }
      
      // The comments must match in count and pairwise in order, so the same comments in a
      // different order make the nodes unequal.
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
    if (o instanceof ASTQualifiedName) {
      ASTQualifiedName comp = (ASTQualifiedName) o;
      if (!(equalAttributes(comp))) {
        return false;
      }
      return true;
    }
    else {
      return false;
    }
  }
  
  /**
   * The order flag is ignored, because deepEquals already covers everything this node holds.
   */
  public boolean deepEquals(Object o, boolean forceSameOrder)
  {
    return deepEquals(o);
  }
  
  public boolean deepEqualsWithComments(Object o)
  {
    if (o instanceof ASTQualifiedName) {
      ASTQualifiedName comp = (ASTQualifiedName) o;
      if (!(equalsWithComments(comp))) {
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
    
  public java.util.Collection<ASTNode> get_Children() 
  {
    java.util.LinkedList<ASTNode> result = new java.util.LinkedList<ASTNode>();    return result;  }
    
} /* ENDCLASS */
