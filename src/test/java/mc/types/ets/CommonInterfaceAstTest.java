/*
 * Exercises the CommonInterface AST classes on trees built by the parsers and by the node factory.
 * It covers deep cloning, deep equality with ordered and unordered lists, and comparisons that
 * include comments. It also covers deleting nodes together with their association links, full
 * traversal, and swapping in a subclass factory. The factory test changes a process-wide factory,
 * so it restores the standard one in a finally block.
 */
package mc.types.ets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

import mc.DSLRoot;
import mc.ast.ASTNode;
import mc.ast.Comment;
import mc.ast.MCAssociation;
import mc.types.ets._ast.ASTCardinalityValue;
import mc.types.ets._ast.ASTQualifiedName;
import mc.types.ets._ast.ASTQualifiedType;
import mc.types.ets._ast.ASTQualifiedTypeList;
import mc.types.ets._ast.ASTTypeParameter;
import mc.types.ets._ast.CommonInterfaceAssociationCreator;
import mc.types.ets._ast.CommonInterfaceNodeFactory;
import mc.types.ets._parser.CommonInterfaceQualifiedNameMCConcreteParser;
import mc.types.ets._parser.CommonInterfaceQualifiedTypeMCConcreteParser;
import mc.types.ets._parser.CommonInterfaceTypeParameterMCConcreteParser;
import mc.types.ets._tool.CommonInterfaceBaseVisitor;

public class CommonInterfaceAstTest {

  /**
   * Parses a complete type parameter from text with a simple parser, so equal strings give equal
   * but separate trees.
   */
  private static ASTTypeParameter typeParameter(String text) throws Exception {
    return CommonInterfaceTypeParameterMCConcreteParser.createSimpleParser(new StringReader(text)).parse();
  }

  private static ASTQualifiedType qualifiedType(String text) throws Exception {
    return CommonInterfaceQualifiedTypeMCConcreteParser.createSimpleParser(new StringReader(text)).parse();
  }

  @Test
  public void deepCloneGivesAnEqualIndependentCopy() throws Exception {
    // Two bounds, the second with an argument list holding an upper-bounded type and a wildcard,
    // so the clone has nested lists to copy.
    ASTTypeParameter original = typeParameter("<T : a.b(X), c(Y)<+d(W), ?>>");
    ASTTypeParameter copy = original.deepClone();
    assertTrue(copy.deepEquals(original));
    assertTrue(copy.deepEqualsWithComments(original));
    // The clone keeps source positions as well as structure.
    assertEquals(original.get_SourcePositionEnd().getColumn(), copy.get_SourcePositionEnd().getColumn());
    // Parent links in the copy point at the copy's own nodes, down through the list of bounds.
    assertSame(copy, copy.getQualifiedType().get_Parent());
    assertSame(copy.getQualifiedType(), copy.getQualifiedType().get(1).get_Parent());

    // Deleting an argument from the copy leaves the original with both of its arguments, so the
    // lists were copied rather than shared.
    copy.getQualifiedType().get(1).getReferenceTypes().get(1).delete();
    assertFalse(copy.deepEquals(original));
    assertEquals(2, original.getQualifiedType().get(1).getReferenceTypes().size());
  }

  @Test
  public void listsCompareInOrderUnlessMadeUnordered() throws Exception {
    // Lists made by the parser compare element by element in order.
    assertFalse(typeParameter("<T : a(X), b(Y)>").deepEquals(typeParameter("<T : b(Y), a(X)>")));

    ASTQualifiedTypeList ordered = CommonInterfaceNodeFactory.createASTQualifiedTypeList();
    // The false argument makes this list unordered.
    ASTQualifiedTypeList unordered = CommonInterfaceNodeFactory.createASTQualifiedTypeList(false);
    ordered.addAll(Arrays.asList(qualifiedType("a(X)"), qualifiedType("b(Y)")));
    unordered.addAll(Arrays.asList(qualifiedType("b(Y)"), qualifiedType("a(X)")));
    // Equality follows the receiver: the unordered list accepts [a, b] in any order, while the
    // ordered list rejects [b, a].
    assertTrue(unordered.deepEquals(ordered));
    assertFalse(ordered.deepEquals(unordered));
    // Passing true makes even the unordered list fail against the same elements in another order.
    assertFalse(unordered.deepEquals(ordered, true));
    // The clone stays unordered.
    assertTrue(unordered.deepClone().deepEquals(ordered));

    // Each element needs a partner of its own: [a, a] is not [a, b] in any order.
    ASTQualifiedTypeList twice = CommonInterfaceNodeFactory.createASTQualifiedTypeList(false);
    twice.addAll(Arrays.asList(qualifiedType("a(X)"), qualifiedType("a(X)")));
    assertFalse(twice.deepEquals(ordered));
  }

