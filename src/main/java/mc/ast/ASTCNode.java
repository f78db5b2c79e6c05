package mc.ast;

import java.util.ArrayList;
import java.util.List;

import mc.DSLRoot;

/**
 * Base class of all AST nodes: parent and root links, source positions, comments and the name of
 * the language component that built the node.
 */
public abstract class ASTCNode implements ASTNode {

  protected ASTNode parent;

  protected DSLRoot<?> root;

  protected SourcePosition sourcePositionStart;

  protected SourcePosition sourcePositionEnd;

  protected List<Comment> preComments = new ArrayList<Comment>();

  protected List<Comment> postComments = new ArrayList<Comment>();

  /** null until set; each node class then answers its own language */
  protected String languageComponent;

  public ASTNode get_Parent() {
    return parent;
  }

  public void set_Parent(ASTNode parent) {
    this.parent = parent;
  }

  /**
   * The root set on this node, else the one of the parent, so every node of a tree whose top node
   * has a root answers it.
   */
  public DSLRoot<?> get_root() {
    // Walks up the parents until one has a root; null when no ancestor has one.
    if (root == null && parent != null) {
      return parent.get_root();
    }
    return root;
  }

  public void set_root(DSLRoot<?> root) {
    // DSLRoot sets this on the top node; the other nodes find it through their parents.
    this.root = root;
  }

  public SourcePosition get_SourcePositionStart() {
    return sourcePositionStart;
  }

  public void set_SourcePositionStart(SourcePosition sourcePositionStart) {
    this.sourcePositionStart = sourcePositionStart;
  }

  public SourcePosition get_SourcePositionEnd() {
    return sourcePositionEnd;
  }

  public void set_SourcePositionEnd(SourcePosition sourcePositionEnd) {
    this.sourcePositionEnd = sourcePositionEnd;
  }

  public List<Comment> get_PreComments() {
    return preComments;
  }

  public List<Comment> get_PostComments() {
    return postComments;
  }

  public void setLanguageComponent(String languageComponent) {
    this.languageComponent = languageComponent;
  }

  /**
   * Copies positions, comments and language component into result; the children are copied by
   * the subclasses.
   */
  public ASTCNode deepClone(ASTCNode result) {
    // Positions are shared with the clone, and SourcePosition offers no setters.
    result.sourcePositionStart = sourcePositionStart;
    result.sourcePositionEnd = sourcePositionEnd;
    // New lists holding the same Comment objects, so adding a comment to the clone leaves this
    // node unchanged.
    result.preComments = new ArrayList<Comment>(preComments);
    result.postComments = new ArrayList<Comment>(postComments);
    // Parent and root are not copied, so the clone belongs to no tree yet.
    result.languageComponent = languageComponent;
    return result;
  }
}
