package mc.grammar.globalnaming;

/**
 * Base of the per-language builders of the global naming symbol table. The languages here add no
 * names of their own, so it holds nothing yet.
 */
public class GlobalNamingSymboltableBuilder {
}
