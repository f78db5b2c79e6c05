/*
 * Parses input as one parameter and returns an ASTParameter produced by CommonInterfaceParser. The
 * inherited lexer and parser fields are set up in one of two ways. createSimpleParser builds them
 * on its own over a file or reader. create derives them from another MonticoreParser's saved lexer
 * and parser state and links them to it. parse then calls one of two parser rules, chosen by the
 * parser target.
 */
package mc.types.ets._parser;

public class CommonInterfaceParameterMCConcreteParser extends mc.grammar.MCConcreteParser {
      public static  CommonInterfaceParameterMCConcreteParser createSimpleParser(String filename)
        throws java.io.FileNotFoundException  {
    CommonInterfaceParameterMCConcreteParser p = new CommonInterfaceParameterMCConcreteParser("default");
    p.lexer =new CommonInterfaceLexer(new java.io.BufferedReader(new java.io.FileReader(filename)));
    p.parser = new CommonInterfaceParser(p.lexer);
    p.lexer.setFilename(filename);
    p.parser.setFilename(filename);
    return p;
  }
  
    public static  CommonInterfaceParameterMCConcreteParser createSimpleParser(java.io.Reader reader) {
    CommonInterfaceParameterMCConcreteParser p = new CommonInterfaceParameterMCConcreteParser("Reader");
    // The reader is used as given, and Reader stands in as the filename for both lexer and parser.
    p.lexer =new CommonInterfaceLexer(reader);
    p.parser = new CommonInterfaceParser(p.lexer);
    p.lexer.setFilename("Reader");
    p.parser.setFilename("Reader");
    return p;
  }
  
  public CommonInterfaceParameterMCConcreteParser(String name) {
    super(name);
  }
  
  
  
  public void create(mc.grammar.MonticoreParser p) {
    if(lexer == null || parser == null) {
      // Filename and MCParser link both come from p, so messages refer to p's input.
      lexer =new CommonInterfaceLexer(p.getLexerState());
      parser = new CommonInterfaceParser(p.getParserState());
      lexer.setFilename(p.getFilename());
      parser.setFilename(p.getFilename());
      lexer.setMCParser(p);
      parser.setMCParser(p);
    }
  }
  
  
  
  public mc.types.ets._ast.ASTParameter parse() throws mc.antlr.RecognitionException,mc.antlr.TokenStreamException {
    mc.types.ets._ast.ASTParameter ret;
    if(getParserTarget().equals(mc.grammar.MCConcreteParser.Parser.NORMAL)) {
      // NORMAL calls parameter; every other target value calls parameter_eof.
      ret = ((CommonInterfaceParser)parser).parameter();
    } else {
      ret = ((CommonInterfaceParser)parser).parameter_eof();}
    return ret;
  }
  
}
