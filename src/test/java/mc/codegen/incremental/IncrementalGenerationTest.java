/*
 * Checks from the caller's side which generated files a GenerationTool run rewrites, skips or
 * deletes. setUp writes the models and templates into a fresh temporary folder and saves the
 * static state that runs change, and tearDown puts it back, so tests don't see each other's logger
 * or output directory. Each test calls run one or more times over the same folders, edits a model,
 * template, output or target-path file between runs, then compares skipped(...) with the expected
 * names and read(...) with the generated text.
 */
package mc.codegen.incremental;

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
import java.util.Set;
import java.util.TreeSet;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import mc.GenerationTool;
import mc.MCG;
import mc.ProblemReport;
import mc.StandardErrorDelegator;
import mc.codegen.logging.GenLoggerSnapshot;
import mc.types.ets._parser.CommonInterfaceTypeParameterMCConcreteParser;

/**
 * Incremental generation as a caller sees it: runs of a GenerationTool with "-incremental" over the
 * models m.Foo and m.Bar; the main template Main, in no package, writes one file for each model,
 * p/q/Foo.java or p/q/Bar.java, through a template of the model's own (a.Foo or a.Bar).
 */
public class IncrementalGenerationTest {

  /**
   * A new temporary root for each test, so the stored run file of one test never reaches another.
   */
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  private GenLoggerSnapshot loggerState;
  private IncrementationLogger savedLogger;
  private String savedOutputDir;
  private File models, templates, out;

  @Before
  public void setUp() throws IOException {
    loggerState = new GenLoggerSnapshot();
    savedLogger = IncrementationAnalyzer.logger;
    // The first run then starts with no in-memory logger left from an earlier test.
    IncrementationAnalyzer.logger = null;
    // OUTPUT_DIR is static, so it is saved here and restored in tearDown.
    savedOutputDir = MCG.OUTPUT_DIR;
    models = tmp.newFolder("models");
    templates = tmp.newFolder("templates");
    // a space in the output directory, as in many users' paths
    out = new File(tmp.getRoot(), "gen out");
    // Foo has two bounds, a.b(X) and c(Y), so its template prints "2 bounds"; Bar has one.
    write(models, "m/Foo.ci", "<Foo : a.b(X), c(Y)>");
    write(models, "m/Bar.ci", "<Bar : d(Z)>");
    write(templates, "Main.ftl", "${op.callTemplate(\"a.\" + ast.name, \"p.q.\" + ast.name, ast)}");
    write(templates, "a/Foo.ftl", "class ${ast.name} { /* ${ast.qualifiedType?size} bounds */ }");
    write(templates, "a/Bar.ftl", "class ${ast.name} { /* ${ast.qualifiedType?size} bounds */ }");
  }

  @After
  public void tearDown() {
    IncrementationAnalyzer.logger = savedLogger;
    loggerState.restore();
    MCG.OUTPUT_DIR = savedOutputDir;
  }

  private static void write(File dir, String path, String text) throws IOException {
    File file = new File(dir, path);
    file.getParentFile().mkdirs();
    Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
  }

  /** The last line of the generated file p/q/name.java, below the tracing comments. */
  private String read(String name) throws IOException {
    String text = new String(Files.readAllBytes(new File(out, "p/q/" + name + ".java").toPath()), StandardCharsets.UTF_8);
    // Keeps the text after the last line break; with no line break, lastIndexOf gives -1 and the
    // whole text is kept.
    return text.substring(text.lastIndexOf('\n') + 1);
  }

  /**
   * One run of a fresh tool; afterwards its incremental logger is dropped, so that the next run
   * starts from the stored run file alone.
   *
   * @return the problem reports of the run
   */
  private List<ProblemReport> run(String[] options, String... modelNames) throws Exception {
    // List.of is immutable, so it is copied into an ArrayList before the options are added.
    List<String> args = new ArrayList<>(List.of("-modelpath", models.getPath(), "-o", out.getPath()));
    args.addAll(List.of(options));
    GenerationTool tool = new GenerationTool("ci", () -> new CommonInterfaceTypeParameterMCConcreteParser("model"), args.toArray(new String[0]));
    Thread thread = Thread.currentThread();
    ClassLoader saved = thread.getContextClassLoader();
    // The templates folder goes onto the context class loader for this run only; the finally block
    // restores the old loader even when generation throws.
    thread.setContextClassLoader(new URLClassLoader(new URL[] { templates.toURI().toURL() }, getClass().getClassLoader()));
    try {
      tool.generate("Main", modelNames);
    }
    finally {
      thread.setContextClassLoader(saved);
      GenLoggerSnapshot.unregister(IncrementationAnalyzer.logger);
      IncrementationAnalyzer.logger = null;
    }
    // The cast expects the tool's error delegator to be a StandardErrorDelegator.
    return ((StandardErrorDelegator) tool.getErrorDelegator()).getProblemReports();
  }

  private List<ProblemReport> run(String... modelNames) throws Exception {
    return run(new String[] { "-incremental" }, modelNames);
  }

  /** The simple names of the files the run skipped, e.g. [Bar]. */
  private static Set<String> skipped(List<ProblemReport> reports) {
    // A sorted set, so a failing comparison lists names in a stable order.
    Set<String> names = new TreeSet<>();
    for (ProblemReport report : reports) {
      if (report.getMessage().startsWith("Incremental:" + ErrorCodeIncrementationAnalyzer.GENERATION_SKIPPED)) {
        // Keeps the word between the last '/' and a closing '.java"': a message ending in
        // /p/q/Bar.java" gives "Bar"; a message of another shape stays whole.
        names.add(report.getMessage().replaceAll(".*/(\\w+)\\.java\"$", "$1"));
      }
    }
    return names;
  }

