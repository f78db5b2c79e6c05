package mc.codegen.incremental;

import com.google.common.base.Optional;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mc.IDSLToolErrorDelegator;
import mc.MCG;
import mc.ast.ASTNode;
import mc.codegen.incremental.model.GenerationContext;
import mc.codegen.incremental.model.GenerationElement;
import mc.codegen.incremental.model.GenerationElementFactory;
import mc.codegen.incremental.model.GenerationModel;
import mc.codegen.incremental.model.GenerationOutput;
import mc.codegen.incremental.model.GenerationRun;
import mc.codegen.incremental.model.GenerationTemplateCall;
import mc.codegen.incremental.model.GenerationTemplateFile;
import mc.codegen.logging.GenLoggerDefaultClient;

/**
 * The IncrementationLogger logs generation events to determine when a passed
 * generation model was changed and files have to be regenerated. The
 * underlying model is built while the implementor of this class acts as client
 * to the GenLogger framework.
 * 
 * Optionally, a debug file is written to show the current run and a list of
 * deleted or new changed elements.
 * 
 * 
 */
public class IncrementationLogger extends GenLoggerDefaultClient {

  /**
   * Root element of the current generation run. On finish, this instance is
   * simply stored.
   */
  protected GenerationRun currentRun = null;

  /**
   * The currently active generation element that is used to log the GenerationElements of the
   * generation run.
   */
  protected GenerationElement currentElement = null;

  /**
   * The last used GenerationElement that represents an element of a restored run . Is used to
   * compare the old element with the actual one.
   */
  private GenerationElement oldElement;

  /**
   * The GenerationRun of the restored run. Might be null in that case there was no other
   * run stored or it could not be reused.
   */
  private GenerationRun oldRun;

  /**
   * The list containing the depth-first ordered GenerationElements representing the stored
   * generation run. If a GenerationElement fits the current one, it will be removed from the list. If it
   * doesn't comply, there was a change and the out-of-schedule-GenerationElements will be removed from
   * the list, up until the point, where the changed GenerationElement was stored.
   */
  private List<GenerationElement> oldStack;

  /**
   * Variable used to skip unnecessary comparisons between the current generation run and the
   * stored one. Stores an element (either current or old), which includes an update in the generated
   * area. There is no need to compare the currently created GenerationElements to the oldStack's entries,
   * because the currently created GenerationElements will change as soon as a changed file is detected. <br>
   * <br>
   * Might contain the current element or the stored element, depending which was queued up first, when
   * a change was detected.
   */
  private GenerationElement skipTo;

  /**
   * Flag whether the lazy initialization of the current run has been done.
   */
  private boolean initialized = false;

  /**
   * Storage for the files and their md5 hashes representing the files on the current classpath.
   * If they don't match with the stored classpath hashes, there was a change in the classpath and
   * all the files have to be regenerated.
   */
  private Map<String, String> classpath;

  /**
   * Original from the tool as a File[].
   */
  private File[] originalTargetpath = new File[0];
  
  /**
   * Storage for the files and their md5 hashes representing the files on the current target path.
   * If they don't match with the stored target hashes, there was a change in the target path and
   * all the files have to be regenerated.
   */
  private Map<String, String> targetpath;

  /**
   * The filename where a run to be persisted/restored is saved.
   */
  private String runFilename = "";

  /**
   * The delegator used to log some informative messages.
   */
  private IDSLToolErrorDelegator errorDelegator;

  /**
   * Flag to enable output of a debug text file.
   */
  private boolean debug = false;

  /**
   * Varible to store the number of the used templates within the generation process.
   */
  private int countTemplates;

  /**
   * Varible to store the number of the used models within the generation process.
   */
  private int countModels;

  /**
   * Varible to store the number of files to be generated within the generation
   * process.
   */
  private int countFiles;

  /**
   * Varible to store the number of files that were skipped within the generation
   * process.
   */
  private int countSkip;

  /**
   * Stores GenerationElements which were classified as "to be regenerated" within the current generation
   * Run. This List is only observed by the Debug-Option.
   */
  private List<GenerationElement> changeList;

  /**
   * Set default state. There is only an error delegator to log messages (no
   * debug output).
   * 
   * @param errorDelegator
   */
  public IncrementationLogger(IDSLToolErrorDelegator errorDelegator) {
    // No extra target path, debug output off.
    this(errorDelegator, null, false);
  }

