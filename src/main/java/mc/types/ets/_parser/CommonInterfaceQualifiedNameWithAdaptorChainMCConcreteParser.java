/*
 * Parses an ASTQualifiedNameWithAdaptorChain through the CommonInterfaceParser rule, behind the
 * MCConcreteParser interface. A createSimpleParser factory builds a standalone instance over a
 * file or Reader, or create joins one to a running MonticoreParser. parse needs the lexer and
 * parser set first, since it casts the inherited parser field.
 */
package mc.types.ets._parser;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.Reader;

import mc.antlr.RecognitionException;
import mc.antlr.TokenStreamException;
import mc.grammar.MCConcreteParser;
import mc.grammar.MonticoreParser;
import mc.types.ets._ast.ASTQualifiedNameWithAdaptorChain;

public class CommonInterfaceQualifiedNameWithAdaptorChainMCConcreteParser extends MCConcreteParser {

  public static CommonInterfaceQualifiedNameWithAdaptorChainMCConcreteParser createSimpleParser(String filename) throws FileNotFoundException {
    CommonInterfaceQualifiedNameWithAdaptorChainMCConcreteParser p = new CommonInterfaceQualifiedNameWithAdaptorChainMCConcreteParser("default");
    p.lexer = new CommonInterfaceLexer(new BufferedReader(new FileReader(filename)));
    p.parser = new CommonInterfaceParser(p.lexer);
    p.lexer.setFilename(filename);
    p.parser.setFilename(filename);
    return p;
  }
  
  /**
   * Uses the fixed label "Reader" as both the instance name and the filename, so the source
   * carries no real file name.
   */
  public static CommonInterfaceQualifiedNameWithAdaptorChainMCConcreteParser createSimpleParser(Reader reader) {
    CommonInterfaceQualifiedNameWithAdaptorChainMCConcreteParser p = new CommonInterfaceQualifiedNameWithAdaptorChainMCConcreteParser("Reader");
    p.lexer = new CommonInterfaceLexer(reader);
    p.parser = new CommonInterfaceParser(p.lexer);
    p.lexer.setFilename("Reader");
    p.parser.setFilename("Reader");
    return p;
  }
  
  public CommonInterfaceQualifiedNameWithAdaptorChainMCConcreteParser(String name) {
    super(name);
  }

  /**
   * Builds a fresh lexer and parser from the host p's lexer and parser states and filename, then
   * links both back to p. Skipped when both are already set.
   */
  public void create(MonticoreParser p) {
    if (this.lexer == null || this.parser == null) {
      this.lexer = new CommonInterfaceLexer(p.getLexerState());
      this.parser = new CommonInterfaceParser(p.getParserState());
      this.lexer.setFilename(p.getFilename());
      this.parser.setFilename(p.getFilename());
      this.lexer.setMCParser(p);
      this.parser.setMCParser(p);
    }
  }

  @Override
  public ASTQualifiedNameWithAdaptorChain parse() throws RecognitionException, TokenStreamException {
    ASTQualifiedNameWithAdaptorChain ret = null;
    // Parser.NORMAL selects the plain qualifiednamewithadaptorchain rule; any other target uses
    // the _eof variant.
    if (this.getParserTarget().equals(Parser.NORMAL)) {
      ret = ((CommonInterfaceParser)this.parser).qualifiednamewithadaptorchain();
    }
    else {
      ret = ((CommonInterfaceParser)this.parser).qualifiednamewithadaptorchain_eof();
    }
    return ret;
  }
}