  @Test
  public void aSecondRunSkipsEveryFileAndLeavesItInPlace() throws Exception {
    // No stored run yet, so nothing is skipped.
    assertEquals(Set.of(), skipped(run("m.Foo", "m.Bar")));
    assertEquals("class Foo { /* 2 bounds */ }", read("Foo"));

    // Nothing changed, so both files are skipped and their content is left as it was.
    assertEquals(Set.of("Bar", "Foo"), skipped(run("m.Foo", "m.Bar")));
    assertEquals("class Foo { /* 2 bounds */ }", read("Foo"));
    assertEquals("class Bar { /* 1 bounds */ }", read("Bar"));
  }

  @Test
  public void onlyTheFileOfAChangedModelTemplateOrOutputIsGeneratedAgain() throws Exception {
    run("m.Foo", "m.Bar");

    // Only Foo's model changes: Foo drops to one bound and Bar is skipped.
    write(models, "m/Foo.ci", "<Foo : a.b(X)>");
    assertEquals(Set.of("Bar"), skipped(run("m.Foo", "m.Bar")));
    assertEquals("class Foo { /* 1 bounds */ }", read("Foo"));

    // Only Bar's own template changes, so only Bar is written again.
    write(templates, "a/Bar.ftl", "interface ${ast.name} {}");
    assertEquals(Set.of("Foo"), skipped(run("m.Foo", "m.Bar")));
    assertEquals("interface Bar {}", read("Bar"));

    // A hand edit of an output file counts as a change, and the run writes the generated content
    // back.
    write(out, "p/q/Foo.java", "edited");
    assertEquals(Set.of("Bar"), skipped(run("m.Foo", "m.Bar")));
    assertEquals("class Foo { /* 1 bounds */ }", read("Foo"));

    // Only a trailing line break is added to Main, yet both files use it, so neither is skipped.
    write(templates, "Main.ftl", "${op.callTemplate(\"a.\" + ast.name, \"p.q.\" + ast.name, ast)}\n");
    assertEquals(Set.of(), skipped(run("m.Foo", "m.Bar")));
  }

  @Test
  public void theFilesOfAModelLeftOutAreDeletedAndTheOthersStillFollowTheirInputs() throws Exception {
    run("m.Foo", "m.Bar");

    write(models, "m/Bar.ci", "<Bar : d(Z), e(Z)>");
    // Foo is left out, so its file is deleted; Bar's model changed, so Bar is written with 2
    // bounds.
    assertEquals(Set.of(), skipped(run("m.Bar")));
    assertFalse(new File(out, "p/q/Foo.java").exists());
    assertEquals("class Bar { /* 2 bounds */ }", read("Bar"));

    // Foo is back but its file was deleted in the last run, so it is generated again, and the
    // left-out Bar is deleted.
    assertEquals(Set.of(), skipped(run("m.Foo")));
    assertFalse(new File(out, "p/q/Bar.java").exists());
    assertEquals("class Foo { /* 2 bounds */ }", read("Foo"));
  }

  @Test
  public void aChangeToTheTargetPathGeneratesEveryFileAgain() throws Exception {
    File classes = tmp.newFolder("classes");
    // Only the content of this file changes between runs, from "1" to "2".
    write(classes, "X.class", "1");
    String[] options = { "-incremental", "-targetpath", classes.getPath() };
    run(options, "m.Foo", "m.Bar");

    write(classes, "X.class", "2");
    assertEquals(Set.of(), skipped(run(options, "m.Foo", "m.Bar")));
    assertEquals("class Foo { /* 2 bounds */ }", read("Foo"));
  }

  @Test
  public void debugWritesTheRunAsTextAndLogsTheNamedCodes() throws Exception {
    List<String> logged = new ArrayList<>();
    Handler handler = new Handler() {
      public void publish(LogRecord record) {
        logged.add(record.getMessage());
      }

      public void flush() {}

      public void close() {}
    };
    String[] debug = { "-incrementalDebug", "GENERATION_SKIPPED" };
    // The first run only stores a run file; the handler is added afterwards, so it sees the second
    // run alone.
    run(debug, "m.Foo");
    MCG.getLogger().addHandler(handler);
    List<ProblemReport> reports;
    try {
      reports = run(debug, "m.Foo");
    }
    finally {
      // Removed in finally, so a failing run leaves no handler on the shared logger.
      MCG.getLogger().removeHandler(handler);
    }

    assertEquals(Set.of("Foo"), skipped(reports));
    // MODEL_START is in the problem reports but not in the log: only the named code and SUMMARY
    // are logged.
    assertTrue(reports.stream().anyMatch(r -> r.getMessage().startsWith("Incremental:MODEL_START")));
    assertTrue(logged.stream().anyMatch(m -> m.startsWith("INFO: Incremental:GENERATION_SKIPPED")));
    assertTrue(logged.stream().anyMatch(m -> m.startsWith("INFO: Incremental:SUMMARY")));
    assertFalse(logged.stream().anyMatch(m -> m.contains("Incremental:MODEL_START")));

    File[] texts = out.listFiles((dir, name) -> name.matches("mc\\.codegen\\.incremental\\.IncrementationLogger\\.run\\.\\d+\\.txt"));
    assertTrue(texts.length > 0);
    String text = new String(Files.readAllBytes(texts[texts.length - 1].toPath()), StandardCharsets.UTF_8);
    // Passing the text as the message shows the whole run file when the assertion fails.
    assertTrue(text, text.contains("GenerationOutput " + out.getPath() + "/p/q/Foo.java"));
  }
}
