package mc.codegen;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import com.google.common.primitives.Primitives;

/**
 * Creates objects for templates by qualified class name.
 */
public class TemplateObjectFactory {

  /**
   * Creates an object with the default constructor.
   */
  public static <T> T createObject(String className) {
    return createObject(className, new ArrayList<Object>());
  }

  /**
   * Creates an object with the public constructor whose parameters accept the given values.
   *
   * @throws IllegalArgumentException if the class or such a constructor does not exist or fails
   */
  @SuppressWarnings("unchecked")
  public static <T> T createObject(String className, List<Object> params) {
    try {
      // The context class loader, as in GenerationTool, so classes on the caller's class path are
      // found.
      Class<?> type = Class.forName(className, true, Thread.currentThread().getContextClassLoader());
      // Only public constructors, tried in getConstructors() order; the first that accepts the
      // values is used.
      for (Constructor<?> constructor : type.getConstructors()) {
        if (accepts(constructor.getParameterTypes(), params)) {
          return (T) constructor.newInstance(params.toArray());
        }
      }
      // Also reached with an empty list when the class has no public no-argument constructor.
      throw new IllegalArgumentException("No constructor of " + className + " takes " + params);
    }
    catch (ReflectiveOperationException e) {
      // Also wraps an exception thrown by the constructor itself.
      throw new IllegalArgumentException("Cannot create " + className, e);
    }
  }

  private static boolean accepts(Class<?>[] types, List<Object> params) {
    if (types.length != params.size()) {
      return false;
    }
    for (int i = 0; i < types.length; i++) {
      Object param = params.get(i);
      // Primitives.wrap maps int to Integer, so an Integer value fits an int parameter; null fits
      // any reference type but no primitive.
      if (param == null ? types[i].isPrimitive() : !Primitives.wrap(types[i]).isInstance(param)) {
        return false;
      }
    }
    return true;
  }
}
