package mc;

import java.util.Collection;
import java.util.Map;

import mc.ast.ASTNode;
import mc.ast.MCAssociation;

/**
 * One model: its AST, read from a file, with the associations between the nodes of its tree. The
 * root is set on the AST, so every node of the tree answers it with get_root().
 */
public class DSLRoot<T extends ASTNode> {

  protected String filename;

  protected T ast;

  protected Map<String, MCAssociation> associations;

  /**
   * @param associations the language's association map, e.g. from its AssociationCreator
   */
  public DSLRoot(String filename, T ast, Map<String, MCAssociation> associations) {
    this.filename = filename;
    this.ast = ast;
    this.associations = associations;
    ast.set_root(this);
  }

  public String getFilename() {
    return filename;
  }

  public T getAst() {
    return ast;
  }

  public Collection<MCAssociation> getAssociations() {
    return associations.values();
  }
}
