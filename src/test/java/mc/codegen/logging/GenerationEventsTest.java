/*
 * Drives GenerationTool over two models in a temporary folder and checks what the registered
 * GenLogger clients receive. Templates are written as files and are found through a context class
 * loader set around each generation. One test checks the exact event sequence a Recorder collects,
 * one checks the dot graphs that DotGraphLogger writes under different filters, and one checks
 * that finish is dropped until a run has started. GenLogger holds its clients and run state
 * statically, so setUp takes a GenLoggerSnapshot and tearDown restores it together with
 * MCG.OUTPUT_DIR. This keeps clients registered in one test from receiving the events of another.
 */
package mc.codegen.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import mc.GenerationTool;
import mc.MCG;
import mc.ast.ASTNode;
import mc.codegen.TemplateCalculator;
import mc.codegen.TemplateOperator;
import mc.codegen.logging.dotgraph.DotGraphLogger;
import mc.codegen.logging.dotgraph.DotGraphLogger.FilterType;
import mc.types.ets._parser.CommonInterfaceTypeParameterMCConcreteParser;

/**
 * The events of generation runs over the models m.Foo and n.Foo (of one simple name), as registered
 * clients receive them.
 */
public class GenerationEventsTest {

  /** A calculator a template calls. */
  public static class Yes implements TemplateCalculator<ASTNode> {
    /**
     * Always true, so the main template's if branch runs and calculatorEnd is recorded with true.
     */
    public boolean callCalc(ASTNode ast, TemplateOperator op) {
      return true;
    }
  }

  /** Records the events it receives, one line each. */
  static class Recorder extends GenLoggerDefaultClient {
    /**
     * Events in arrival order, each holding the event kind and the model, template or calculator
     * name.
     */
    final List<String> events = new ArrayList<>();

    @Override
    public void logModelStart(String modelname, String filename) {
      events.add("modelStart " + modelname);
    }

    @Override
    public void logModelEnd(String modelname, String filename) {
      events.add("modelEnd " + modelname);
    }

    @Override
    public void logTemplateCall(String templateName, ASTNode ast) {
      events.add("call " + templateName);
    }

    @Override
    public void logTemplateInclude(String templateName, ASTNode ast) {
      events.add("include " + templateName);
    }

    @Override
    public void logTemplateStart(String templatename, ASTNode ast) {
      events.add("start " + templatename);
    }

    @Override
    public void logTemplateEnd(String templatename, ASTNode ast) {
      events.add("end " + templatename);
    }

    @Override
    public void logFileCreation(String templatename, String qualifiedfilename, String fileextension, ASTNode ast) {
      // Joins the qualified name and the extension with a dot, for example p.q.Foo and java give
      // p.q.Foo.java.
      events.add("fileCreation " + templatename + " " + qualifiedfilename + "." + fileextension);
    }

    @Override
    public void logFileFinalization(String templatename, String qualifiedfilename, String fileextension, ASTNode ast) {
      events.add("fileFinalization " + templatename + " " + qualifiedfilename + "." + fileextension);
    }

    @Override
    public void logCalculatorStart(String calculatorName, ASTNode ast) {
      events.add("calculatorStart " + calculatorName);
    }

    @Override
    public void logCalculatorEnd(String calculatorName, ASTNode ast, boolean result) {
      events.add("calculatorEnd " + calculatorName + " " + result);
    }

    @Override
    public void logAddValue(String name, Object value, int size) {
      // Records the name and the size only; after setValue and one addValue on v, the size is 2.
      events.add("addValue " + name + " " + size);
    }

    @Override
    public void logError(String message) {
      events.add("error " + message);
    }

    @Override
    public void finish() {
      events.add("finish");
    }
  }

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  private GenLoggerSnapshot loggerState;
  private String savedOutputDir;
  private File templates;

  @Before
  public void setUp() throws IOException {
    // Taken before any register call, so that restore removes every client the test registers.
    loggerState = new GenLoggerSnapshot();
    savedOutputDir = MCG.OUTPUT_DIR;
    templates = tmp.newFolder("templates");
    File models = tmp.newFolder("models");
    // Two models with the same simple name Foo, in packages m and n.
    write(models, "m/Foo.ci", "<Foo : a.b(X), c(Y)>");
    write(models, "n/Foo.ci", "<Foo : d(Z)>");
    write(templates, "a/Inc.ftl", "I");
    // The template of the generated file emits a class named after the model's ast.name.
    write(templates, "a/File.ftl", "class ${ast.name} {}");
  }

  @After
  public void tearDown() {
    loggerState.restore();
    MCG.OUTPUT_DIR = savedOutputDir;
  }

  private static void write(File dir, String path, String text) throws IOException {
    File file = new File(dir, path);
    file.getParentFile().mkdirs();
    Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
  }

  private String read(String name) throws IOException {
    return new String(Files.readAllBytes(new File(tmp.getRoot(), name).toPath()), StandardCharsets.UTF_8);
  }

