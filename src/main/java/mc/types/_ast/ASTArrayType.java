/*
 * Array type node that owns its component type as its single child and keeps the component's
 * parent link in step whenever the component is set, cloned, removed or deleted. Equality by
 * attributes compares only the dimension, while the deep forms also compare the component. The
 * language component is "mc.types.Types" unless one was set.
 */
package mc.types._ast;

import java.util.Collection;
import java.util.LinkedList;

import mc.ast.ASTCNode;
import mc.ast.ASTNode;
import mc.ast.IVisitor;
import mc.ast.MCAssociation;
import mc.types._tool.TypesBaseInterface;
import mc.types._tool.TypesBaseVisitor;

/**
 * An array type: the innermost component type and the number of dimensions, so int[][] has the
 * component int and the dimension 2. The component type is the only child.
 */
public class ASTArrayType extends ASTCNode implements ASTType, TypesBaseInterface {

  /**
   * The node stored here gets this array as its parent; it is null while no component is attached.
   */
  protected ASTType componentType;

  /**
   * Stored as given by the constructors and the setter.
   */
  protected int dimension;

  protected ASTArrayType() {
  }

  protected ASTArrayType(int dimension) {
    setDimension(dimension);
  }

  protected ASTArrayType(ASTType componentType, int dimension) {
    setComponentType(componentType);
    setDimension(dimension);
  }

  public ASTType getComponentType() {
    return componentType;
  }

  /**
   * The old component is detached before the new one is attached; null just detaches.
   */
  public void setComponentType(ASTType componentType) {
    if (this.componentType != null) {
      this.componentType.set_Parent(null);
    }
    this.componentType = componentType;
    if (this.componentType != null) {
      this.componentType.set_Parent(this);
    }
  }

  public int getDimension() {
    return dimension;
  }

  public void setDimension(int dimension) {
    this.dimension = dimension;
  }

  /**
   * Visits this node, then the component, then ends this node, so a visitor sees the component
   * between the two calls on the array.
   */
  public void traverse(IVisitor visitor) {
    visitor.visit(this);
    visitor.startVisit(componentType);
    visitor.endVisit(this);
  }

  protected ASTArrayType _construct() {
    return new ASTArrayType();
  }

  @Override
  public ASTArrayType deepClone() {
    return deepClone(_construct());
  }

  /**
   * Copies the base part through super, then the dimension, then a deep clone of the component.
   * Attaching that clone with setComponentType makes result its parent, so the copy shares no
   * child with this node.
   */
  public ASTArrayType deepClone(ASTArrayType result) {
    super.deepClone(result);
    result.dimension = dimension;
    if (componentType != null) {
      result.setComponentType((ASTType) componentType.deepClone());
    }
    return result;
  }

  @Override
  public void remove_Child(ASTNode child) {
    // Matched by identity; any other node is ignored, since the component is the only child.
    if (componentType == child) {
      child.set_Parent(null);
      setComponentType(null);
    }
  }

  /**
   * The component is deleted first, then the associations are purged and the parent drops this
   * node.
   */
  @Override
  public void delete() {
    if (componentType != null) {
      componentType.delete();
    }
    // Every association of the root drops its links from and to this node before the node leaves
    // its parent.
    if (get_root() != null && get_root().getAssociations() != null) {
      for (MCAssociation assoc : get_root().getAssociations()) {
        assoc.removeAllFrom(this);
        assoc.removeAllTo(this);
      }
    }
    if (get_Parent() != null) {
      get_Parent().remove_Child(this);
    }
  }

  @Override
  public String getLanguageComponent() {
    return languageComponent == null ? "mc.types.Types" : languageComponent;
  }

  @Override
  public void visit(TypesBaseVisitor v) {
    v.visit(this);
  }

  @Override
  public boolean equalAttributes(Object o) {
    // Only the dimension counts: int[] and String[] both have dimension 1 and are equal here,
    // while deepEquals tells them apart by their components.
    return o instanceof ASTArrayType && ((ASTArrayType) o).dimension == dimension;
  }

  @Override
  public boolean equalsWithComments(Object o) {
    // The casts run only after equalAttributes has confirmed that o is an ASTArrayType.
    return equalAttributes(o) && get_PreComments().equals(((ASTArrayType) o).get_PreComments())
        && get_PostComments().equals(((ASTArrayType) o).get_PostComments());
  }

  @Override
  public boolean deepEquals(Object o) {
    if (!equalAttributes(o)) {
      return false;
    }
    ASTType other = ((ASTArrayType) o).componentType;
    return componentType == null ? other == null : componentType.deepEquals(other);
  }

  @Override
  public boolean deepEquals(Object o, boolean forceSameOrder) {
    // With a single child there is no order to force, so the flag is ignored.
    return deepEquals(o);
  }

  @Override
  public boolean deepEqualsWithComments(Object o) {
    if (!equalsWithComments(o)) {
      return false;
    }
    ASTType other = ((ASTArrayType) o).componentType;
    return componentType == null ? other == null : componentType.deepEqualsWithComments(other);
  }

  @Override
  public boolean deepEqualsWithComments(Object o, boolean forceSameOrder) {
    return deepEqualsWithComments(o);
  }

  public Collection<ASTNode> get_Children() {
    // A new list on each call, holding either the component or nothing.
    LinkedList<ASTNode> result = new LinkedList<ASTNode>();
    if (componentType != null) {
      result.add(componentType);
    }
    return result;
  }
}
