package mc.grammar;

import java.io.Reader;

import mc.antlr.LLkParser;
import mc.antlr.LexerSharedInputState;
import mc.antlr.ParserSharedInputState;
import mc.antlr.TokenStream;
import mc.antlr.TokenStreamSelector;
import mc.ast.ASTNode;

/**
 * The parser that owns one input. Concrete parsers embedded with
 * {@link MCConcreteParser#create(MonticoreParser)} share its lexer and parser state: their lexer
 * reads its characters and their parser reads its tokens.
 */
public class MonticoreParser {

  protected String filename;

  protected LexerSharedInputState lexerState;

  protected ParserSharedInputState parserState;

  /**
   * The token stream of the parser state; it yields tokens only once selectLexer has chosen a
   * lexer.
   */
  protected TokenStreamSelector selector = new TokenStreamSelector();

  protected ASTNode activeASTNode;

  public MonticoreParser(String filename, Reader reader) {
    this.filename = filename;
    // One character state for the reader, shared by every embedded lexer, so a lexer taking over
    // continues where the last one stopped.
    this.lexerState = new LexerSharedInputState(reader);
    // the state of a parser that reads the tokens of the selected lexer
    this.parserState = new LLkParser(selector, 1).getInputState();
  }

  public String getFilename() {
    return filename;
  }

  public LexerSharedInputState getLexerState() {
    return lexerState;
  }

  public ParserSharedInputState getParserState() {
    return parserState;
  }

  /**
   * The tokens of the parser state come from this lexer from now on.
   */
  public void selectLexer(TokenStream lexer) {
    // Switching keeps the input position, since all embedded lexers read the same character state.
    selector.select(lexer);
  }

  public ASTNode getActiveASTNode() {
    return activeASTNode;
  }

  public void setActiveASTNode(ASTNode activeASTNode) {
    this.activeASTNode = activeASTNode;
  }
}
