/*
 * Runs each CommonInterface concrete parser on small inputs and checks the trees, source
 * positions, error messages and recovery. A parser comes from createSimpleParser over a reader or
 * a file, or is bound with create to an enclosing MonticoreParser whose input it reads. Syntax
 * errors are printed to System.err rather than thrown, so errorsOf captures that stream for the
 * tests to compare. The parser target EOF makes a parse report an error when input is left over.
 */
package mc.types.ets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import mc.antlr.TokenStreamException;
import mc.grammar.MCConcreteParser;
import mc.grammar.MonticoreParser;
import mc.types.ets._ast.ASTArrayType;
import mc.types.ets._ast.ASTConstantsCommonInterface;
import mc.types.ets._ast.ASTParameter;
import mc.types.ets._ast.ASTQualifiedName;
import mc.types.ets._ast.ASTQualifiedNameWithAdaptorChain;
import mc.types.ets._ast.ASTQualifiedType;
import mc.types.ets._ast.ASTReferenceTypeList;
import mc.types.ets._ast.ASTTypeParameter;
import mc.types.ets._parser.CommonInterfaceAdaptorChainMCConcreteParser;
import mc.types.ets._parser.CommonInterfaceArrayTypeMCConcreteParser;
import mc.types.ets._parser.CommonInterfaceCardinalityValueMCConcreteParser;
import mc.types.ets._parser.CommonInterfaceComplexTypeMCConcreteParser;
import mc.types.ets._parser.CommonInterfaceParameterMCConcreteParser;
import mc.types.ets._parser.CommonInterfaceQualifiedNameMCConcreteParser;
import mc.types.ets._parser.CommonInterfaceQualifiedNameWithAdaptorChainMCConcreteParser;
import mc.types.ets._parser.CommonInterfaceQualifiedTypeMCConcreteParser;
import mc.types.ets._parser.CommonInterfaceReferenceTypeMCConcreteParser;
import mc.types.ets._parser.CommonInterfaceTypeParameterMCConcreteParser;

public class CommonInterfaceParserTest {

  /**
   * Gives each test a fresh folder, deleted afterwards, for the file-input test.
   */
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  private static StringReader in(String text) {
    return new StringReader(text);
  }

  /** Runs the action and returns what it wrote to System.err. */
  static String errorsOf(ThrowingRunnable action) throws Exception {
    // System.err is global, so it is swapped only for the action and restored in finally, even
    // when the action throws.
    PrintStream old = System.err;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    System.setErr(new PrintStream(buffer, true));
    try {
      action.run();
    }
    finally {
      System.setErr(old);
    }
    // Decoded with the platform default charset, the same one the PrintStream used to encode.
    return buffer.toString();
  }

  /**
   * Unlike Runnable, it may throw checked exceptions, so lambdas can call parse directly.
   */
  interface ThrowingRunnable {
    void run() throws Exception;
  }

