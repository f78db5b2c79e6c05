package mc.types.ets._ast;

import java.util.Collection;
import java.util.HashSet;

public class ASTConstantsCommonInterface { 
  public static final String LANGUAGE = "mc.types.ets.CommonInterface"; 
  
  /**
   * DEFAULT is zero, so an int field never assigned equals DEFAULT.
   */
  public static final int DEFAULT = 0; 
  public static final int STAR = 1; 
  public static final int QUESTION = 2; 
  public static final int LOWER = 3; 
  public static final int UPPER = 4; 
  
  
  /**
   * Empty because no super grammar is listed, so getAllLanguages returns only this grammar's name.
   */
  public static String[] superGrammars = new String[]{	};
  /**
   * Returns the names of all languages of this grammar.
   * @return Collection of strings of languages
   */
  public static Collection<String> getAllLanguages() {
    Collection<String> allLanguages = new HashSet<String>();
    allLanguages.add("mc.types.ets.CommonInterface");
    return allLanguages;
  }
}
