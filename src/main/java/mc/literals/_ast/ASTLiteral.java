package mc.literals._ast;

import java.util.Collection;
import java.util.LinkedList;
import java.util.Objects;

import mc.ast.ASTCNode;
import mc.ast.ASTNode;
import mc.ast.IVisitor;
import mc.ast.MCAssociation;

/**
 * Base of the literal nodes: a leaf that keeps the source text of its literal, e.g. "0x1F" or
 * "3.5f". Two literals are equal when they are of the same class and have the same text.
 */
public abstract class ASTLiteral extends ASTCNode {

  protected String source;

  public String getSource() {
    return source;
  }

  public void setSource(String source) {
    this.source = source;
  }

  /**
   * Only this node is visited; a literal has no children.
   */
  public void traverse(IVisitor visitor) {
    // No children, so endVisit follows visit at once.
    visitor.visit(this);
    visitor.endVisit(this);
  }

  protected abstract ASTLiteral _construct();

  @Override
  public ASTLiteral deepClone() {
    // _construct gives a new node of the same concrete class, so the copy keeps its subclass.
    return deepClone(_construct());
  }

  public ASTLiteral deepClone(ASTLiteral result) {
    // The base copies the common node state first; source is added after.
    super.deepClone(result);
    result.source = source;
    return result;
  }

  /**
   * Empty: a literal has no child to remove.
   */
  @Override
  public void remove_Child(ASTNode child) {
  }

  @Override
  public void delete() {
    // The node is taken out of every association of its root, as source and as target, before it
    // leaves its parent.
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
    // Literals report this component unless another one is set.
    return languageComponent == null ? "mc.literals.Literals" : languageComponent;
  }

  @Override
  public boolean equalAttributes(Object o) {
    // The class check comes first, so the cast after it cannot fail; "1" as an int literal never
    // equals "1" as a double literal.
    return o != null && o.getClass() == getClass()
        && Objects.equals(source, ((ASTLiteral) o).source);
  }

  public boolean equalsWithComments(Object o) {
    // equalAttributes fails first for another class, so the casts run only on an equal class.
    return equalAttributes(o) && get_PreComments().equals(((ASTLiteral) o).get_PreComments())
        && get_PostComments().equals(((ASTLiteral) o).get_PostComments());
  }

  @Override
  public boolean deepEquals(Object o) {
    // Without children, deep equality is equality of the text; the order flag has no effect.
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