  /**
   * @param errorDelegator
   * @param targetpath directory where to search for additional class files
   *        e.g. from projects with cyclic dependencies
   * @param debug writes a debug file if set to true?
   */
  public IncrementationLogger(IDSLToolErrorDelegator errorDelegator, File[] targetpath, boolean debug) {
    this.errorDelegator = errorDelegator;
    // A null target path keeps the empty array, so hashing gets no entries instead of null.
    if (targetpath != null) {
      this.originalTargetpath = targetpath;
    }
    this.debug = debug;
  }

  /**
   * Set the filename for saving the generation context.
   * 
   * @param name filename
   */
  public void setRunFilename(String name) {
    this.runFilename = name;
  }

  /**
   * Initialize a new IncrementationLogger: Try to restore the old generation
   * run from file and reset all other variables. Initialization is executed
   * lazy when one of the "element" methods is called the first time. If there
   * is no run stored or the path to the stored run is invalid, then no run is
   * restored.
   */
  private void initialize() {
    // Already initialized?
    if (initialized) {
      // finish clears the flag, so the first event after finish starts a new run and restores the
      // file just written.
      return;
    }

    countFiles = 0;
    countModels = 0;
    countTemplates = 0;
    countSkip = 0;

    oldElement = null;
    oldRun = null;
    oldStack = null;
    skipTo = null;

    changeList = new ArrayList<>();

    classpath = null;
    targetpath = null;

    currentRun = new GenerationRun();
    currentElement = currentRun;

    // Check for altered jars in classpath
    classpath = IncrementationHelper.calculateClassPath();
    targetpath = IncrementationHelper.calculateTargetPath(originalTargetpath);

    // Restore former generation run as old model...
    if (this.runFilename.isEmpty()) {
      // The default name uses the runtime class name, so subclasses keep separate run files. A
      // name set once is kept for later runs.
      this.runFilename = MCG.OUTPUT_DIR + "/" + this.getClass().getName() + ".run";
    }
    GenerationContext oldContext = GenerationContext.restore(errorDelegator, this.runFilename);
    if (oldContext != null) {
      // check if class path changed
      if (IncrementationHelper.pathsDiffer(errorDelegator, oldContext.getClassPath(), classpath)) {
        IncrementationHelper.log(errorDelegator, "Classpath changed, cleaning generated files", ErrorCodeIncrementationAnalyzer.RUN_RESTORED);
        IncrementationHelper.cleanup(oldContext.getRun());
      }
      // check if target path changed
      else if (IncrementationHelper.pathsDiffer(errorDelegator, oldContext.getTargetPath(), targetpath)) {
        IncrementationHelper.log(errorDelegator, "Target path changed, cleaning generated files", ErrorCodeIncrementationAnalyzer.RUN_RESTORED);
        IncrementationHelper.cleanup(oldContext.getRun());
      }
      // path has not changed, so restore old run
      else {
        oldRun = oldContext.getRun();
        // Before any match, oldElement points at the root run.
        oldElement = this.oldRun;
        oldStack = new ArrayList<GenerationElement>();
        initOldStack(oldRun);
        IncrementationHelper.log(errorDelegator, "Restored old run from file \"" + this.runFilename + "\"", ErrorCodeIncrementationAnalyzer.RUN_RESTORED);
      }

    }

    this.initialized = true;
  }

  /**
   * Create a depth-first ordered list (stack) of stored GenerationElements.
   * 
   * @param element root (run) element
   */
  private void initOldStack(GenerationElement element) {
    // The root run itself is not added. Each child appears twice, before and after its subtree, so
    // the subtree lies between the two occurrences of the same object. For example, a run with
    // A(a1) and B gives [A, a1, a1, A, B, B].
    for (GenerationElement child : element.getElements()) {
      oldStack.add(child);
      initOldStack(child);
      oldStack.add(child); // One-way marker to know when to end scanning...
    }
  }

  @Override
  public void logModelStart(String modelname, String filename) {
    IncrementationHelper.log(errorDelegator, new StringBuilder()
        .append("modelname: \"").append(modelname).append("\"")
        .append(", filename: \"").append(filename).append("\"")
        .toString(),
        ErrorCodeIncrementationAnalyzer.MODEL_START);

    GenerationModel element = new GenerationModel(filename);
    stepIn(element);

    // Counted after stepIn, whose initialization of a new run resets the counters. This also
    // counts models reached through logModelLoad.
    countModels++;
  }

