package mc.types.ets.entries;

/**
 * A symbol table entry that stands for a type.
 */
public interface TypeEntry {
}
