package mc.features;

/**
 * Optional features of a generation run.
 */
public interface IGenerationFeatures {
}
