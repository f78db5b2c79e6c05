/*
 * Checks the rules incremental generation rests on, through IncrementationHelper and
 * GenerationContext. Class path comparison reports differences through a StandardErrorDelegator,
 * and calculateClassPath maps each absolute file path to the MD5 of that file. persist and restore
 * round-trip a GenerationRun together with its class path. Elements compare by kind and file path,
 * while fileChanged and mustGenerate react to files that are edited or deleted after the run was
 * persisted. Each test gets its own TemporaryFolder and shares nothing else.
 */
package mc.codegen.incremental;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import mc.ProblemReport;
import mc.StandardErrorDelegator;
import mc.codegen.incremental.model.GenerationContext;
import mc.codegen.incremental.model.GenerationElement;
import mc.codegen.incremental.model.GenerationModel;
import mc.codegen.incremental.model.GenerationOutput;
import mc.codegen.incremental.model.GenerationRun;

/**
 * The rules incremental generation rests on: when the class path differs, when a stored run is
 * restored, and when an element is the same or changed.
 */
public class IncrementationRulesTest {

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * Writes the text as UTF-8 under the temporary root and replaces any earlier content; the last
   * test calls this again on Foo.java to change its hash and later to change it back.
   */
  private File file(String name, String text) throws IOException {
    File file = new File(tmp.getRoot(), name);
    Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    return file;
  }

  @Test
  public void pathsDifferOnAMissingExtraOrChangedEntryOnly() {
    StandardErrorDelegator errors = new StandardErrorDelegator();
    Map<String, String> old = new HashMap<>(Map.of("/a.jar", "1", "/b.jar", "2"));

    // An equal map gives false and files no report; the five differing cases after it together
    // leave exactly five reports.
    assertFalse(IncrementationHelper.pathsDiffer(errors, old, new HashMap<>(old)));
    assertTrue(errors.getProblemReports().isEmpty());
    assertTrue(IncrementationHelper.pathsDiffer(errors, null, old));
    assertTrue(IncrementationHelper.pathsDiffer(errors, old, Map.of("/a.jar", "1")));
    assertTrue(IncrementationHelper.pathsDiffer(errors, old, Map.of("/a.jar", "1", "/b.jar", "2", "/c.jar", "3")));
    // Same size as old, but /b.jar is replaced by /c.jar, so one entry is missing and one is
    // extra.
    assertTrue(IncrementationHelper.pathsDiffer(errors, old, Map.of("/a.jar", "1", "/c.jar", "2")));
    assertTrue(IncrementationHelper.pathsDiffer(errors, old, Map.of("/a.jar", "1", "/b.jar", "3")));

    List<ProblemReport> reports = errors.getProblemReports();
    assertEquals(5, reports.size());
    // The report at index 4 carries the CLASSPATH code and names /b.jar, the entry whose hash
    // changes from 2 to 3 in the last call.
    assertSame(ErrorCodeIncrementationAnalyzer.CLASSPATH, reports.get(4).getErrorCode());
    assertTrue(reports.get(4).getMessage(), reports.get(4).getMessage().contains("/b.jar"));
  }

  @Test
  public void theClassPathHashesTheFilesOfItsEntries() throws Exception {
    // Locates the compiled IncrementationHelper class file; its absolute path must be a key of the
    // class path map, with its MD5 as the value.
    File own = new File(IncrementationHelper.class.getResource("IncrementationHelper.class").toURI());
    Map<String, String> classPath = IncrementationHelper.calculateClassPath();
    assertEquals(IncrementationHelper.calculateMD5(own), classPath.get(own.getAbsolutePath()));

    File dir = tmp.newFolder("classes");
    File extra = new File(dir, "X.class");
    // A one-byte class file inside a directory entry; notes.txt beside it must not be counted, so
    // the map grows by exactly one.
    Files.write(extra.toPath(), new byte[] { 1 });
    new File(dir, "notes.txt").createNewFile();
    // The loader's parent is this test's loader, and the result is one larger than the default
    // class path, so the entries of the parent are included too.
    try (URLClassLoader loader = new URLClassLoader(new URL[] { dir.toURI().toURL() }, getClass().getClassLoader())) {
      Map<String, String> withExtra = IncrementationHelper.calculateClassPath(loader);
      assertEquals(IncrementationHelper.calculateMD5(extra), withExtra.get(extra.getAbsolutePath()));
      assertEquals(classPath.size() + 1, withExtra.size());
    }
  }

