package mc.types.ets;

/** Contains language specific constants. */
public class TypesConstants {
    /** Suffix for generating names of array types. */
    public static String ARRAY_ENDING = "Array";
}
