package mc.ident;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import com.google.common.base.Throwables;

import mc.ast.ASTNode;
import mc.ast.IVisitor;

/**
 * Walks a tree and hands each node to the subclass's public visit overload for the node's class
 * (or the nearest superclass that has one); a node without an overload is passed over. The
 * overloads report the identifiers of their node to the client.
 */
public class IdentVisitor implements IVisitor {

  protected IdentVisitorClient client;

  protected ASTNode root;

  /**
   * Reports the identifiers of the tree below root, root included, to client.
   */
  public void run(IdentVisitorClient client, ASTNode root) {
    this.client = client;
    this.root = root;
    root.traverse(this);
  }

  public void visit(ASTNode node) {
    // From the node's class upward, so the most specific overload wins. Interfaces are never
    // tried, so this visit(ASTNode) is never found and called again.
    for (Class<?> c = node.getClass(); c != Object.class; c = c.getSuperclass()) {
      try {
        Method visit = getClass().getMethod("visit", c);
        // an overload of a subclass that is not public, e.g. an anonymous one, is callable too
        visit.setAccessible(true);
        visit.invoke(this, node);
        return;
      }
      catch (NoSuchMethodException e) {
        // no overload for this class: try its superclass
      }
      catch (InvocationTargetException e) {
        // A runtime exception from an overload is passed on as it is; only checked ones are
        // wrapped.
        Throwables.throwIfUnchecked(e.getCause());
        throw new IllegalStateException(e.getCause());
      }
      catch (IllegalAccessException e) {
        throw new IllegalStateException(e);
      }
    }
  }
}
