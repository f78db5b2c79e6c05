/*
 * Tests the types grammar's lexer and the concrete parsers generated for each rule. Each parser is
 * built from a Reader or a file path, usually with the EOF target, and its AST is inspected
 * through small casting helpers. Parse errors are printed to System.err instead of being thrown,
 * so catchErrors redirects System.err into a buffer before each test and restoreErrors puts the
 * original stream back. Tests assert that the buffer is empty after valid input, or that it starts
 * with the expected position and message. Lexer tests pull tokens up to EOF_TYPE and compare token
 * type constants; lexing errors arrive as TokenStreamRecognitionException.
 */
package mc.types._parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static mc.types._parser.TypesParserTokenTypes.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.Reader;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import mc.antlr.Token;
import mc.antlr.TokenStreamRecognitionException;
import mc.ast.ASTNode;
import mc.grammar.MCConcreteParser;
import mc.grammar.MonticoreParser;
import mc.literals._ast.ASTDoubleLiteral;
import mc.literals._ast.ASTFloatLiteral;
import mc.literals._ast.ASTIntLiteral;
import mc.literals._ast.ASTLiteral;
import mc.literals._ast.ASTLongLiteral;
import mc.literals._ast.ASTNullLiteral;
import mc.literals._ast.ASTSignedDoubleLiteral;
import mc.types._ast.ASTArrayType;
import mc.types._ast.ASTPrimitiveType;
import mc.types._ast.ASTQualifiedName;
import mc.types._ast.ASTQualifiedType;
import mc.types._ast.ASTSimpleReferenceType;
import mc.types._ast.ASTTypeArgument;
import mc.types._ast.ASTVoidType;
import mc.types._ast.ASTWildcardType;

public class TypesParserTest {

  /**
   * The ReferenceType rule; RETURN below also accepts void, primitive types and arrays.
   */
  private static final Function<Reader, MCConcreteParser> REFERENCE =
      TypesReferenceTypeMCConcreteParser::createSimpleParser;

  private static final Function<Reader, MCConcreteParser> RETURN =
      TypesReturnTypeMCConcreteParser::createSimpleParser;

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  private final ByteArrayOutputStream err = new ByteArrayOutputStream();

  private PrintStream systemErr;

  @Before
  public void catchErrors() {
    systemErr = System.err;
    // Autoflush, so messages reach the buffer before a test reads it.
    System.setErr(new PrintStream(err, true));
  }

  @After
  public void restoreErrors() {
    System.setErr(systemErr);
  }

  /** Parses all of text with a concrete parser made by create. */
  @SuppressWarnings("unchecked")
  private static <N> N parse(Function<Reader, MCConcreteParser> create, String text) throws Exception {
    MCConcreteParser parser = create.apply(new StringReader(text));
    // Without the EOF target a parser stops after its rule and silently ignores trailing input, as
    // eofTargetRejectsInputLeftOver shows.
    parser.setParserTarget(MCConcreteParser.Parser.EOF);
    // Unchecked: the result is cast to whatever type the caller assigns it to, so a wrong node
    // kind fails only at that assignment.
    return (N) parser.parse();
  }

  private static List<String> names(ASTTypeArgument type) {
    return ((ASTSimpleReferenceType) type).getName();
  }

  private static int primitive(Object type) {
    return ((ASTPrimitiveType) type).getPrimitive();
  }

  private static ASTTypeArgument argument(ASTTypeArgument type, int i) {
    return ((ASTSimpleReferenceType) type).getTypeArguments().getTypeArguments().get(i);
  }

  @Test
  public void parsesAReferenceTypeFromAFile() throws Exception {
    File file = folder.newFile("Type.txt");
    Files.write(file.toPath(), "java.util.Map<String, java.util.List<? extends Number>>".getBytes());
    // Reads from the file path; no EOF target is set here.
    MCConcreteParser parser = TypesReferenceTypeMCConcreteParser.createSimpleParser(file.getPath());
    ASTSimpleReferenceType map = (ASTSimpleReferenceType) parser.parse();
    assertEquals(Arrays.asList("java", "util", "Map"), map.getName());
    assertEquals(Arrays.asList("String"), names(argument(map, 0)));
    ASTTypeArgument list = argument(map, 1);
    assertEquals(Arrays.asList("java", "util", "List"), names(list));
    ASTWildcardType wildcard = (ASTWildcardType) argument(list, 0);
    assertEquals(Arrays.asList("Number"), names(wildcard.getUpperBound()));
    // extends fills only the upper bound; super fills the lower one, as the parse of Map<? super
    // K> below shows.
    assertNull(wildcard.getLowerBound());
    assertEquals("", err.toString());
  }

