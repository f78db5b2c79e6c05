package mc.types.ets._ast;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

import mc.ast.ASTCNode;
import mc.ast.ASTNode;
import mc.ast.Comment;
import mc.ast.IVisitor;
import mc.ast.MCAssociation;
import mc.types.ets._tool.CommonInterfaceBaseInterface;
import mc.types.ets._tool.CommonInterfaceBaseVisitor;

/**
 * Node for the type ReferenceType.
 * @generated
 */
@SuppressWarnings("unused")
public class ASTReferenceType extends ASTCNode  implements CommonInterfaceBaseInterface
{
  protected boolean lower;

  protected boolean upper;

  /**
   * The child ASTQualifiedType node.
   */
  protected ASTQualifiedType qualifiedType;

  protected boolean wildCardType;

  /**
   * Constructor
   * @generated
   */
  protected ASTReferenceType() {
    super();
  }
  
  /**
   * Constructor
   * @generated
   */
  protected ASTReferenceType(boolean lower, boolean upper, boolean wildCardType) {
    super();
    setLower(lower);
    setUpper(upper);
    setWildCardType(wildCardType);
  }

  /**
   * Constructor
   * @generated
   */
  protected ASTReferenceType(boolean lower, boolean upper, ASTQualifiedType qualifiedType, boolean wildCardType) {
    super();
    setLower(lower);
    setUpper(upper);
    setQualifiedType(qualifiedType);
    setWildCardType(wildCardType);
  }

  /**
   * Returns the attribute lower.
   * @return the attribute lower
   * @generated
   */
  public boolean isLower() {
    return lower;
  }

  /**
   * Sets the attribute lower
   * @param lower
   * @generated
   */
  public void setLower(boolean lower) {
    this.lower = lower;
  }

  /**
   * Returns the attribute upper.
   * @return the attribute upper
   * @generated
   */
  public boolean isUpper() {
    return upper;
  }

  /**
   * Sets the attribute upper
   * @param upper
   * @generated
   */
  public void setUpper(boolean upper) {
    this.upper = upper;
  }

  /**
   * Returns the the child QualifiedType.
   * @return the child QualifiedType
   * @generated
   */
  public ASTQualifiedType getQualifiedType() {
    return qualifiedType;
  }

  /**
   * Sets the child QualifiedType.
   * @param qualifiedType
   * @generated
   */
  public void setQualifiedType(ASTQualifiedType qualifiedType) {
    if (this.qualifiedType != null) {
      this.qualifiedType.set_Parent(null);
    }
    this.qualifiedType = qualifiedType;
    if (this.qualifiedType != null) {
      this.qualifiedType.set_Parent(this);
    }
  }

  /**
   * Returns the attribute wildCardType.
   * @return the attribute wildCardType
   * @generated
   */
  public boolean isWildCardType() {
    return wildCardType;
  }

  /**
   * Sets the attribute wildCardType
   * @param wildCardType
   * @generated
   */
  public void setWildCardType(boolean wildCardType) {
    this.wildCardType = wildCardType;
  }

  /**
   * Traverses through the ast and calls in each node the corresponding visitor methods.
   * @param visitor The vistor on which the visiting methods are called.
   * @generated
   */
  public void traverse(IVisitor visitor) {
    visitor.visit(this);
    visitor.startVisit(qualifiedType);
    visitor.endVisit(this);
  }

  /**
   * For the clone() method
   * @generated
   */
  protected ASTReferenceType _construct() {
    return new ASTReferenceType();
  }
  
  /**
   * Clones this Node and all children Nodes of this Node.
   * @return a clone of this Node and its childs
   * @generated
   */
  public ASTReferenceType deepClone() {
    return deepClone(_construct());
  }

  /**
   * Clones this node and all children nodes of this node and copies all attributes into the given node.
   * @param result The node to copy into.
   * @return the cloned node of this node.
   * @generated
   */
  public ASTReferenceType deepClone(ASTReferenceType result) {
    super.deepClone(result);
    result.lower = lower;
    result.upper = upper;
    if (qualifiedType != null) {
      result.setQualifiedType(qualifiedType.deepClone());
    }
    result.wildCardType = wildCardType;
    return result;
  }

  /**
   * Called if a child node should be removed. If the child to remove is not a child of this node the method has no effect.
   * @param child The child node, which should be removed.
   * @generated
   */
  public void remove_Child(ASTNode child) {
    if (getQualifiedType() == child) {
      child.set_Parent(null);
      setQualifiedType((ASTQualifiedType) null);
    }
  }