  @Override
  public void logTemplateStart(String templatename, ASTNode ast) {
    IncrementationHelper.log(errorDelegator, new StringBuilder()
        .append("templatename: \"").append(templatename).append("\"")
        .append(", ast: \"").append(ast == null ? "NULL" : ast.getLanguageComponent()).append("\"")
        .toString(),
        ErrorCodeIncrementationAnalyzer.TEMPLATE_START);

    String path = IncrementationHelper.normalizePath(templatename, ".ftl");
    GenerationTemplateCall element = new GenerationTemplateCall(new GenerationTemplateFile(path));
    stepIn(element);

    countTemplates++;
  }

  /**
   * The main logging method. Detect file changes in generation process by
   * building an GenerationElement (tree) which gets serialized afterwards. Altered
   * elements within the new GenerationElement are compared to the old one, restored
   * from a dumps with the method {@link #initialize()}.
   */
  public void logFileCreationTry(String templatename, String qualifiedfilename, String fileextension, ASTNode ast) {
    IncrementationHelper.log(errorDelegator, new StringBuilder()
        .append("templatename: \"").append(templatename).append("\"")
        .append(", qualifiedfilename: \"").append(qualifiedfilename).append("\"")
        .append(", fileextension: \"").append(fileextension).append("\"")
        .append(", ast: \"").append(ast == null ? "NULL" : ast.getLanguageComponent()).append("\"")
        .toString(),
        ErrorCodeIncrementationAnalyzer.FILE_CREATION);

    // Without an AST the path is relative, with no output directory prefix.
    String path = (ast == null ? "" : ast.get_root().getOutputDir() + "/") + IncrementationHelper.normalizePath(qualifiedfilename, fileextension);

    GenerationOutput element = new GenerationOutput(path);
    stepIn(element);
  }

  @Override
  public void logFileFinalization(String templatename, String qualifiedfilename, String fileextension, ASTNode ast) {
    IncrementationHelper.log(errorDelegator, new StringBuilder()
        .append("templatename: \"").append(templatename).append("\"")
        .append(", qualifiedfilename: \"").append(qualifiedfilename).append("\"")
        .append(", fileextension: \"").append(fileextension).append("\"")
        .append(", ast: \"").append(ast == null ? "NULL" : ast.getLanguageComponent()).append("\"")
        .toString(),
        ErrorCodeIncrementationAnalyzer.FILE_FINALIZATION);

    stepOut();
  }

  @Override
  public void logTemplateEnd(String templatename, ASTNode ast) {
    IncrementationHelper.log(errorDelegator, new StringBuilder()
        .append("templatename: \"").append(templatename).append("\"")
        .append(", ast: \"").append(ast == null ? "NULL" : ast.getLanguageComponent()).append("\"")
        .toString(),
        ErrorCodeIncrementationAnalyzer.TEMPLATE_END);

    stepOut();
  }

  @Override
  public void logModelEnd(String modelname, String filename) {
    IncrementationHelper.log(errorDelegator, new StringBuilder()
        .append("modelname: \"").append(modelname).append("\"")
        .append(", filename: \"").append(filename).append("\"")
        .toString(),
        ErrorCodeIncrementationAnalyzer.MODEL_END);
    stepOut();
  }

  @Override
  public void logModelLoad(String qualifiedName) {
    IncrementationHelper.log(errorDelegator, "name: \"" + qualifiedName + "\"", ErrorCodeIncrementationAnalyzer.MODEL_LOAD);
    // A loaded model opens a GenerationModel with no matching end event; stepOut closes it
    // implicitly.
    logModelStart(qualifiedName, qualifiedName);
  }

