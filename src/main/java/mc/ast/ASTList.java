/*
 * Wraps an ArrayList behind both the List interface and the ASTNode protocol, so tree code can
 * handle a list of children like any other node. Only add, indexed add, addAll and set make a
 * non-null element's parent this list, and remove_Child clears that link. The remaining List
 * methods pass straight to the backing list.
 */
package mc.ast;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

/**
 * Base of the AST list classes: a node whose children are its elements, and a java.util.List of
 * them. Elements added to the list get the list as parent. A strictly ordered list (the default)
 * compares its elements in order in deepEquals; otherwise each element only needs an equal partner
 * somewhere in the other list.
 */
public abstract class ASTList<E extends ASTNode> extends ASTCNode implements List<E> {

  protected List<E> elements = new ArrayList<E>();

  /**
   * Set once by the constructor and ORed over forceSameOrder, so a strictly ordered list can never
   * be compared without regard to order.
   */
  protected boolean strictlyOrdered;

  protected ASTList() {
    this(true);
  }

  protected ASTList(boolean strictlyOrdered) {
    this.strictlyOrdered = strictlyOrdered;
  }

  public abstract ASTList<E> deepClone();

  /**
   * Adds a deep clone of each element to result.
   */
  @SuppressWarnings("unchecked")
  protected <L extends ASTList<E>> L deepClone(L result) {
    // The base copies positions, comments and language component; the loop appends the clones
    // through add, so each clone gets result as its parent.
    super.deepClone(result);
    for (E element : elements) {
      result.add((E) element.deepClone());
    }
    return result;
  }

  public void remove_Child(ASTNode child) {
    for (Iterator<E> it = elements.iterator(); it.hasNext();) {
      // Matches by identity, so an equal but distinct node stays in the list; only the first
      // occurrence is removed and unlinked.
      if (it.next() == child) {
        it.remove();
        child.set_Parent(null);
        return;
      }
    }
  }

  /**
   * Deletes the elements, each removing itself from this list, then detaches the list.
   */
  public void delete() {
    // Iterates over a copy, because each element's delete detaches it from its parent, this list,
    // and would otherwise change elements under the running loop.
    for (E element : new ArrayList<E>(elements)) {
      element.delete();
    }
    if (get_Parent() != null) {
      get_Parent().remove_Child(this);
    }
  }

  public String getLanguageComponent() {
    return languageComponent;
  }

  public void traverse(IVisitor visitor) {
    visitor.visit(this);
    // A copy again, so the walk covers the elements as they were when traversal began, even if the
    // visitor edits the list.
    for (E element : new ArrayList<E>(elements)) {
      visitor.startVisit(element);
    }
    visitor.endVisit(this);
  }

  public Collection<ASTNode> get_Children() {
    return new LinkedList<ASTNode>(elements);
  }

  public boolean equalAttributes(Object o) {
    // The runtime class is the only attribute a list compares, so lists of different subclasses
    // never match, even when their elements are identical.
    return o != null && o.getClass() == getClass();
  }

  public boolean equalsWithComments(Object o) {
    return equalAttributes(o) && preComments.equals(((ASTList<?>) o).preComments)
        && postComments.equals(((ASTList<?>) o).postComments);
  }

  public boolean deepEquals(Object o) {
    return deepEquals(o, strictlyOrdered);
  }

  public boolean deepEquals(Object o, boolean forceSameOrder) {
    return equalAttributes(o) && sameElements((ASTList<?>) o, forceSameOrder || strictlyOrdered, false);
  }

  public boolean deepEqualsWithComments(Object o) {
    return deepEqualsWithComments(o, strictlyOrdered);
  }

  public boolean deepEqualsWithComments(Object o, boolean forceSameOrder) {
    return equalsWithComments(o) && sameElements((ASTList<?>) o, forceSameOrder || strictlyOrdered, true);
  }

  /**
   * In order, element i must deep-equal element i of other; otherwise each element must
   * deep-equal a different element of other.
   */
  private boolean sameElements(ASTList<?> other, boolean inOrder, boolean withComments) {
    // Unordered example: [a, b] against [b2, a2], where a deep-equals a2 and b deep-equals b2,
    // gives true, because a uses up a2 and b uses up b2. Each partner is used only once, so [a, a]
    // against [a2, b2] fails.
    if (size() != other.size()) {
      return false;
    }
    List<ASTNode> unmatched = new LinkedList<ASTNode>(other.elements);
    for (int i = 0; i < size(); i++) {
      E element = get(i);
      if (inOrder) {
        if (!same(element, other.get(i), withComments)) {
          return false;
        }
        continue;
      }
      Iterator<ASTNode> it = unmatched.iterator();
      boolean found = false;
      while (!found && it.hasNext()) {
        if (same(element, it.next(), withComments)) {
          it.remove();
          found = true;
        }
      }
      if (!found) {
        return false;
      }
    }
    return true;
  }

  private static boolean same(ASTNode one, ASTNode two, boolean withComments) {
    // Two null slots count as equal; a null against a node never does.
    if (one == null || two == null) {
      return one == two;
    }
    return withComments ? one.deepEqualsWithComments(two) : one.deepEquals(two);
  }

  // java.util.List: adding sets the list as the parent of the element

  public boolean add(E e) {
    elements.add(e);
    adopt(e);
    return true;
  }

  public void add(int index, E e) {
    elements.add(index, e);
    adopt(e);
  }

  public boolean addAll(Collection<? extends E> c) {
    return addAll(size(), c);
  }

  /**
   * Inserts at rising positions to keep the block's order: index 1 with [x, y] into [a, b] gives
   * [a, x, y, b]. Returns true for any non-empty collection.
   */
  public boolean addAll(int index, Collection<? extends E> c) {
    for (E e : c) {
      add(index++, e);
    }
    return !c.isEmpty();
  }

  public E set(int index, E e) {
    // Only the new element is adopted; the replaced one keeps its parent link.
    E old = elements.set(index, e);
    adopt(e);
    return old;
  }

  private void adopt(E e) {
    if (e != null) {
      e.set_Parent(this);
    }
  }

  public int size() {
    return elements.size();
  }

  public boolean isEmpty() {
    return elements.isEmpty();
  }

  public boolean contains(Object o) {
    return elements.contains(o);
  }

  public Iterator<E> iterator() {
    return elements.iterator();
  }

  public Object[] toArray() {
    return elements.toArray();
  }

  public <T> T[] toArray(T[] a) {
    return elements.toArray(a);
  }

  public boolean remove(Object o) {
    return elements.remove(o);
  }

  public boolean containsAll(Collection<?> c) {
    return elements.containsAll(c);
  }

  public boolean removeAll(Collection<?> c) {
    return elements.removeAll(c);
  }

  public boolean retainAll(Collection<?> c) {
    return elements.retainAll(c);
  }

  public void clear() {
    elements.clear();
  }

  public E get(int index) {
    return elements.get(index);
  }

  public E remove(int index) {
    return elements.remove(index);
  }

  public int indexOf(Object o) {
    return elements.indexOf(o);
  }

  public int lastIndexOf(Object o) {
    return elements.lastIndexOf(o);
  }

  public ListIterator<E> listIterator() {
    return elements.listIterator();
  }

  public ListIterator<E> listIterator(int index) {
    return elements.listIterator(index);
  }

  public List<E> subList(int fromIndex, int toIndex) {
    // The view writes straight into the backing list, so elements added through it get no parent.
    return elements.subList(fromIndex, toIndex);
  }
}
