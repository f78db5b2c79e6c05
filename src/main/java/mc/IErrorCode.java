package mc;

/**
 * Marks the codes of problem reports, by which a tool can filter them.
 */
public interface IErrorCode {
}
