package mc.ast;

/**
 * Visitor driven by {@link ASTNode#traverse(IVisitor)}: a node calls visit on itself, startVisit
 * on each child slot and endVisit on itself.
 */
public interface IVisitor {

  void visit(ASTNode node);

  /**
   * Descends into the child; an empty (null) child slot is skipped.
   */
  default void startVisit(ASTNode child) {
    if (child != null) {
      child.traverse(this);
    }
  }

  /**
   * Does nothing by default; a visitor overrides it for work after the children.
   */
  default void endVisit(ASTNode node) {
  }
}
