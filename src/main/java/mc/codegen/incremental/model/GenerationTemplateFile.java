package mc.codegen.incremental.model;

import java.net.URL;

/**
 * A template file, e.g. "a/b/T.ftl", found like the templates of a generation tool's run: through
 * the context class loader.
 */
public class GenerationTemplateFile extends GenerationFile {

  private static final long serialVersionUID = 1L;

  public GenerationTemplateFile(String path) {
    super(path);
  }

  /**
   * The template resource, or null when the class loader has none. The path of a template in no
   * package starts with "/", which a resource name does not.
   */
  @Override
  public URL getURL() {
    // Looked up on every call, so the result depends on the calling thread's context class loader;
    // another loader may find another resource or none.
    return Thread.currentThread().getContextClassLoader().getResource(path.startsWith("/") ? path.substring(1) : path);
  }
}
