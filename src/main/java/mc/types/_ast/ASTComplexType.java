/*
 * Leaf node with no attributes and no children, so any two ASTComplexType nodes are equal by
 * attributes and deeply; only the comment forms can tell them apart. Unlike the array and
 * primitive type nodes, it implements TypesBaseInterface but not ASTType.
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

public class ASTComplexType extends ASTCNode implements TypesBaseInterface {

  protected ASTComplexType() {
  }

  /**
   * Visit and endVisit follow each other directly, as there is no child to visit in between.
   */
  public void traverse(IVisitor visitor) {
    visitor.visit(this);
    visitor.endVisit(this);
  }

  protected ASTComplexType _construct() {
    return new ASTComplexType();
  }

  @Override
  public ASTComplexType deepClone() {
    return deepClone(_construct());
  }

  public ASTComplexType deepClone(ASTComplexType result) {
    super.deepClone(result);
    return result;
  }

  /**
   * Does nothing, since this node has no child to remove.
   */
  @Override
  public void remove_Child(ASTNode child) {
  }

  @Override
  public void delete() {
    // Before the node leaves its parent, every association of the root drops its links from and to
    // it.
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
    return o instanceof ASTComplexType;
  }

  /**
   * The casts run only after equalAttributes has confirmed that o is an ASTComplexType.
   */
  public boolean equalsWithComments(Object o) {
    return equalAttributes(o) && get_PreComments().equals(((ASTComplexType) o).get_PreComments())
        && get_PostComments().equals(((ASTComplexType) o).get_PostComments());
  }

  @Override
  public boolean deepEquals(Object o) {
    return equalAttributes(o);
  }

  public boolean deepEquals(Object o, boolean forceSameOrder) {
    return deepEquals(o);
  }

  public boolean deepEqualsWithComments(Object o) {
    return equalsWithComments(o);
  }

  public boolean deepEqualsWithComments(Object o, boolean forceSameOrder) {
    return deepEqualsWithComments(o);
  }

  public Collection<ASTNode> get_Children() {
    return new LinkedList<ASTNode>();
  }
}
