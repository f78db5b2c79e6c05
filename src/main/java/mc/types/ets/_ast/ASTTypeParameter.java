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
 * Node ASTTypeParameter.
 * @generated
 */
@SuppressWarnings("unused")
public class ASTTypeParameter extends ASTCNode  implements CommonInterfaceBaseInterface
{
  protected String name;

  /**
   * The child ASTQualifiedTypeList node.
   */
  protected ASTQualifiedTypeList qualifiedType;

  /**
   * Constructor
   * @generated
   */
  protected ASTTypeParameter() {
    super();
    setQualifiedType(CommonInterfaceNodeFactory.createASTQualifiedTypeList());
  }
  
  /**
   * Constructor
   * @generated
   */
  protected ASTTypeParameter(String name) {
    super();
    setName(name);
    setQualifiedType(CommonInterfaceNodeFactory.createASTQualifiedTypeList());
  }

  /**
   * Constructor
   * @generated
   */
  protected ASTTypeParameter(String name, ASTQualifiedTypeList qualifiedType) {
    super();
    setName(name);
    setQualifiedType(qualifiedType);
  }

  /**
   * Returns the attribute name.
   * @return the attribute name
   * @generated
   */
  public String getName() {
    return name;
  }

  /**
   * Sets the attribute name
   * @param name
   * @generated
   */
  public void setName(String name) {
    this.name = name;
  }

  /**
   * Returns the the child QualifiedType.
   * @return the child QualifiedType
   * @generated
   */
  public ASTQualifiedTypeList getQualifiedType() {
    return qualifiedType;
  }

  /**
   * Sets the child QualifiedType.
   * @param qualifiedType
   * @generated
   */
  public void setQualifiedType(ASTQualifiedTypeList qualifiedType) {
    if (this.qualifiedType != null) {
      this.qualifiedType.set_Parent(null);
    }
    this.qualifiedType = qualifiedType;
    if (this.qualifiedType != null) {
      this.qualifiedType.set_Parent(this);
    }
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
  protected ASTTypeParameter _construct() {
    return new ASTTypeParameter();
  }
  
  /**
   * Clones this Node and all children Nodes of this Node.
   * @return a clone of this Node and its childs
   * @generated
   */
  public ASTTypeParameter deepClone() {
    return deepClone(_construct());
  }

  /**
   * Clones this node and all children nodes of this node and copies all attributes into the given node.
   * @param result The node to copy into.
   * @return the cloned node of this node.
   * @generated
   */
  public ASTTypeParameter deepClone(ASTTypeParameter result) {
    super.deepClone(result);
    result.name = name;
    if (qualifiedType != null) {
      result.setQualifiedType(qualifiedType.deepClone());
    }
    else {
      result.setQualifiedType(null);
    }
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
      setQualifiedType(null);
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
    if (o instanceof ASTTypeParameter) {
      ASTTypeParameter comp = (ASTTypeParameter) o;
      if ((this.name == null && comp.name != null) || (this.name != null && !this.name.equals(comp.name))) {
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
    if (o instanceof ASTTypeParameter) {
      ASTTypeParameter comp = (ASTTypeParameter) o;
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
    if (o instanceof ASTTypeParameter) {
      ASTTypeParameter comp = (ASTTypeParameter) o;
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
    if (o instanceof ASTTypeParameter) {
      ASTTypeParameter comp = (ASTTypeParameter) o;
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