  @Test
  public void parsesTypes() throws Exception {
    // The name is the last segment Inner with argument B, and the qualification holds the Outer<A>
    // reference.
    ASTQualifiedType inner = parse(REFERENCE, "Outer<A>.Inner<B>");
    assertEquals("Inner", inner.getName());
    assertEquals(Arrays.asList("B"), names(inner.getTypeArguments().getTypeArguments().get(0)));
    assertEquals(Arrays.asList("Outer"), names(inner.getQualification()));
    assertEquals(Arrays.asList("A"), names(argument(inner.getQualification(), 0)));
    ASTWildcardType wildcard = (ASTWildcardType) argument(parse(REFERENCE, "Map<? super K>"), 0);
    assertEquals(Arrays.asList("K"), names(wildcard.getLowerBound()));

    assertTrue(parse(RETURN, "void") instanceof ASTVoidType);
    ASTArrayType ints = parse(RETURN, "int[][]");
    // The dimension counts bracket pairs: int[][] gives 2, with int as the component.
    assertEquals(2, ints.getDimension());
    assertEquals(ASTPrimitiveType.INT, primitive(ints.getComponentType()));
    ASTArrayType strings = parse(RETURN, "String[]");
    assertEquals(1, strings.getDimension());
    assertEquals(Arrays.asList("String"), names(strings.getComponentType()));

    Function<Reader, MCConcreteParser> primitiveType = TypesPrimitiveTypeMCConcreteParser::createSimpleParser;
    assertEquals(ASTPrimitiveType.BOOLEAN, primitive(parse(primitiveType, "boolean")));
    assertEquals(ASTPrimitiveType.INT, primitive(parse(primitiveType, "int")));
    assertEquals(ASTPrimitiveType.LONG,
        primitive(parse(TypesNumericTypeMCConcreteParser::createSimpleParser, "long")));
    ASTArrayType doubles = parse(TypesPrimitiveArrayTypeMCConcreteParser::createSimpleParser, "double[]");
    assertEquals(ASTPrimitiveType.DOUBLE, primitive(doubles.getComponentType()));
    ASTQualifiedName name = parse(TypesQualifiedNameMCConcreteParser::createSimpleParser, "a.b.c");
    assertEquals(Arrays.asList("a", "b", "c"), name.getParts());
    assertEquals("", err.toString());
  }

  @Test
  public void parsesLiterals() throws Exception {
    Function<Reader, MCConcreteParser> numeric = TypesNumericLiteralMCConcreteParser::createSimpleParser;
    Function<Reader, MCConcreteParser> signed = TypesSignedDoubleLiteralMCConcreteParser::createSimpleParser;
    assertLiteral(ASTNullLiteral.class, "null", TypesNullLiteralMCConcreteParser::createSimpleParser);
    assertLiteral(ASTLongLiteral.class, "42L", TypesLongLiteralMCConcreteParser::createSimpleParser);
    assertLiteral(ASTIntLiteral.class, "0x1F", numeric);
    assertLiteral(ASTFloatLiteral.class, "3.5f", numeric);
    assertLiteral(ASTDoubleLiteral.class, "1e3", numeric);
    ASTSignedDoubleLiteral minus = parse(signed, "-2.5");
    // The source keeps the digits without the sign, which isNegative reports instead.
    assertEquals("2.5", minus.getSource());
    assertTrue(minus.isNegative());
    assertFalse(((ASTSignedDoubleLiteral) parse(signed, "2.5")).isNegative());
    assertEquals("", err.toString());
  }

  private static void assertLiteral(Class<?> type, String text, Function<Reader, MCConcreteParser> create)
      throws Exception {
    ASTLiteral literal = parse(create, text);
    // assertSame on the class demands that exact class, not a subclass.
    assertSame(type, literal.getClass());
    assertEquals(text, literal.getSource());
  }

  @Test
  public void numericTypeRejectsBoolean() throws Exception {
    parse(TypesNumericTypeMCConcreteParser::createSimpleParser, "boolean");
    assertTrue(err.toString(), err.toString().startsWith("Reader:1:1: unexpected token: boolean"));
  }

  private static List<Integer> tokens(String text) throws Exception {
    TypesLexer lexer = new TypesLexer(new StringReader(text));
    List<Integer> types = new ArrayList<>();
    // Reads until the EOF_TYPE token; whitespace and comments produce no tokens.
    for (Token t = lexer.nextToken(); t.getType() != Token.EOF_TYPE; t = lexer.nextToken()) {
      types.add(t.getType());
    }
    return types;
  }

  private static String lexingError(String text) throws Exception {
    try {
      tokens(text);
    }
    catch (TokenStreamRecognitionException e) {
      return e.toString();
    }
    // Reached only when the whole text lexes without error.
    throw new AssertionError("no error in " + text);
  }

  @Test
  public void lexesNumbers() throws Exception {
    // Covers decimal, hex and octal ints, L suffixes, f or F floats, and exponents, a leading or
    // trailing dot or a D suffix for doubles; the minus before 2.5 is a token of its own.
    assertEquals(Arrays.asList(Num_Int, Num_Int, Num_Int, Num_Long, Num_Long, Num_Float, Num_Float,
        Num_Double, Num_Double, Num_Double, Num_Double, MINUS, Num_Double),
        tokens("42 0x1F 017 42L 0XffL 3.5f 1F 1e3 .5 1.5e-3D 2. -2.5"));
    // An exponent without digits fails at column 3, just after "1e".
    assertTrue(lexingError("1e").contains("1:3: expecting token in range: '0'..'9'"));
  }

