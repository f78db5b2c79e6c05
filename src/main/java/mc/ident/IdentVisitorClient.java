package mc.ident;

import mc.ast.ASTNode;

/**
 * Receives the identifiers an IdentVisitor finds in a tree.
 */
public interface IdentVisitorClient {

  /**
   * @param value the identifier: a String, or a List of Strings for a name given in parts
   * @param node the node that holds it
   * @param root the node the visitor was started on
   * @param attributeName the name of the node's attribute that holds it
   */
  void visited(Object value, ASTNode node, ASTNode root, String attributeName);
}