  /**
   * Deletes the children of this node, removes this node from all associations of the root and detaches it from its parent.
   * @generated
   */
  public void delete() {
    if (getQualifiedType() != null) {
      getQualifiedType().delete();
    }
    if (get_root() != null) {
      Collection<MCAssociation> assocs = get_root().getAssociations();
      if (assocs != null) {
        for (MCAssociation assoc : assocs) {
          assoc.removeAllFrom(this);
          assoc.removeAllTo(this);
        }
      }
    }
    if (get_Parent() != null) {
      get_Parent().remove_Child(this);
    }
  }

  /**
   * Gets the name of the language component to which this node type belongs to.
   * 
   * @return the name of the language.
   */
  public String getLanguageComponent() {
    if (this.languageComponent == null) {
      return "mc.types.ets.CommonInterface";
    }
    else {
      return this.languageComponent;
    }
  }

  public void visit(CommonInterfaceBaseVisitor v) {
    v.visit(this);
  }

  /**
   * Checks if the node attributes are equal.
   * @generated
   */
  public boolean equalAttributes(Object o) {
    if (o instanceof ASTReferenceType) {
      ASTReferenceType comp = (ASTReferenceType) o;
      if (this.lower != comp.lower) {
        return false;
      }
      if (this.upper != comp.upper) {
        return false;
      }
      if (this.wildCardType != comp.wildCardType) {
        return false;
      }
      return true;
    }
    return false;
  }

  /**
   * Checks if the node attributes and the contained comments are equal.
   * @generated
   */
  public boolean equalsWithComments(Object o) {
    if (o instanceof ASTReferenceType) {
      ASTReferenceType comp = (ASTReferenceType) o;
      if (!equalAttributes(comp)) {
        return false;
      }

      if (get_PreComments().size() != comp.get_PreComments().size()) {
        return false;
      }
      Iterator<Comment> one = get_PreComments().iterator();
      Iterator<Comment> two = comp.get_PreComments().iterator();
      while (one.hasNext()) {
        if (!one.next().equals(two.next())) {
          return false;
        } 
      } 

      if (get_PostComments().size() != comp.get_PostComments().size()) {
        return false;
      }
      Iterator<Comment> one1 = get_PostComments().iterator();
      Iterator<Comment> two1 = comp.get_PostComments().iterator();
      while (one1.hasNext()) {
        if (!one1.next().equals(two1.next())) {
          return false;
        } 
      } 

      return true;
    }
    return false;
  }

  /**
   * The equals method checks, if the node attributes and its children (if any child is set) are equal.
   * @generated
   */
  public boolean deepEquals(Object o) {
    if (o instanceof ASTReferenceType) {
      ASTReferenceType comp = (ASTReferenceType) o;
      if (!equalAttributes(comp)) {
        return false;
      }

      if ((this.qualifiedType == null && comp.qualifiedType != null) || (this.qualifiedType != null && !this.qualifiedType.deepEquals(comp.qualifiedType))) {
        return false;
      }
      return true;
    }
    return false;
  }

  /**
   * The equals method checks, if the node attributes and its children (if any child is set) are equal.
   * @generated
   */
  public boolean deepEquals(Object o, boolean forceSameOrder) {
    return deepEquals(o);
  }

  /**
   * The equals method checks, if the node attributes and its children (if any child is set) are equal including the comments.
   * @generated
   */
  public boolean deepEqualsWithComments(Object o) {
    if (o instanceof ASTReferenceType) {
      ASTReferenceType comp = (ASTReferenceType) o;
      if (!equalsWithComments(comp)) {
        return false;
      }
      if ((this.qualifiedType == null && comp.qualifiedType != null) || (this.qualifiedType != null && !this.qualifiedType.deepEqualsWithComments(comp.qualifiedType))) {
        return false;
      }
      return true;
    }
    return false;
  }

  /**
   * The equals method checks, if the node attributes and its children (if any child is set) are equal including the comments.
   * @generated
   */
  public boolean deepEqualsWithComments(Object o, boolean forceSameOrder) {
    return deepEqualsWithComments(o);
  }

  /**
   * Returns all childs of this node. If there are no children the collection is empty.
   * @return A collection which contains all chidren of this node.
   * @generated
   */
  public Collection<ASTNode> get_Children() {
    LinkedList<ASTNode> result = new LinkedList<ASTNode>();
    if (getQualifiedType() != null) {
      result.add(getQualifiedType());
    }
    return result;
  }

}