  /** Generates from the models with the main template a.Main of the given text. */
  private void generate(String mainTemplate, String... models) throws Exception {
    // Each test rewrites the main template before generating, so one template file serves all
    // tests.
    write(templates, "a/Main.ftl", mainTemplate);
    GenerationTool tool = new GenerationTool("ci", () -> new CommonInterfaceTypeParameterMCConcreteParser("model"),
        "-modelpath", new File(tmp.getRoot(), "models").getPath(), "-o", new File(tmp.getRoot(), "out").getPath());
    Thread thread = Thread.currentThread();
    ClassLoader saved = thread.getContextClassLoader();
    // Templates are resolved from the templates folder through this loader; the finally restores
    // the previous loader even when generation throws.
    thread.setContextClassLoader(new URLClassLoader(new URL[] { templates.toURI().toURL() }, getClass().getClassLoader()));
    try {
      tool.generate("a.Main", models);
    }
    finally {
      thread.setContextClassLoader(saved);
    }
  }

  @Test
  public void aClientReceivesTheEventsOfARun() throws Exception {
    Recorder recorder = new Recorder();
    GenLogger.register(recorder);
    String yes = Yes.class.getName();
    generate("${op.setValue(\"v\", \"a\")}${op.addValue(\"v\", \"b\")}"
        + "<#if op.callCalculator(\"" + yes + "\")>Y</#if>${op.includeTemplates(\"a.Inc\", ast)}"
        + "${op.includeTemplates(\"a.Missing\", ast)}${op.callTemplate(\"a.File\", \"p.q.\" + ast.name, ast)}", "m.Foo");

    // call comes before start; fileCreation comes before the call of a.File and fileFinalization
    // after its end; a missing template still gets start and end, with the error between them.
    assertEquals(List.of("modelStart m.Foo", "call a.Main", "start a.Main", "addValue v 2",
        "calculatorStart " + yes, "calculatorEnd " + yes + " true",
        "include a.Inc", "start a.Inc", "end a.Inc",
        "include a.Missing", "start a.Missing", "error 0xA0127 Missing template \"a.Missing\" (used in a.Main)", "end a.Missing",
        "fileCreation a.File p.q.Foo.java", "call a.File", "start a.File", "end a.File", "fileFinalization a.File p.q.Foo.java",
        "end a.Main", "modelEnd m.Foo", "finish"), recorder.events);
    // The qualified name p.q.Foo becomes the path out/p/q/Foo.java, and two header comments come
    // before the template's output.
    assertEquals("/* generated from model Foo*/\n/* generated by template a.File*/\nclass Foo {}", read("out/p/q/Foo.java"));
  }

  @Test
  public void theDotGraphShowsTheTemplatesFilesAndModelsItsFiltersSelect() throws Exception {
    DotGraphLogger all = new DotGraphLogger("all.gv");
    DotGraphLogger templatesOnly = new DotGraphLogger("templates.gv", FilterType.Template);
    DotGraphLogger modelsAndFiles = new DotGraphLogger("models.gv", FilterType.Model, FilterType.File);
    // All three loggers write into the temporary root and are registered together, so a single run
    // feeds all of them.
    for (DotGraphLogger logger : List.of(all, templatesOnly, modelsAndFiles)) {
      logger.setOutputDir(tmp.getRoot().getPath());
      GenLogger.register(logger);
    }
    generate("${op.includeTemplates(\"a.Inc\", ast)}${op.callTemplate(\"a.File\", \"p.q.\" + ast.name, ast)}"
        + "${op.callTemplate(\"a.File\", \"r.q.\" + ast.name, ast)}", "m.Foo", "n.Foo");

    String graph = read("all.gv");
    assertTrue(graph, graph.startsWith("digraph {") && graph.trim().endsWith("}"));
    // Node ids join the kind and the dotted name with underscores, labels show the simple name
    // with the model type or the extension, and files are grouped into one subgraph per package.
    for (String line : List.of("Model_m_Foo [label=\"Foo (ci)\"];", "Template_a_Main [label=\"Main (.ftl)\"];",
        "File_p_q_Foo [label=\"Foo (java)\"];", "subgraph cluster_2_p_q {", "subgraph cluster_2_r_q {", "Model_m_Foo -> Template_a_Main;", "Model_n_Foo -> Template_a_Main;",
        "Template_a_Main -> Template_a_Inc;", "Template_a_Main -> Template_a_File;", "Template_a_File -> File_p_q_Foo;")) {
      assertTrue(line, graph.contains(line));
    }

    graph = read("templates.gv");
    assertTrue(graph, graph.contains("Template_a_Main -> Template_a_File;"));
    // The Template filter leaves out model and file nodes entirely.
    assertFalse(graph, graph.contains("Model_") || graph.contains("File_"));

    graph = read("models.gv");
    // With templates filtered out, models link straight to files; both m.Foo and n.Foo reach
    // File_p_q_Foo because each generates p.q.Foo.
    assertTrue(graph, graph.contains("Model_m_Foo -> File_p_q_Foo;") && graph.contains("Model_n_Foo -> File_p_q_Foo;"));
    assertFalse(graph, graph.contains("Template_"));
  }

  @Test
  public void finishReachesClientsOnlyOnceARunHasStarted() {
    Recorder recorder = new Recorder();
    GenLogger.register(recorder);
    // Clears the run state so that events from earlier tests have no effect on this one.
    GenLoggerSnapshot.setRunStarted(false);
    GenLogger.logModelEnd("Foo", "m/Foo.ci");
    // Dropped because no run has started, although logModelEnd just before it was delivered;
    // logModelStart then starts a run, so the second finish arrives.
    GenLogger.finish();
    GenLogger.logModelStart("Foo", "m/Foo.ci");
    GenLogger.finish();
    assertEquals(List.of("modelEnd Foo", "modelStart Foo", "finish"), recorder.events);
  }
}
