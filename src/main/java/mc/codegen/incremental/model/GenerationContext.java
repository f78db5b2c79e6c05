package mc.codegen.incremental.model;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

import mc.IDSLToolErrorDelegator;
import mc.codegen.incremental.ErrorCodeIncrementationAnalyzer;
import mc.codegen.incremental.IncrementationHelper;

/**
 * A generation run as it is stored: its tree of elements with the hashes of the class path and
 * target path files it ran with.
 */
public class GenerationContext implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Not stored: restore sets it from its argument, since it is null after reading.
   */
  protected transient IDSLToolErrorDelegator errorDelegator;

  protected GenerationRun run;

  protected Map<String, String> classPath;

  protected Map<String, String> targetPath;

  public GenerationContext(IDSLToolErrorDelegator errorDelegator, GenerationRun run, Map<String, String> classPath, Map<String, String> targetPath) {
    this.errorDelegator = errorDelegator;
    this.run = run;
    this.classPath = classPath;
    this.targetPath = targetPath;
  }

  public GenerationRun getRun() {
    return run;
  }

  public Map<String, String> getClassPath() {
    return classPath;
  }

  public Map<String, String> getTargetPath() {
    return targetPath;
  }

  /**
   * Records the hashes of the files of the run and stores it in the file.
   */
  public void persist(String file) {
    // Hashes are taken when storing, so a later run compares each file with its state at the end
    // of this run.
    run.recordMD5();
    // getAbsoluteFile gives a bare file name a parent directory; mkdirs lets the stream open a
    // file in a directory not yet there.
    new File(file).getAbsoluteFile().getParentFile().mkdirs();
    try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
      out.writeObject(this);
      IncrementationHelper.log(errorDelegator, "Stored run in file \"" + file + "\"", ErrorCodeIncrementationAnalyzer.RUN_SAVED);
    }
    catch (IOException e) {
      // A failed store is logged, not thrown; the run goes on, and the next restore finds no run
      // or an older one.
      IncrementationHelper.log(errorDelegator, "Could not store run in file \"" + file + "\": " + e, ErrorCodeIncrementationAnalyzer.RUN_SAVED);
    }
  }

  /**
   * The run stored in the file, or null when there is none or it cannot be read.
   */
  public static GenerationContext restore(IDSLToolErrorDelegator errorDelegator, String file) {
    try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
      GenerationContext context = (GenerationContext) in.readObject();
      // Without this the restored context would log to a null delegator.
      context.errorDelegator = errorDelegator;
      return context;
    }
    catch (IOException | ClassNotFoundException | ClassCastException e) {
      return null;
    }
  }

  /**
   * Writes a readable text of the run, one element a line indented by its depth, and of the
   * elements that caused files to be generated again.
   */
  public void persistDebug(String file, List<GenerationElement> changes) {
    try (PrintWriter out = new PrintWriter(file, "UTF-8")) {
      print(out, run, "");
      out.println("Changes:");
      for (GenerationElement change : changes) {
        out.println("  " + change);
      }
    }
    catch (IOException e) {
      IncrementationHelper.log(errorDelegator, "Could not write debug file \"" + file + "\": " + e, ErrorCodeIncrementationAnalyzer.DEBUG);
    }
  }

  private static void print(PrintWriter out, GenerationElement element, String indent) {
    // The run has no file and prints without a hash.
    out.println(indent + element + (element.md5 == null ? "" : " " + element.md5));
    for (GenerationElement child : element.getElements()) {
      print(out, child, indent + "  ");
    }
  }
}
