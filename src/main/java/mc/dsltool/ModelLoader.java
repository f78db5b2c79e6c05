package mc.dsltool;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import mc.DSLRoot;
import mc.antlr.ANTLRException;
import mc.ast.ASTNode;
import mc.grammar.MCConcreteParser;
import mc.grammar.MonticoreParser;
import mc.helper.NameHelper;

/**
 * Loads models by qualified name: a.b.Name is the file a/b/Name.&lt;extension&gt; in one of the
 * directories of the model path. Each model is parsed once; later requests get the same root.
 */
public class ModelLoader {

  protected ModelInfrastructureProvider provider;

  protected File[] modelPath;

  protected String fileExtension;

  protected Supplier<? extends MCConcreteParser> parser;

  /**
   * Parsed roots by qualified name; entries are never removed, so a file changed later is not
   * parsed again.
   */
  protected Map<String, DSLRoot<?>> loaded = new HashMap<String, DSLRoot<?>>();

  /**
   * Names whose load has started and not ended.
   */
  protected Set<String> loading = new HashSet<String>();

  public ModelLoader(ModelInfrastructureProvider provider, File[] modelPath, String fileExtension, Supplier<? extends MCConcreteParser> parser) {
    this.provider = provider;
    this.modelPath = modelPath;
    this.fileExtension = fileExtension;
    this.parser = parser;
  }

  /**
   * Finds, parses and returns the model with the given qualified name. A name found in no
   * directory, an unreadable file or a model that does not parse gives an
   * IllegalArgumentException.
   *
   * @throws AmbigousException if more than one directory holds the model
   * @throws CircluarDependencyException if the model is asked for while it is being loaded
   */
  public DSLRoot<?> load(String qualifiedName) throws AmbigousException, CircluarDependencyException {
    // The cache is checked before the cycle check, so asking again for a loaded model is never a
    // cycle.
    if (loaded.containsKey(qualifiedName)) {
      return loaded.get(qualifiedName);
    }
    // add fails only when this name is already being loaded further up the call chain.
    if (!loading.add(qualifiedName)) {
      throw new CircluarDependencyException("Model " + qualifiedName + " depends on itself");
    }
    try {
      // "a.b.Name" with extension "mc" gives "a/b/Name.mc"; "Name" gives "/Name.mc", which new
      // File(dir, path) still resolves below dir.
      String path = NameHelper.getPackagePath(qualifiedName) + "/" + NameHelper.getSimplenameFromComplexname(qualifiedName) + "." + fileExtension;
      List<File> found = new ArrayList<File>();
      // Every directory is searched, not only up to the first hit, so a model found twice is
      // reported.
      for (File dir : modelPath) {
        if (new File(dir, path).isFile()) {
          found.add(new File(dir, path));
        }
      }
      if (found.size() > 1) {
        throw new AmbigousException("Model " + qualifiedName + " is found more than once: " + found);
      }
      if (found.isEmpty()) {
        throw new IllegalArgumentException("Model " + qualifiedName + " is not in the model path");
      }
      // A parse failure throws before put, so nothing is cached and a later load tries again.
      DSLRoot<?> root = parse(found.get(0).getPath());
      loaded.put(qualifiedName, root);
      return root;
    }
    finally {
      // Removed on every exit, also by exception, so a failed load does not make the next one look
      // circular.
      loading.remove(qualifiedName);
    }
  }

  /**
   * Parses the whole file with a fresh concrete parser embedded in a parser over the file.
   */
  protected DSLRoot<?> parse(String filename) {
    try (Reader reader = new FileReader(filename)) {
      // A fresh parser per file, since create binds a concrete parser to one input.
      MCConcreteParser concrete = parser.get();
      concrete.create(new MonticoreParser(filename, reader));
      // EOF makes text after the model an error instead of leaving it unread.
      concrete.setParserTarget(MCConcreteParser.Parser.EOF);
      ASTNode ast = concrete.parse();
      if (ast == null) {
        throw new IllegalArgumentException("Model " + filename + " could not be parsed");
      }
      DSLRoot<ASTNode> root = new DSLRoot<ASTNode>(filename, ast, new HashMap<>());
      root.setModelInfrastructureProvider(provider);
      return root;
    }
    catch (IOException | ANTLRException e) {
      throw new IllegalArgumentException("Model " + filename + " could not be read: " + e, e);
    }
  }
}
