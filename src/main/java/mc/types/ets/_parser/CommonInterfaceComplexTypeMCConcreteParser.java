/*
 * Parses input as one complex type and returns the ASTComplexType built by CommonInterfaceParser.
 * createSimpleParser builds a standalone lexer and parser pair over a file or reader. create
 * instead builds the pair from a surrounding MonticoreParser's lexer and parser state, so parsing
 * carries on from it. Either path must fill the inherited lexer and parser fields before parse
 * runs.
 */
package mc.types.ets._parser;

public class CommonInterfaceComplexTypeMCConcreteParser extends mc.grammar.MCConcreteParser {
      public static  CommonInterfaceComplexTypeMCConcreteParser createSimpleParser(String filename)
        throws java.io.FileNotFoundException  {
    CommonInterfaceComplexTypeMCConcreteParser p = new CommonInterfaceComplexTypeMCConcreteParser("default");
    // The lexer is created first because the parser is constructed on top of it.
    p.lexer =new CommonInterfaceLexer(new java.io.BufferedReader(new java.io.FileReader(filename)));
    p.parser = new CommonInterfaceParser(p.lexer);
    p.lexer.setFilename(filename);
    p.parser.setFilename(filename);
    return p;
  }
  
    public static  CommonInterfaceComplexTypeMCConcreteParser createSimpleParser(java.io.Reader reader) {
    CommonInterfaceComplexTypeMCConcreteParser p = new CommonInterfaceComplexTypeMCConcreteParser("Reader");
    p.lexer =new CommonInterfaceLexer(reader);
    p.parser = new CommonInterfaceParser(p.lexer);
    p.lexer.setFilename("Reader");
    p.parser.setFilename("Reader");
    return p;
  }
  
  public CommonInterfaceComplexTypeMCConcreteParser(String name) {
    super(name);
  }
  
  
  
  public void create(mc.grammar.MonticoreParser p) {
    // Only builds a pair when one is missing, leaving a pair set up by createSimpleParser
    // untouched.
    if(lexer == null || parser == null) {
      lexer =new CommonInterfaceLexer(p.getLexerState());
      parser = new CommonInterfaceParser(p.getParserState());
      lexer.setFilename(p.getFilename());
      parser.setFilename(p.getFilename());
      lexer.setMCParser(p);
      parser.setMCParser(p);
    }
  }
  
  
  
  public mc.types.ets._ast.ASTComplexType parse() throws mc.antlr.RecognitionException,mc.antlr.TokenStreamException {
    mc.types.ets._ast.ASTComplexType ret;
    if(getParserTarget().equals(mc.grammar.MCConcreteParser.Parser.NORMAL)) {
      // The NORMAL target calls complextype; any other target calls complextype_eof.
      ret = ((CommonInterfaceParser)parser).complextype();
    } else {
      ret = ((CommonInterfaceParser)parser).complextype_eof();}
    return ret;
  }
  
}