  @Test
  public void parsesEachRule() throws Exception {
    // Bounds follow the colon, separated by commas. Each is a dotted name with an adaptor chain in
    // parentheses and optional type arguments in angle brackets, where + marks an upper bound, - a
    // lower bound and ? a wildcard.
    ASTTypeParameter tp = CommonInterfaceTypeParameterMCConcreteParser
        .createSimpleParser(in("<T : a.b(X), c(Y,Z)<+d(W), -e(V), ?>>")).parse();
    assertEquals("T", tp.getName());
    assertEquals(2, tp.getQualifiedType().size());
    ASTQualifiedNameWithAdaptorChain first = tp.getQualifiedType().get(0).getQualifiedNameWithAdaptorChain();
    assertEquals(Arrays.asList("a", "b"), first.getQualifiedName().getParts());
    assertEquals(Arrays.asList("X"), first.getAdaptorChain().getAdaptors());
    ASTQualifiedType second = tp.getQualifiedType().get(1);
    assertEquals(Arrays.asList("Y", "Z"), second.getQualifiedNameWithAdaptorChain().getAdaptorChain().getAdaptors());
    ASTReferenceTypeList args = second.getReferenceTypes();
    assertTrue(args.get(0).isUpper());
    assertEquals(Arrays.asList("d"), args.get(0).getQualifiedType().getQualifiedNameWithAdaptorChain().getQualifiedName().getParts());
    assertTrue(args.get(1).isLower());
    assertTrue(args.get(2).isWildCardType());
    // Columns are 1-based, and the end column lies one past the last character: the 37-character
    // text starts at column 1 and ends at 38, and the second bound starts at c in column 14.
    assertEquals(1, tp.get_SourcePositionStart().getColumn());
    assertEquals(38, tp.get_SourcePositionEnd().getColumn());
    assertEquals(14, second.get_SourcePositionStart().getColumn());
    // The node reports the language component it belongs to, which must be one of the registered
    // languages.
    assertTrue(ASTConstantsCommonInterface.getAllLanguages().contains(tp.getLanguageComponent()));

    // With [3] in front, the complex-type rule yields an array type, and the dimension stays as
    // the digit text "3".
    ASTArrayType complex = (ASTArrayType) CommonInterfaceComplexTypeMCConcreteParser.createSimpleParser(in("[3]a.B(X)<?>")).parse();
    assertEquals("3", complex.getDimension());
    assertTrue(complex.getQualifiedType().getReferenceTypes().get(0).isWildCardType());
    // The array rule parses the same text into an equal tree.
    ASTArrayType array = CommonInterfaceArrayTypeMCConcreteParser.createSimpleParser(in("[3]a.B(X)<?>")).parse();
    assertTrue(array.deepEquals(complex));

    // A parameter is a name followed by a complex type, here a plain qualified type.
    ASTParameter parameter = CommonInterfaceParameterMCConcreteParser.createSimpleParser(in("x a.B(X)")).parse();
    assertEquals("x", parameter.getName());
    assertEquals(Arrays.asList("a", "B"), ((ASTQualifiedType) parameter.getComplexType())
        .getQualifiedNameWithAdaptorChain().getQualifiedName().getParts());

    // * sets the many flag, while a number is kept as its text.
    assertTrue(CommonInterfaceCardinalityValueMCConcreteParser.createSimpleParser(in("*")).parse().isMany());
    assertEquals("12", CommonInterfaceCardinalityValueMCConcreteParser.createSimpleParser(in("12")).parse().getNUMBER());
    assertEquals(Arrays.asList("A", "B"),
        CommonInterfaceAdaptorChainMCConcreteParser.createSimpleParser(in("(A, B)")).parse().getAdaptors());
    assertEquals(Arrays.asList("a", "b", "C"),
        CommonInterfaceQualifiedNameMCConcreteParser.createSimpleParser(in("a.b.C")).parse().getParts());
    assertEquals(Arrays.asList("Y"), CommonInterfaceQualifiedNameWithAdaptorChainMCConcreteParser
        .createSimpleParser(in("a.b(Y)")).parse().getAdaptorChain().getAdaptors());
    assertEquals(1, CommonInterfaceQualifiedTypeMCConcreteParser.createSimpleParser(in("a(X)<b(Y)>")).parse()
        .getReferenceTypes().size());
    assertTrue(CommonInterfaceReferenceTypeMCConcreteParser.createSimpleParser(in("-a(X)")).parse().isLower());
  }

  @Test
  public void everyAlternativeSetsTheEndPosition() throws Exception {
    // "+a(B)" has five characters, so it ends at column 6; the single * ends at column 2.
    assertEquals(6, CommonInterfaceReferenceTypeMCConcreteParser.createSimpleParser(in("+a(B)")).parse()
        .get_SourcePositionEnd().getColumn());
    assertEquals(2, CommonInterfaceCardinalityValueMCConcreteParser.createSimpleParser(in("*")).parse()
        .get_SourcePositionEnd().getColumn());
  }

  @Test
  public void parsesFromFileAndSkipsComments() throws Exception {
    File file = tmp.newFile("name.txt");
    // A line comment, a block comment, spaces and a newline between the name parts are all
    // skipped.
    Files.write(file.toPath(), "// a name\n  a . /* dotted */\n b".getBytes());
    ASTQualifiedName name = CommonInterfaceQualifiedNameMCConcreteParser.createSimpleParser(file.getPath()).parse();
    assertEquals(Arrays.asList("a", "b"), name.getParts());
    assertEquals(2, name.get_SourcePositionStart().getLine());
    assertEquals(3, name.get_SourcePositionStart().getColumn());
    assertEquals(3, name.get_SourcePositionEnd().getLine());
    assertEquals(3, name.get_SourcePositionEnd().getColumn());
  }

