package mc.refactoring;

/**
 * Post-processes generated content of one file extension.
 */
public interface RefactorizerClient {

  StringBuilder refactor(String modelKind, String qualifiedfilename, StringBuilder content) throws RefactorizerParseException;

  void setPrettyPrint(boolean prettyPrint);
}
