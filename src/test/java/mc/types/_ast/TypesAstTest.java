/*
 * Exercises the generated AST classes of the types grammar on a nested type parsed from TYPE. The
 * tests cover factory-built trees that equal parsed ones, deep clones whose parents are rewired to
 * the clone, visitor order, and comparisons with or without attributes, children and comments.
 * They also check that delete detaches a subtree and clears the association entries that touch it.
 * The helper nodes gives a pre-order list that the tests index into.
 */
package mc.types._ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import mc.DSLRoot;
import mc.ast.ASTCNode;
import mc.ast.ASTList;
import mc.ast.ASTNode;
import mc.ast.Comment;
import mc.ast.MCAssociation;
import mc.grammar.MCConcreteParser;
import mc.types._parser.TypesReturnTypeMCConcreteParser;
import mc.types._parser.TypesSignedDoubleLiteralMCConcreteParser;
import mc.types._tool.TypesBaseVisitor;

public class TypesAstTest {

  /**
   * Combines a qualified type, type arguments, a wildcard with an array bound, a primitive, a
   * nested generic and an array in one string.
   */
  private static final String TYPE = "Map<K, ? extends int[]>.Entry<List<V>>[]";

  private static ASTNode parse(String returnType) throws Exception {
    MCConcreteParser parser =
        TypesReturnTypeMCConcreteParser.createSimpleParser(new StringReader(returnType));
    // The EOF target makes the parse consume the whole text.
    parser.setParserTarget(MCConcreteParser.Parser.EOF);
    return parser.parse();
  }

  private static ASTNode signedDouble(String literal) throws Exception {
    return TypesSignedDoubleLiteralMCConcreteParser.createSimpleParser(new StringReader(literal)).parse();
  }

  /** The nodes of the tree in the order traverse visits them. */
  private static List<ASTNode> nodes(ASTNode node) {
    List<ASTNode> result = new ArrayList<>();
    result.add(node);
    // Pre-order: the node, then the subtree of each child in turn; ASTList nodes are included,
    // although traverse does not visit them.
    for (ASTNode child : node.get_Children()) {
      result.addAll(nodes(child));
    }
    return result;
  }

  private static ASTTypeArguments arguments(ASTTypeArgument... arguments) {
    // Wraps the factory-made argument list in ASTTypeArguments, the same shape the parser
    // produces.
    ASTTypeArgumentList list = TypesNodeFactory.createASTTypeArgumentList();
    list.addAll(Arrays.asList(arguments));
    return TypesNodeFactory.createASTTypeArguments(list);
  }

  @Test
  public void buildsClonesAndVisitsTrees() throws Exception {
    ASTNode parsed = parse(TYPE);
    ASTType map = TypesNodeFactory.createASTSimpleReferenceType(Arrays.asList("Map"),
        arguments(TypesNodeFactory.createASTSimpleReferenceType(Arrays.asList("K")),
            TypesNodeFactory.createASTWildcardType(null, TypesNodeFactory.createASTArrayType(
                TypesNodeFactory.createASTPrimitiveType(ASTPrimitiveType.INT), 1))));
    ASTType list = TypesNodeFactory.createASTSimpleReferenceType(Arrays.asList("List"),
        arguments(TypesNodeFactory.createASTSimpleReferenceType(Arrays.asList("V"))));
    // The root is an array of dimension 1, whose component is Entry qualified by the Map type and
    // taking List<V> as its argument.
    ASTType built = TypesNodeFactory.createASTArrayType(
        TypesNodeFactory.createASTQualifiedType("Entry", map, arguments(list)), 1);
    assertTrue(built.deepEquals(parsed));

    ASTNode clone = parsed.deepClone();
    assertTrue(clone.deepEqualsWithComments(parsed));
    List<ASTNode> nodes = nodes(parsed);
    List<ASTNode> cloned = nodes(clone);
    assertEquals(nodes.size(), cloned.size());
    // Starting at 1 skips the root, whose parent is not in the list; each cloned node must be a
    // new object whose parent is the clone at the original parent's index.
    for (int i = 1; i < nodes.size(); i++) {
      assertNotSame(nodes.get(i), cloned.get(i));
      assertSame(cloned.get(nodes.indexOf(nodes.get(i).get_Parent())), cloned.get(i).get_Parent());
    }

    List<ASTNode> visited = new ArrayList<>();
    // Records every node kind that occurs in TYPE, so the visit order can be compared with the
    // pre-order list.
    TypesBaseVisitor visitor = new TypesBaseVisitor() {
      @Override
      public void visit(ASTArrayType n) {
        visited.add(n);
      }

      @Override
      public void visit(ASTPrimitiveType n) {
        visited.add(n);
      }

      @Override
      public void visit(ASTSimpleReferenceType n) {
        visited.add(n);
      }

      @Override
      public void visit(ASTQualifiedType n) {
        visited.add(n);
      }

      @Override
      public void visit(ASTTypeArguments n) {
        visited.add(n);
      }

      @Override
      public void visit(ASTWildcardType n) {
        visited.add(n);
      }
    };
    parsed.traverse(visitor);
    // With the list nodes removed, the remaining pre-order must match the visit order exactly.
    nodes.removeIf(n -> n instanceof ASTList);
    assertEquals(nodes, visited);
  }