  @Test
  public void lexesKeywordsNamesAndPunctuation() throws Exception {
    String text = "int /* a\n b */ x1 // c\n extends 'c' '\\n' \"s\\\"t\"";
    TypesLexer lexer = new TypesLexer(new StringReader(text));
    // Both 'c' and the escape '\n' lex as Char.
    int[] expected = { LITERAL_int, Name, LITERAL_extends, Char, Char, String };
    Token t = null;
    for (int type : expected) {
      t = lexer.nextToken();
      assertEquals(type, t.getType());
    }
    // The token text keeps the quotes and the backslash of the escaped quote.
    assertEquals("\"s\\\"t\"", t.getText());
    assertEquals(3, t.getLine());
    // Without spaces, ">>" and ">>>" lex as single GTGT and GTGTGT tokens, which the parser must
    // split when closing nested arguments.
    assertEquals(Arrays.asList(LPAREN, RPAREN, LBRACK, RBRACK, LCURLY, RCURLY, LT, COMMA, GT, GTGT, GTGTGT,
        QUESTION, AND, POINT),
        tokens("()[]{}<,> >> >>>?&."));
    assertTrue(lexingError("#").contains("1:1: unexpected char: '#'"));
  }

  @Test
  public void closesNestedTypeArgumentsWithShiftTokens() throws Exception {
    ASTSimpleReferenceType list = parse(REFERENCE, "List<List<String>>");
    assertEquals(Arrays.asList("String"), names(argument(argument(list, 0), 0)));
    ASTSimpleReferenceType a = parse(REFERENCE, "A<B<C<D>>>");
    assertEquals(Arrays.asList("D"), names(argument(argument(argument(a, 0), 0), 0)));
    // the dot and the brackets after ">>" belong to the outer type
    ASTQualifiedType d = parse(REFERENCE, "A<B<C>>.D");
    assertEquals(Arrays.asList("C"), names(argument(argument(d.getQualification(), 0), 0)));
    ASTArrayType array = parse(RETURN, "A<B<C>,D<E>>[]");
    assertEquals(Arrays.asList("E"), names(argument(argument(array.getComponentType(), 1), 0)));
    assertEquals("", err.toString());

    // One '>' too many is reported on System.err, not thrown.
    parse(REFERENCE, "A<B<C>>>");
    assertTrue(err.toString(), err.toString().startsWith("Reader:1:6: too many '>'"));
  }

  @Test
  public void recoversAfterASyntaxError() throws Exception {
    // The second comma, at column 5, is the unexpected token.
    ASTSimpleReferenceType type = parse(REFERENCE, "A<B,,C>");
    assertTrue(err.toString(), err.toString().startsWith("Reader:1:5: unexpected token: ,"));
    // the error skips to the end of the argument; the parse goes on behind it
    assertEquals(Arrays.asList("A"), type.getName());
    assertEquals(Arrays.asList("B"), names(argument(type, 0)));
    // The skipped argument leaves null at index 1 in place of C.
    assertNull(argument(type, 1));
    // Recovery reports only the one error.
    assertEquals(1, err.toString().split("\n").length);
  }

  @Test
  public void eofTargetRejectsInputLeftOver() throws Exception {
    // With the default target, "a b" parses as "a" and the rest is dropped without a message; the
    // EOF target reports the leftover b at column 3.
    MCConcreteParser normal = TypesQualifiedNameMCConcreteParser.createSimpleParser(new StringReader("a b"));
    assertEquals(Arrays.asList("a"), ((ASTQualifiedName) normal.parse()).getParts());
    assertEquals("", err.toString());
    parse(TypesQualifiedNameMCConcreteParser::createSimpleParser, "a b");
    assertTrue(err.toString(), err.toString().startsWith("Reader:1:3: expecting EOF, found 'b'"));
  }

  @Test
  public void parsesEmbeddedInAMonticoreParser() throws Exception {
    MonticoreParser host = new MonticoreParser("Host.txt", new StringReader("a.b\n  int[]"));
    MCConcreteParser name = new TypesQualifiedNameMCConcreteParser("name");
    name.create(host);
    ASTNode parts = name.parse();
    assertEquals(Arrays.asList("a", "b"), ((ASTQualifiedName) parts).getParts());
    MCConcreteParser type = new TypesReturnTypeMCConcreteParser("type");
    type.create(host);
    type.setParserTarget(MCConcreteParser.Parser.EOF);
    ASTArrayType array = (ASTArrayType) type.parse();
    // Source positions refer to the host text, and the host's active node is the last node parsed.
    assertEquals(2, array.get_SourcePositionStart().getLine());
    assertSame(array, host.getActiveASTNode());
    assertEquals("", err.toString());
  }
}
