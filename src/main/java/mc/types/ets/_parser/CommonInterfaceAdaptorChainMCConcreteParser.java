/*
 * Parses input as one adaptor chain and returns the ASTAdaptorChain built by
 * CommonInterfaceParser. The lexer and parser are fields inherited from MCConcreteParser. They are
 * set up either on their own by createSimpleParser, from a file or a reader, or by create from an
 * enclosing MonticoreParser's state. One of these must run before parse, which hands the parser's
 * result straight back.
 */
package mc.types.ets._parser;

public class CommonInterfaceAdaptorChainMCConcreteParser extends mc.grammar.MCConcreteParser {
      public static  CommonInterfaceAdaptorChainMCConcreteParser createSimpleParser(String filename)
        throws java.io.FileNotFoundException  {
    CommonInterfaceAdaptorChainMCConcreteParser p = new CommonInterfaceAdaptorChainMCConcreteParser("default");
    // The parser pulls its tokens from this lexer, so the lexer is built first; a missing file
    // fails here with FileNotFoundException.
    p.lexer =new CommonInterfaceLexer(new java.io.BufferedReader(new java.io.FileReader(filename)));
    p.parser = new CommonInterfaceParser(p.lexer);
    p.lexer.setFilename(filename);
    p.parser.setFilename(filename);
    return p;
  }
  
    public static  CommonInterfaceAdaptorChainMCConcreteParser createSimpleParser(java.io.Reader reader) {
    CommonInterfaceAdaptorChainMCConcreteParser p = new CommonInterfaceAdaptorChainMCConcreteParser("Reader");
    p.lexer =new CommonInterfaceLexer(reader);
    p.parser = new CommonInterfaceParser(p.lexer);
    p.lexer.setFilename("Reader");
    p.parser.setFilename("Reader");
    return p;
  }
  
  public CommonInterfaceAdaptorChainMCConcreteParser(String name) {
    super(name);
  }
  
  
  
  public void create(mc.grammar.MonticoreParser p) {
    // Keeps a pair that is already complete, so calling create again after setup changes nothing.
    if(lexer == null || parser == null) {
      lexer =new CommonInterfaceLexer(p.getLexerState());
      parser = new CommonInterfaceParser(p.getParserState());
      lexer.setFilename(p.getFilename());
      parser.setFilename(p.getFilename());
      lexer.setMCParser(p);
      parser.setMCParser(p);
    }
  }
  
  
  
  public mc.types.ets._ast.ASTAdaptorChain parse() throws mc.antlr.RecognitionException,mc.antlr.TokenStreamException {
    mc.types.ets._ast.ASTAdaptorChain ret;
    // NORMAL calls adaptorchain; every other target value calls adaptorchain_eof instead.
    if(getParserTarget().equals(mc.grammar.MCConcreteParser.Parser.NORMAL)) {
      ret = ((CommonInterfaceParser)parser).adaptorchain();
    } else {
      ret = ((CommonInterfaceParser)parser).adaptorchain_eof();}
    return ret;
  }
  
}
