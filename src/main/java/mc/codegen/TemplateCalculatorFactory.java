package mc.codegen;

/**
 * Creates calculators by qualified class name through a class loader.
 */
public class TemplateCalculatorFactory {

  /**
   * One shared instance; a class loader set by one caller applies to all.
   */
  private static final TemplateCalculatorFactory instance = new TemplateCalculatorFactory();

  protected ClassLoader classLoader;

  public static TemplateCalculatorFactory get() {
    return instance;
  }

  /**
   * @param classLoader the loader of the calculator classes; null means this class's loader
   */
  public void setClassLoader(ClassLoader classLoader) {
    this.classLoader = classLoader;
  }

  /**
   * @return a new instance of the named calculator class, or null when there is no such
   *         calculator
   */
  public TemplateCalculator<?> createCalculator(String qualifiedName) {
    try {
      // Loads with initialisation, so the class's static initialisers run here.
      Class<?> type = Class.forName(qualifiedName, true, classLoader != null ? classLoader : getClass().getClassLoader());
      // A class that is not a calculator is treated like a missing one.
      if (!TemplateCalculator.class.isAssignableFrom(type)) {
        return null;
      }
      // Needs a no-argument constructor that can be called; otherwise this throws
      // IllegalArgumentException.
      return (TemplateCalculator<?>) type.getDeclaredConstructor().newInstance();
    }
    catch (ClassNotFoundException e) {
      // A missing class gives null rather than an exception, so callers must check.
      return null;
    }
    catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException("Calculator " + qualifiedName + " cannot be created", e);
    }
  }
}
