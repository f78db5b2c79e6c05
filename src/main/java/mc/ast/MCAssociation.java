package mc.ast;

import java.util.ArrayList;
import java.util.List;

/**
 * Links between AST nodes, e.g. from a use of a name to its definition.
 */
public class MCAssociation {

  protected List<ASTNode[]> links = new ArrayList<ASTNode[]>();

  public void add(ASTNode from, ASTNode to) {
    // Duplicates are kept, so get returns a target once for each add.
    links.add(new ASTNode[] { from, to });
  }

  /**
   * The nodes linked from the given node, in the order the links were added.
   */
  public List<ASTNode> get(ASTNode from) {
    List<ASTNode> result = new ArrayList<ASTNode>();
    for (ASTNode[] link : links) {
      // Compared by identity, so an equal clone of from finds no links.
      if (link[0] == from) {
        result.add(link[1]);
      }
    }
    return result;
  }

  public void removeAllFrom(ASTNode from) {
    // Drops every link from the node, as when the node is deleted.
    links.removeIf(link -> link[0] == from);
  }

  public void removeAllTo(ASTNode to) {
    links.removeIf(link -> link[1] == to);
  }
}
