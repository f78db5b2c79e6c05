package mc.ast;

import java.util.Collection;

import mc.DSLRoot;

/**
 * A node of an abstract syntax tree: it knows its parent and the model root, can be cloned,
 * compared at several depths, deleted and visited.
 */
public interface ASTNode {

  ASTNode get_Parent();

  void set_Parent(ASTNode parent);

  /**
   * The model root of the tree this node belongs to, or null when the tree has none.
   */
  DSLRoot<?> get_root();

  void set_root(DSLRoot<?> root);

  /**
   * A child's delete calls this on its parent to detach itself.
   */
  void remove_Child(ASTNode child);

  /**
   * Deletes the children, drops the links from and to this node from the root's associations and
   * detaches the node from its parent.
   */
  void delete();

  String getLanguageComponent();

  ASTNode deepClone();

  boolean equalAttributes(Object o);

  boolean equalsWithComments(Object o);

  boolean deepEquals(Object o);

  /**
   * With forceSameOrder, lists compare in order even when they are not strictly ordered.
   */
  boolean deepEquals(Object o, boolean forceSameOrder);

  boolean deepEqualsWithComments(Object o);

  boolean deepEqualsWithComments(Object o, boolean forceSameOrder);

  Collection<ASTNode> get_Children();

  /**
   * Calls the visitor's visit on this node, startVisit on each child slot and endVisit on this
   * node.
   */
  void traverse(IVisitor visitor);
}