  @Test
  public void embeddedParsersReadTheInputOfTheEnclosingParser() throws Exception {
    // The enclosing parser holds the whole text, and the embedded parsers take their tokens from
    // it one after another.
    MonticoreParser enclosing = new MonticoreParser("model.ci", in("a.b(X) 12"));
    CommonInterfaceQualifiedNameWithAdaptorChainMCConcreteParser name = new CommonInterfaceQualifiedNameWithAdaptorChainMCConcreteParser("name");
    // create binds this parser to the enclosing parser's input instead of giving it a reader of
    // its own.
    name.create(enclosing);
    ASTQualifiedNameWithAdaptorChain parsed = name.parse();
    assertEquals(Arrays.asList("a", "b"), parsed.getQualifiedName().getParts());
    // The enclosing parser's active node is left at the adaptor chain, the last node built for
    // a.b(X).
    assertTrue(enclosing.getActiveASTNode() instanceof mc.types.ets._ast.ASTAdaptorChain);

    CommonInterfaceCardinalityValueMCConcreteParser value = new CommonInterfaceCardinalityValueMCConcreteParser("value");
    value.create(enclosing);
    // The value 12 is the last token, so the EOF target is met.
    value.setParserTarget(MCConcreteParser.Parser.EOF);
    assertEquals("12", value.parse().getNUMBER());
  }

  @Test
  public void eofTargetRejectsInputLeftOver() throws Exception {
    CommonInterfaceQualifiedNameMCConcreteParser normal = CommonInterfaceQualifiedNameMCConcreteParser.createSimpleParser(in("a.b c"));
    // The default target stops after a.b and leaves c unread without printing anything.
    assertEquals("", errorsOf(() -> assertEquals(Arrays.asList("a", "b"), normal.parse().getParts())));

    CommonInterfaceQualifiedNameMCConcreteParser eof = CommonInterfaceQualifiedNameMCConcreteParser.createSimpleParser(in("a.b c"));
    eof.setParserTarget(MCConcreteParser.Parser.EOF);
    // A message names the source as Reader for reader input, then gives line and column: c stands
    // in column 5 of "a.b c".
    assertEquals("Reader:1:5: expecting EOF, found 'c'", errorsOf(() -> eof.parse()).trim());
  }

  @Test
  public void syntaxErrorsAreReportedWithPositionAndRecovered() throws Exception {
    // The missing bound is reported; recovery skips to the end and keeps the node with its name.
    ASTTypeParameter[] tp = new ASTTypeParameter[1];
    // Lambdas can only capture effectively final locals, so a one-element array carries the parsed
    // node out. The error is at column 6, where > follows "<T : ".
    String errors = errorsOf(() -> tp[0] = CommonInterfaceTypeParameterMCConcreteParser.createSimpleParser(in("<T : >")).parse());
    assertTrue(errors, errors.startsWith("Reader:1:6: expecting Name, found '>'"));
    assertEquals("T", tp[0].getName());

    // A broken adaptor chain skips to the closing GT of the argument list, which then ends
    // without a second error.
    ASTQualifiedType[] type = new ASTQualifiedType[1];
    // The comma is in column 8, right after "a(X)<b(".
    errors = errorsOf(() -> type[0] = CommonInterfaceQualifiedTypeMCConcreteParser.createSimpleParser(in("a(X)<b(, c(Y)>")).parse());
    assertEquals("Reader:1:8: expecting Name, found ','", errors.trim());
    // Recovery keeps b but loses c(Y), so only one argument remains.
    assertEquals(1, type[0].getReferenceTypes().size());
    assertEquals(Arrays.asList("b"), type[0].getReferenceTypes().get(0).getQualifiedType()
        .getQualifiedNameWithAdaptorChain().getQualifiedName().getParts());

    ASTArrayType[] array = new ASTArrayType[1];
    // x stands in column 2, where the dimension number should be.
    errors = errorsOf(() -> array[0] = CommonInterfaceArrayTypeMCConcreteParser.createSimpleParser(in("[x]a(X)")).parse());
    assertTrue(errors, errors.startsWith("Reader:1:2: expecting NUMBER, found 'x'"));
    // Recovery skips the rest of the input, so the array gets no qualified type.
    assertNull(array[0].getQualifiedType());
  }

  /**
   * # starts no token at all, so the lexer throws TokenStreamException instead of reporting and
   * recovering as it does for syntax errors.
   */
  @Test(expected = TokenStreamException.class)
  public void unreadableCharacterEndsTheParse() throws Exception {
    CommonInterfaceQualifiedNameMCConcreteParser.createSimpleParser(in("a.#")).parse();
  }
}
