/*
 * Defines the integer token codes of the Types grammar as interface constants. Keywords appear as
 * LITERAL_ names, punctuation by symbol name, and lexical classes such as Name or Num_Int by their
 * rule name.
 */
package mc.types._parser;

/**
 * Interface fields are implicitly public static final, so implementing classes can use these codes
 * unqualified.
 */
public interface TypesParserTokenTypes {
	int EOF = 1;
	int NULL_TREE_LOOKAHEAD = 3;
	int LPAREN = 6;
	int RPAREN = 7;
	int LBRACK = 8;
	int RBRACK = 9;
	int LCURLY = 10;
	int RCURLY = 11;
	int LITERAL_null = 12;
	int LITERAL_true = 13;
	int LITERAL_false = 14;
	int Char = 15;
	int String = 16;
	int Num_Int = 17;
	int MINUS = 18;
	int Num_Long = 19;
	int Num_Float = 20;
	int Num_Double = 21;
	int Name = 22;
	int POINT = 23;
	int LITERAL_void = 24;
	int LITERAL_boolean = 25;
	int LITERAL_byte = 26;
	int LITERAL_short = 27;
	int LITERAL_int = 28;
	int LITERAL_long = 29;
	int LITERAL_char = 30;
	int LITERAL_float = 31;
	int LITERAL_double = 32;
	int LT = 33;
	int COMMA = 34;
	int GT = 35;
	int GTGT = 36;
	int GTGTGT = 37;
	int QUESTION = 38;
	int LITERAL_extends = 39;
	int LITERAL_super = 40;
	int AND = 41;
	int Hex_Digit = 42;
	int Float_Suffix = 43;
	int Decimal_Exponent = 44;
	int Hex_Exponent = 45;
	int Numbers = 46;
	int ESC = 47;
	int WS = 48;
	int SL_COMMENT = 49;
	int ML_COMMENT = 50;
	int MONTICOREANYTHING = 51;
}