  @Test
  public void restoreGivesTheStoredRunOrNullForAMissingOrUnreadableFile() throws Exception {
    StandardErrorDelegator errors = new StandardErrorDelegator();
    GenerationRun run = new GenerationRun();
    run.addElement(new GenerationModel("m/Foo.ci"));
    // The folder dir does not exist yet, so persist has to create it for restore to read the run
    // back from that path.
    String stored = new File(tmp.getRoot(), "dir/run").getPath();
    new GenerationContext(errors, run, Map.of("/a.jar", "1"), Map.of()).persist(stored);
    GenerationContext restored = GenerationContext.restore(errors, stored);
    assertTrue(restored.getRun().getElements().get(0).similar(new GenerationModel("m/Foo.ci")));
    assertEquals(Map.of("/a.jar", "1"), restored.getClassPath());

    // restore gives null for a missing file, for plain text, for a directory, and for a serialized
    // object that is not a stored run.
    assertNull(GenerationContext.restore(errors, new File(tmp.getRoot(), "none").getPath()));
    assertNull(GenerationContext.restore(errors, file("garbage", "not a run").getPath()));
    assertNull(GenerationContext.restore(errors, tmp.getRoot().getPath()));
    File other = new File(tmp.getRoot(), "other");
    try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(other))) {
      out.writeObject("not a run");
    }
    assertNull(GenerationContext.restore(errors, other.getPath()));
  }

  @Test
  public void elementsAreSimilarChangedOrToBeGeneratedByTheirFiles() throws Exception {
    File model = file("Foo.ci", "<Foo : a(X)>");
    File output = file("Foo.java", "class Foo {}");
    GenerationRun run = new GenerationRun();
    GenerationModel modelElement = new GenerationModel(model.getPath());
    GenerationOutput outputElement = new GenerationOutput(output.getPath());
    run.addElement(modelElement);
    modelElement.addElement(outputElement);

    // Similarity needs the same element class and the same file path: a GenerationOutput or
    // another path on the same class both fail.
    assertTrue(modelElement.similar(new GenerationModel(model.getPath())));
    assertFalse(modelElement.similar(new GenerationOutput(model.getPath())));
    assertFalse(modelElement.similar(new GenerationModel(output.getPath())));
    // Two runs count as similar even though only one of them holds an element.
    assertTrue(run.similar(new GenerationRun()));

    // After persisting, the files as they stand count as unchanged and nothing must be generated;
    // the error delegator may be null here.
    new GenerationContext(null, run, Map.of(), Map.of()).persist(new File(tmp.getRoot(), "run").getPath());
    assertFalse(modelElement.fileChanged());
    assertFalse(run.fileChanged());
    assertFalse(run.mustGenerate().isPresent());

    // Only the output's content changes, so only the output is flagged; both the run and the model
    // return that output element from mustGenerate.
    file("Foo.java", "class Foo { int x; }");
    assertTrue(outputElement.fileChanged());
    assertFalse(modelElement.fileChanged());
    assertSame(outputElement, run.mustGenerate().get());
    assertSame(outputElement, modelElement.mustGenerate().get());

    // Restoring the old text makes the output's hash match the persisted one again, so only the
    // deleted model counts as changed.
    file("Foo.java", "class Foo {}");
    model.delete();
    assertTrue(modelElement.fileChanged());
    assertSame(modelElement, run.mustGenerate().get());
    // The model's own mustGenerate finds nothing because it looks only at the elements below it,
    // while the run reports the model.
    assertFalse(modelElement.mustGenerate().isPresent());
  }
}