  @Override
  public void finish() {
    IncrementationHelper.log(errorDelegator, "generation run", ErrorCodeIncrementationAnalyzer.RUN_FINISHED);

    // If no event arrived, nothing is persisted and the existing run file is left untouched.
    if (!initialized) {
      return;
    }

    /*
     * If there remain unused GenerationElements within the oldStack, it means, some
     * elements were not created within the actual run. As they were stored within the stored
     * run, we regard the accompanying source data as "deleted", so we can clean up the
     * files that are still in the OUTPUT_DIR, based on the stored GenerationElements.
     */
    if (oldStack != null) {
      while (!oldStack.isEmpty()) {
        // Each pass takes the first entry, deletes its outputs and drops everything up to its
        // second occurrence. In [B, b1, b1, B], removing B leaves its marker at index 2, so
        // indices 0 to 2 are cleared.
        GenerationElement cleanTo = oldStack.remove(0);
        IncrementationHelper.cleanup(cleanTo);
        oldStack.subList(0, oldStack.indexOf(cleanTo) + 1).clear();
      }
    }

    // Store current GenerationContext
    GenerationContext context = new GenerationContext(errorDelegator, currentRun, classpath, targetpath);
    context.persist(this.runFilename);

    // Dump a text file with information about the current generationRun.
    if (debug) {
      // The suffix is the current time in whole seconds.
      context.persistDebug(this.runFilename + "." + System.currentTimeMillis() / 1000L + ".txt", changeList);
    }

    IncrementationHelper.log(errorDelegator, "Models used: " + countModels + ", Templates executed: " + countTemplates +
        ", Files created: " + countFiles + ", Files skipped: " + countSkip, ErrorCodeIncrementationAnalyzer.SUMMARY);

    // The next event starts a fresh run.
    initialized = false;
  }

  public GenerationElement getCurrent() {
    return this.currentElement;
  }

  /**
   * Each log*Start-Method logs the creation of a GenerationElement. The appropriate GenerationElement
   * is stepped into and becomes the currently used one, all elements are stored within in it.
   * 
   * @param element GenerationElement to step into
   */
  private void stepIn(GenerationElement element) {
    // Must come before addElement: currentElement is null until initialization creates the run.
    initialize();
    // The element is added to the tree before comparing, so it is recorded whether or not it is
    // later skipped.
    this.currentElement.addElement(element);
    this.currentElement = element;

    /*
     * Only compare if there's an old run stored and there's an old GenerationElement
     * which can be used for comparison.
     */
    if (this.oldRun == null) {
      return;
    }
    if (this.oldStack.isEmpty()) {
      return;
    }

    /*
     * Don't compare when a change was already detected; the following elements
     * are regenerated anyway.
     */
    if (skipTo != null) {
      return;
    }
    compare(element);
  }

  /**
   * Compares the new element with the next stored one, skipping stored siblings missing in the
   * current run.
   */
  private void compare(GenerationElement element) {
    /*
     * If the next stored element is similar to the new one, there was no relevant change within
     * the generation process, so the generated output is similar to the one, generated in the stored run.
     */
    if (this.oldStack.get(0).similar(element)) {
      this.oldElement = this.oldStack.remove(0);
      if (!this.oldElement.fileChanged()) {
        return;
      }

      /*
       * However, if the related file was changed externally, the file should
       * still be marked for regeneration.
       */
      IncrementationHelper.log(errorDelegator, "File change: " + this.oldElement.getFile(), ErrorCodeIncrementationAnalyzer.FILE_CHANGED);
      changeList.add(element);
      IncrementationHelper.cleanup(this.oldElement);

      // Drop the old GenerationElements up to the end marker of oldElement
      while (!this.oldStack.isEmpty() && this.oldStack.remove(0) != this.oldElement) {
      }

      skipTo = element;
      return;
    }

    // elements not matching. check for new element or missing one...
    // fast-forward the old element list...
    GenerationElement oldElement = this.oldStack.get(0);
    // The root run is never on the stack, so every entry has a parent.
    List<GenerationElement> siblings = oldElement.getParent().getElements();
    int startPos = siblings.indexOf(oldElement);
    int foundPos = -1;
    // The search starts after the expected element, which already failed the match, and covers
    // only its later siblings.
    for (GenerationElement s : siblings.subList(startPos + 1, siblings.size())) {
      if (s.similar(element)) {
        foundPos = siblings.indexOf(s);
        break;
      }
    }
    if (foundPos == -1) {
      // didn't find element -> new element!
      IncrementationHelper.log(errorDelegator, "Old: " + oldElement + ", new: " + element, ErrorCodeIncrementationAnalyzer.NEW_ELEMENT);
      // The stack is not advanced, so the expected old element can still match a later new
      // element.
      skipTo = element;
    } else {
      // new element found -> missing element in current run!
      for (GenerationElement s : siblings.subList(startPos, foundPos)) {
        IncrementationHelper.log(errorDelegator, "REMOVING OLD element: " + s, ErrorCodeIncrementationAnalyzer.DEBUG);
        IncrementationHelper.cleanup(s);
        oldStack.subList(oldStack.indexOf(s), oldStack.lastIndexOf(s) + 1).clear();
      }
      // The matched sibling now heads the stack and is compared like an expected element.
      compare(element);
    }
  }

