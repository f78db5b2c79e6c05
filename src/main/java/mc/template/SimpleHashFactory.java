package mc.template;

import java.util.Map;

import freemarker.template.Configuration;
import freemarker.template.DefaultObjectWrapperBuilder;
import freemarker.template.ObjectWrapper;
import freemarker.template.SimpleHash;

/**
 * Makes the variable hashes of templates. Their wrapper exposes Java objects with their methods
 * and properties and wraps collections as adapters, so unwrapping gives the original objects.
 */
public class SimpleHashFactory {

  /**
   * One shared factory, so every hash it makes uses the same wrapper.
   */
  private static final SimpleHashFactory instance = new SimpleHashFactory();

  /**
   * VERSION_2_3_34 sets the incompatible-improvements level, so wrapping stays as of that version
   * even under a newer FreeMarker.
   */
  protected ObjectWrapper wrapper = new DefaultObjectWrapperBuilder(Configuration.VERSION_2_3_34).build();

  public static SimpleHashFactory getInstance() {
    return instance;
  }

  public SimpleHash createSimpleHash() {
    // A new empty hash on each call, so callers never share one.
    return new SimpleHash(wrapper);
  }

  /**
   * A new hash holding the given variables.
   */
  @SuppressWarnings("rawtypes")
  public SimpleHash createSimpleHash(Map data) {
    return new SimpleHash(data, wrapper);
  }
}