  @Test
  public void commentsCountOnlyInTheWithCommentsComparisons() throws Exception {
    ASTTypeParameter original = typeParameter("<T : a(X)>");
    ASTTypeParameter copy = original.deepClone();
    // The comment goes on a child, not on the root being compared.
    copy.getQualifiedType().get(0).get_PreComments().add(new Comment("// bound"));
    assertTrue(copy.deepEquals(original));
    // equalsWithComments looks only at the root's own comments, so the child's comment goes
    // unseen; deepEqualsWithComments walks the children and finds it.
    assertTrue(copy.equalsWithComments(original));
    assertFalse(copy.deepEqualsWithComments(original));
    original.getQualifiedType().get(0).get_PreComments().add(new Comment("// bound"));
    // Once both trees carry the same comment text, they compare equal again.
    assertTrue(copy.deepEqualsWithComments(original));

    // A cardinality of many with no number.
    ASTCardinalityValue many = CommonInterfaceNodeFactory.createASTCardinalityValue(true, null);
    ASTCardinalityValue commented = many.deepClone();
    commented.get_PostComments().add(new Comment("/* all */"));
    // Post comments count as well as pre comments.
    assertFalse(commented.equalsWithComments(many));
  }

  @Test
  public void deleteDetachesTheNodeAndDropsItsLinks() throws Exception {
    ASTTypeParameter tp = typeParameter("<T : a(X), b(Y)>");
    HashMap<String, MCAssociation> associations = CommonInterfaceAssociationCreator.create();
    MCAssociation bounds = new MCAssociation();
    associations.put("bounds", bounds);
    // The DSLRoot ties the tree to a file name and to the association map, and nodes deep in the
    // tree reach it through get_root.
    new DSLRoot<ASTTypeParameter>("model.ci", tp, associations);

    ASTQualifiedType a = tp.getQualifiedType().get(0);
    ASTQualifiedType b = tp.getQualifiedType().get(1);
    ASTQualifiedName aName = a.getQualifiedNameWithAdaptorChain().getQualifiedName();
    // Three links: tp to a, tp to b, and a's qualified name to b.
    bounds.add(tp, a);
    bounds.add(tp, b);
    bounds.add(aName, b);
    assertEquals("model.ci", aName.get_root().getFilename());

    // Deleting a removes it from its parent's list and clears its parent. It also drops the link
    // from tp to a and the link from a's qualified name, while tp's link to b stays.
    a.delete();
    assertEquals(Arrays.asList(b), tp.getQualifiedType());
    assertNull(a.get_Parent());
    assertEquals(Arrays.asList(b), bounds.get(tp));
    assertTrue(bounds.get(aName).isEmpty());

    // Removing the whole bound list as a child sets that attribute to null and leaves the
    // parameter with no children.
    tp.remove_Child(tp.getQualifiedType());
    assertNull(tp.getQualifiedType());
    assertTrue(tp.get_Children().isEmpty());
  }

  @Test
  public void traverseReachesEveryNode() throws Exception {
    ASTTypeParameter tp = typeParameter("<T : a.b(X), c(Y)<+d(W), ?>>");
    List<ASTNode> visited = new ArrayList<ASTNode>();
    List<List<String>> names = new ArrayList<List<String>>();
    // The generic visit(ASTNode) override records each node in the order traverse reaches it.
    tp.traverse(new CommonInterfaceBaseVisitor() {
      @Override
      public void visit(ASTNode node) {
        visited.add(node);
        super.visit(node);
      }

      @Override
      public void visit(ASTQualifiedName n) {
        names.add(n.getParts());
      }
    });
    List<ASTNode> all = new ArrayList<ASTNode>();
    collect(tp, all);
    // traverse must reach every node exactly once, in the same preorder that collect builds: a
    // parent first, then its children in order.
    assertEquals(all, visited);
    // Only named types contribute, here a.b, c and d in source order; the wildcard has no name.
    assertEquals(Arrays.asList(Arrays.asList("a", "b"), Arrays.asList("c"), Arrays.asList("d")), names);
  }

  /**
   * Builds the expected preorder: a node, then each child's subtree in get_Children order.
   */
  private static void collect(ASTNode node, List<ASTNode> all) {
    all.add(node);
    for (ASTNode child : node.get_Children()) {
      collect(child, all);
    }
  }

  /**
   * A marker subclass that shows which factory created a node.
   */
  static class MarkedName extends ASTQualifiedName {
  }

  /**
   * Overrides only the creation hook for qualified names; every other node still comes from the
   * inherited methods.
   */
  static class MarkingFactory extends CommonInterfaceNodeFactory {
    @Override
    protected ASTQualifiedName doCreateASTQualifiedName() {
      return new MarkedName();
    }
  }

  @Test
  public void subclassFactoryPutInPlaceBuildsTheNodes() throws Exception {
    // Kept so the finally block can put the process-wide factory back for the other tests.
    CommonInterfaceNodeFactory standard = CommonInterfaceNodeFactory.getInitializer().getFactory();
    CommonInterfaceNodeFactory.createASTQualifiedName();
    CommonInterfaceNodeFactory.getInitializer().setFactory(new MarkingFactory());
    try {
      // The parser builds its nodes through the installed factory, so the result is a MarkedName
      // that still holds the parsed parts.
      ASTQualifiedName name = CommonInterfaceQualifiedNameMCConcreteParser.createSimpleParser(new StringReader("a.b")).parse();
      assertTrue(name instanceof MarkedName);
      assertEquals(Arrays.asList("a", "b"), name.getParts());
    }
    finally {
      CommonInterfaceNodeFactory.getInitializer().setFactory(standard);
    }
    // After the restore, the static create method yields plain nodes again.
    assertFalse(CommonInterfaceNodeFactory.createASTQualifiedName() instanceof MarkedName);
  }
}