  /**
   * The log*End-Methods signal the ending of any active GenerationElements. The GenerationElement has not to
   * be used for comparison, that was already done in the log*Start-Method, since every GenerationElement
   * has to be started with the appropriate start-Methods before ending it.
   * 
   * @see #stepIn(GenerationElement)
   */
  private void stepOut() {
    initialize();

    boolean isLoadedModel = false;
    /*
     * Since the creation of a loaded model doesn't have a *End-method, we
     * have to sort out these GenerationElements and search for the next correct
     * one.
     */
    do {
      GenerationElement cur = currentElement;
      currentElement = currentElement.getParent();
      // A model directly under the run is closed by logModelEnd. A nested (loaded) model has no
      // end event, so it is stepped past together with its enclosing element.
      isLoadedModel = cur instanceof GenerationModel && !(currentElement instanceof GenerationRun);

      /*
       * Remove the stepped-out GenerationElement from the list of stored
       * (old) ones, unless the skipto-Variable is set.
       * If it is set, unset it, when the stepped-out (current) element is the skip
       * node itself.
       */
      if (oldRun != null && !oldStack.isEmpty()) {
        if (skipTo != null) {
          // Elements inside the skipped subtree have no consumed old entry to pop. Reaching skipTo
          // itself ends the skip without popping.
          if (cur == skipTo) {
            skipTo = null;
          }

        } else {
          // This pops the closing marker of the element being left.
          oldElement = oldStack.remove(0);
        }
      }
    } while (isLoadedModel);
  }

  /**
   * Checks if the created GenerationElement was changed or not.
   * 
   * @return true - if the (sub-)template shall NOT be executed<br>
   *         false - if the (sub-)template shall be executed normally
   */
  public boolean skipTemplateExecution() {

    // Counted up front and taken back on skip, so countFiles counts only generated files.
    countFiles++;
    // Avoid skipping generation if there is no old generation available
    if (oldRun == null) {
      IncrementationHelper.log(errorDelegator, "Generating \"" + this.currentElement.getFile().getPath() + "\", no old run present", ErrorCodeIncrementationAnalyzer.GENERATION_REASON);
      return false;
    }

    // exclude all changes since an external change was detected
    if (skipTo != null) {
      IncrementationHelper.log(errorDelegator, "Generating \"" + this.currentElement.getFile().getPath() + "\", found change earlier", ErrorCodeIncrementationAnalyzer.GENERATION_REASON);
      return false;
    }

    // sanity check if old model fits the current one. Should be true!
    if (!oldElement.similar(currentElement)) {
      IncrementationHelper.log(errorDelegator, "Generating \"" + this.currentElement.getFile().getPath() + "\", we have some drift!", ErrorCodeIncrementationAnalyzer.GENERATION_REASON);
      return false;
    }

    // check if the files have to be generated new
    Optional<GenerationElement> changedElement = oldElement.mustGenerate();
    // A present result names the element whose change forces regeneration.
    if (changedElement.isPresent()) {
      IncrementationHelper.log(errorDelegator, "Generating \"" + this.currentElement.getFile().getPath() + "\", found change in \"" + changedElement.get().getFile().getPath() + "\"",
          ErrorCodeIncrementationAnalyzer.GENERATION_REASON);

      changeList.add(changedElement.get());

      // The generation can't be skipped, so delete the files of the old GenerationElement
      IncrementationHelper.cleanup(oldElement);
      return false;
    }

    IncrementationHelper.log(errorDelegator, "Skipping generation for \"" + this.currentElement.getFile().getPath() + "\"", ErrorCodeIncrementationAnalyzer.GENERATION_SKIPPED);

    countFiles--;
    countSkip++;

    /*
     * Copy everything at the current position from the restored old run.
     */
    GenerationElement newElement = GenerationElementFactory.copy(oldElement);

    /*
     * Switch the hierarchy of oldElement with currentElement, since
     * currentElement & his children won't be re-added by themself,
     * when the templates aren't executed.
     */
    GenerationElement newParent = currentElement.getParent();
    newParent.getElements().remove(currentElement);
    newParent.addElement(newElement);
    // Moving to the parent treats the skipped element as finished, because the copied subtree
    // already holds the children its templates would have logged.
    currentElement = newParent;

    // Avoid double comparison of newly generated element with old one:
    oldStack.subList(0, oldStack.lastIndexOf(oldElement) + 1).clear();

    return true;
  }

}
