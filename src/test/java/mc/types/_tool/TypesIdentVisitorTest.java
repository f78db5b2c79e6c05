/*
 * Checks that TypesIdentVisitor.run walks a type tree and hands each identifier to an
 * IdentVisitorClient, together with its node, the root and the attribute name. It also checks that
 * a subclass can override a visit hook. The expected lists fix the order of the reports. Within a
 * test, the reports of several runs pile up in one list.
 */
package mc.types._tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import mc.ast.ASTNode;
import mc.ident.IdentVisitorClient;
import mc.types._ast.ASTQualifiedName;
import mc.types._ast.ASTTypeList;
import mc.types._ast.ASTTypeVariableDeclarationList;
import mc.types._ast.TypesNodeFactory;
import mc.types._parser.TypesReferenceTypeMCConcreteParser;

public class TypesIdentVisitorTest {

  /**
   * Collects the client's reports in call order; JUnit makes a new test instance for each test, so
   * the list starts empty every time.
   */
  private final List<String> reported = new ArrayList<>();

  /**
   * Must be set to the tree before each run, because the client asserts that run passes this same
   * root.
   */
  private ASTNode root;

  /** Records each identifier as "node class.attribute=value". */
  private final IdentVisitorClient client = (value, node, root, attributeName) -> {
    assertSame(this.root, root);
    reported.add(node.getClass().getSimpleName() + "." + attributeName + "=" + value);
  };

  @Test
  public void reportsTheIdentifiersOfAParsedType() throws Exception {
    root = TypesReferenceTypeMCConcreteParser
        .createSimpleParser(new StringReader("a.b.C<x.Y<Z>, ? extends int[]>.D<E>")).parse();
    // The qualified type's own name D is reported before the names of its qualifying type and its
    // arguments, and the primitive int[] bound yields no report.
    new TypesIdentVisitor().run(client, root);
    assertEquals(Arrays.asList("ASTQualifiedType.name=D", "ASTSimpleReferenceType.name=[a, b, C]",
        "ASTSimpleReferenceType.name=[x, Y]", "ASTSimpleReferenceType.name=[Z]",
        "ASTSimpleReferenceType.name=[E]"), reported);
  }

  @Test
  public void reportsQualifiedNamesAndTypeVariablesOfBuiltTrees() {
    ASTTypeList bounds = TypesNodeFactory.createASTTypeList();
    bounds.add(TypesNodeFactory.createASTSimpleReferenceType(Arrays.asList("Number")));
    ASTTypeVariableDeclarationList variables = TypesNodeFactory.createASTTypeVariableDeclarationList();
    variables.add(TypesNodeFactory.createASTTypeVariableDeclaration("T", bounds));
    root = TypesNodeFactory.createASTTypeParameters(variables);
    // Both runs add to the same list, so the second run's qualified name follows the type variable
    // and its bound.
    new TypesIdentVisitor().run(client, root);
    root = TypesNodeFactory.createASTQualifiedName(Arrays.asList("a", "b"));
    new TypesIdentVisitor().run(client, root);
    assertEquals(Arrays.asList("ASTTypeVariableDeclaration.name=T", "ASTSimpleReferenceType.name=[Number]",
        "ASTQualifiedName.parts=[a, b]"), reported);
  }

  @Test
  public void callsTheHooksOfAnAnonymousSubclass() {
    root = TypesNodeFactory.createASTQualifiedName(Arrays.asList("a", "b"));
    // Overriding visit(ASTQualifiedName) takes over that node: only the hook's line is recorded,
    // and nothing comes from the client.
    new TypesIdentVisitor() {
      public void visit(ASTQualifiedName node) {
        reported.add("hook " + node.getParts());
      }
    }.run(client, root);
    assertEquals(Arrays.asList("hook [a, b]"), reported);
  }
}