  @Test
  public void comparesAttributesChildrenAndComments() throws Exception {
    ASTArrayType tree = (ASTArrayType) parse(TYPE);
    ASTArrayType clone = tree.deepClone();
    // The pre-order position of int in TYPE; the next line confirms the node kind.
    ASTNode leaf = nodes(clone).get(8);
    assertTrue(leaf instanceof ASTPrimitiveType);
    ((ASTCNode) leaf).get_PreComments().add(new Comment("/* int */"));
    // equalsWithComments on the root compares only the root's own comments, so a comment on a leaf
    // changes the result of the deep comparison with comments alone.
    assertTrue(tree.equalsWithComments(clone));
    assertTrue(tree.deepEquals(clone));
    assertFalse(tree.deepEqualsWithComments(clone));
    assertFalse(leaf.equalsWithComments(nodes(tree).get(8)));
    // equalAttributes ignores comments; the primitive kind is the attribute that the change just
    // below breaks.
    assertTrue(leaf.equalAttributes(nodes(tree).get(8)));

    ((ASTPrimitiveType) leaf).setPrimitive(ASTPrimitiveType.LONG);
    assertFalse(tree.deepEquals(clone));
    clone.setDimension(2);
    assertFalse(tree.equalAttributes(clone));
    // The order of the type arguments takes part in the comparison.
    assertFalse(parse("Map<K, V>").deepEquals(parse("Map<V, K>")));
    assertTrue(parse("void").deepEquals(parse("void")));
    assertTrue(TypesNodeFactory.createASTComplexType().deepEquals(TypesNodeFactory.createASTComplexType()));

    ASTNode minus = signedDouble("-2.5");
    assertTrue(minus.deepClone().deepEqualsWithComments(minus));
    // The sign takes part in the comparison, although both literals have the source 2.5.
    assertFalse(minus.deepEquals(signedDouble("2.5")));
  }

  @Test
  public void deleteRemovesTheSubtreeAndItsAssociations() throws Exception {
    ASTArrayType tree = (ASTArrayType) parse(TYPE);
    List<ASTNode> nodes = nodes(tree);
    ASTWildcardType wildcard = (ASTWildcardType) nodes.get(6);
    ASTNode bound = wildcard.getUpperBound();
    ASTNode component = nodes.get(8);
    MCAssociation uses = new MCAssociation();
    // Pairs that touch nodes inside the bound: wildcard to the int component, and the component to
    // the root.
    uses.add(wildcard, component);
    uses.add(component, tree);
    Map<String, MCAssociation> associations = TypesAssociationCreator.create();
    associations.put("uses", uses);
    // Constructed only to link the tree to this association map; the instance is not kept.
    new DSLRoot<ASTNode>("Model.types", tree, associations);

    // Deleting the bound clears the wildcard's field and the bound's parent, and drops every pair
    // that has a deleted node on either end, even when the other end remains.
    bound.delete();
    assertNull(wildcard.getUpperBound());
    assertNull(bound.get_Parent());
    assertEquals(Collections.emptyList(), uses.get(wildcard));
    assertEquals(Collections.emptyList(), uses.get(component));

    uses.add(nodes.get(1), wildcard);
    // Deleting the root clears child links throughout the subtree, as the check on node 2's type
    // arguments shows, and empties the pairs of its descendants.
    tree.delete();
    assertNull(tree.getComponentType());
    assertEquals(Collections.emptyList(), uses.get(nodes.get(1)));
    assertNull(((ASTSimpleReferenceType) nodes.get(2)).getTypeArguments());
  }
}
