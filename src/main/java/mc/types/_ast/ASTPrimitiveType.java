/*
 * Leaf node that holds one primitive type as an int code. Equality by attributes, shallow or deep,
 * compares only that code; the comment forms also compare the pre- and post-comments. It has no
 * children, so removing a child does nothing, and delete only purges associations and detaches the
 * node from its parent.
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
 * A primitive type such as int, given by one of the codes below. It is a leaf.
 */
public class ASTPrimitiveType extends ASTCNode implements ASTType, TypesBaseInterface {

  public static final int BOOLEAN = 1;

  public static final int BYTE = 2;

  public static final int SHORT = 3;

  public static final int INT = 4;

  public static final int LONG = 5;

  public static final int CHAR = 6;

  public static final int FLOAT = 7;

  public static final int DOUBLE = 8;

  /**
   * One of the constants above; the parser's primitive rule sets only those. A node built with the
   * no-argument constructor keeps 0, which matches none of them.
   */
  protected int primitive;

  protected ASTPrimitiveType() {
  }

  protected ASTPrimitiveType(int primitive) {
    setPrimitive(primitive);
  }

  public int getPrimitive() {
    return primitive;
  }

  public void setPrimitive(int primitive) {
    this.primitive = primitive;
  }

  public void traverse(IVisitor visitor) {
    visitor.visit(this);
    visitor.endVisit(this);
  }

  protected ASTPrimitiveType _construct() {
    return new ASTPrimitiveType();
  }

  @Override
  public ASTPrimitiveType deepClone() {
    return deepClone(_construct());
  }

  /**
   * The code is a plain int, so copying it after the base part completes the clone.
   */
  public ASTPrimitiveType deepClone(ASTPrimitiveType result) {
    super.deepClone(result);
    result.primitive = primitive;
    return result;
  }

  @Override
  public void remove_Child(ASTNode child) {
  }

  @Override
  public void delete() {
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
    // For example, an int node and a long node differ here because their codes are 4 and 5.
    return o instanceof ASTPrimitiveType && ((ASTPrimitiveType) o).primitive == primitive;
  }

  @Override
  public boolean equalsWithComments(Object o) {
    return equalAttributes(o) && get_PreComments().equals(((ASTPrimitiveType) o).get_PreComments())
        && get_PostComments().equals(((ASTPrimitiveType) o).get_PostComments());
  }

  @Override
  public boolean deepEquals(Object o) {
    return equalAttributes(o);
  }

  @Override
  public boolean deepEquals(Object o, boolean forceSameOrder) {
    return deepEquals(o);
  }

  @Override
  public boolean deepEqualsWithComments(Object o) {
    // Without children, the deep form is the same as the shallow one.
    return equalsWithComments(o);
  }

  @Override
  public boolean deepEqualsWithComments(Object o, boolean forceSameOrder) {
    return deepEqualsWithComments(o);
  }

  public Collection<ASTNode> get_Children() {
    return new LinkedList<ASTNode>();
  }
}
