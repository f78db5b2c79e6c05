package mc.codegen.incremental.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.common.base.Optional;

/**
 * An element of the tree of a generation run: the run, a model, a template call or an output
 * file. Each element records the MD5 hash of its file when the run is stored, so that a later run
 * can tell whether the file changed.
 */
public abstract class GenerationElement implements Serializable, Cloneable {

  private static final long serialVersionUID = 1L;

  protected GenerationFile file;

  /** the hash of the file's content when the run was stored */
  protected String md5;

  /**
   * Set only by addElement; stored along with the tree.
   */
  protected GenerationElement parent;

  protected List<GenerationElement> elements = new ArrayList<GenerationElement>();

  protected GenerationElement(GenerationFile file) {
    this.file = file;
  }

  public GenerationFile getFile() {
    return file;
  }

  public GenerationElement getParent() {
    return parent;
  }

  public List<GenerationElement> getElements() {
    return elements;
  }

  public void addElement(GenerationElement element) {
    elements.add(element);
    element.parent = this;
  }

  /**
   * The same kind of element for the same file.
   */
  public boolean similar(GenerationElement other) {
    // Compares kind and path, never the hashes, so one file in two runs is similar even when its
    // content changed.
    return other != null && other.getClass() == getClass()
        && Objects.equals(file == null ? null : file.getPath(), other.file == null ? null : other.file.getPath());
  }

  /**
   * Whether the file's content differs from the one recorded, or the file is gone.
   */
  public boolean fileChanged() {
    // An element without a file never counts as changed. A gone file hashes to null and counts as
    // changed unless its hash was null when recorded.
    return file != null && !Objects.equals(md5, file.calculateMD5());
  }

  /**
   * The first element below this one, depth first, whose file changed.
   */
  public Optional<GenerationElement> mustGenerate() {
    // A changed child is returned before its own children are looked at; this element's own file
    // is not checked.
    for (GenerationElement element : elements) {
      if (element.fileChanged()) {
        return Optional.of(element);
      }
      Optional<GenerationElement> changed = element.mustGenerate();
      if (changed.isPresent()) {
        return changed;
      }
    }
    return Optional.absent();
  }

  /**
   * Records the hash of the file of this element and of all elements below it.
   */
  protected void recordMD5() {
    // Every hash is replaced, also with null for a gone file.
    md5 = file == null ? null : file.calculateMD5();
    for (GenerationElement element : elements) {
      element.recordMD5();
    }
  }

  /**
   * A copy of this element alone, with its record but without parent and children.
   */
  @Override
  protected GenerationElement clone() {
    try {
      GenerationElement copy = (GenerationElement) super.clone();
      // super.clone is shallow: without a fresh list the copy would share the children of the
      // original, and adding to one would change both. The file is shared.
      copy.parent = null;
      copy.elements = new ArrayList<GenerationElement>();
      return copy;
    }
    catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + (file == null ? "" : " " + file);
  }
}
