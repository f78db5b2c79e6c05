package mc;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Map;

import mc.ast.ASTNode;
import mc.ast.MCAssociation;
import mc.dsltool.ModelInfrastructureProvider;
import mc.helper.GeneratedFile;

/**
 * One model: its AST, read from a file, with the associations between the nodes of its tree, the
 * error delegator that collects its problems, the output directory of the files generated from it
 * and the loader of the models it refers to. The root is set on the AST, so every node of the tree
 * answers it with get_root().
 */
public class DSLRoot<T extends ASTNode> {

  protected String filename;

  protected T ast;

  protected Map<String, MCAssociation> associations;

  /**
   * A generation tool replaces this with its own delegator, so all models of a run report to one
   * place.
   */
  protected IRootErrorDelegator errorDelegator = new StandardErrorDelegator();

  /** null means {@link MCG#OUTPUT_DIR} */
  protected String outputDir;

  protected ModelInfrastructureProvider modelInfrastructureProvider;

  /**
   * @param associations the language's association map, e.g. from its AssociationCreator
   */
  public DSLRoot(String filename, T ast, Map<String, MCAssociation> associations) {
    this.filename = filename;
    this.ast = ast;
    this.associations = associations;
    // This runs after the fields are assigned, so nodes asking get_root() see a filled root; a
    // null ast fails here.
    ast.set_root(this);
  }

  public String getFilename() {
    return filename;
  }

  /**
   * The model name: the file name without directory and extension.
   */
  public String getName() {
    String name = new File(filename).getName();
    // Cuts only at the last dot: "a/Holder.x.types" gives "Holder.x", and a name without a dot is
    // kept whole.
    return name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
  }

  public T getAst() {
    return ast;
  }

  public Collection<MCAssociation> getAssociations() {
    return associations.values();
  }

  public IRootErrorDelegator getErrorDelegator() {
    return errorDelegator;
  }

  public void setErrorDelegator(IRootErrorDelegator errorDelegator) {
    this.errorDelegator = errorDelegator;
  }

  public String getOutputDir() {
    // Read on each call, so a later change to MCG.OUTPUT_DIR still applies to roots without their
    // own directory.
    return outputDir == null ? MCG.OUTPUT_DIR : outputDir;
  }

  public void setOutputDir(String outputDir) {
    this.outputDir = outputDir;
  }

  public ModelInfrastructureProvider getModelInfrastructureProvider() {
    return modelInfrastructureProvider;
  }

  public void setModelInfrastructureProvider(ModelInfrastructureProvider modelInfrastructureProvider) {
    this.modelInfrastructureProvider = modelInfrastructureProvider;
  }

  /**
   * Takes a file generated from this model; one to be written immediately is written now, and a
   * failure is reported as an error.
   */
  public void addFile(GeneratedFile file) {
    // Files with any other write time are only taken, not written here.
    if (file.getWriteTime() == GeneratedFile.WriteTime.IMMEDIATELY) {
      try {
        file.write();
      }
      catch (IOException e) {
        // The failure does not propagate; the file is reported and skipped, and processing goes
        // on.
        errorDelegator.addProblemReport(ProblemReport.Error("Could not write " + file.getQualifiedFileName() + ": " + e).create());
      }
    }
  }
}
