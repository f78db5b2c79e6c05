package mc.template;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import freemarker.cache.ClassTemplateLoader;
import freemarker.cache.FileTemplateLoader;
import freemarker.cache.MultiTemplateLoader;
import freemarker.cache.TemplateLoader;
import freemarker.template.Configuration;
import freemarker.template.SimpleHash;
import freemarker.template.Template;
import freemarker.template.TemplateExceptionHandler;
import freemarker.template.TemplateModelException;
import freemarker.template.TemplateNotFoundException;
import mc.codegen.CodegenException;

/**
 * Loads and runs FreeMarker templates. The template a.b.T is the file a/b/T.ftl, looked up in the
 * external template path first and then through the class loader.
 */
public class FreeMarkerTemplateEngine {

  /**
   * @param updateDelay seconds before a loaded template's source is checked for changes
   * @return the template, or null when it is nowhere
   * @throws TemplateModelException if the template cannot be read or parsed
   */
  public static Template loadTemplate(String qualifiedName, ClassLoader classLoader, int updateDelay, File[] externalTemplatePath) throws TemplateModelException {
    // A new configuration and template cache on every call, so every load reads the source anew.
    Configuration config = new Configuration(Configuration.VERSION_2_3_34);
    // RETHROW lets errors reach run's catch instead of being written into the output.
    config.setTemplateExceptionHandler(TemplateExceptionHandler.RETHROW_HANDLER);
    // Not logged here, since run rethrows them to the caller.
    config.setLogTemplateExceptions(false);
    config.setDefaultEncoding("UTF-8");
    // Seconds to milliseconds in long: 2 gives 2000.
    config.setTemplateUpdateDelayMilliseconds(updateDelay * 1000L);
    try {
      List<TemplateLoader> loaders = new ArrayList<TemplateLoader>();
      if (externalTemplatePath != null) {
        for (File dir : externalTemplatePath) {
          // A missing directory is skipped instead of failing the load.
          if (dir.isDirectory()) {
            loaders.add(new FileTemplateLoader(dir));
          }
        }
      }
      // Last, so a template in an external directory wins over one on the class path; "" means
      // paths start at the loader's root.
      loaders.add(new ClassTemplateLoader(classLoader, ""));
      config.setTemplateLoader(new MultiTemplateLoader(loaders.toArray(new TemplateLoader[0])));
      // "a.b.T" gives "a/b/T.ftl".
      return config.getTemplate(qualifiedName.replace('.', '/') + ".ftl");
    }
    catch (TemplateNotFoundException e) {
      return null;
    }
    catch (IOException e) {
      throw new TemplateModelException("Template " + qualifiedName + " could not be loaded", e);
    }
  }

  /**
   * Runs the template on the data and appends its output to out. A CodegenException raised inside
   * the template aborts the run as it is.
   */
  public static void run(StringBuilder out, SimpleHash data, Template template) throws TemplateModelException {
    // Output is buffered, so a failing template appends nothing to out.
    StringWriter writer = new StringWriter();
    try {
      template.process(data, writer);
    }
    catch (Exception e) {
      // FreeMarker wraps exceptions from inside a template, so the cause chain is searched for a
      // CodegenException.
      for (Throwable cause = e; cause != null; cause = cause.getCause()) {
        if (cause instanceof CodegenException) {
          throw (CodegenException) cause;
        }
      }
      throw new TemplateModelException("Template " + template.getName() + " failed", e);
    }
    out.append(writer);
  }
}
