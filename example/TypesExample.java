import java.nio.file.Files;
import java.nio.file.Paths;

import mc.GenerationTool;
import mc.types._parser.TypesReferenceTypeMCConcreteParser;

/**
 * The example of the README: a generation tool parses the type in example/models/demo/Holder.types
 * with a Types concrete parser and writes target/example/demo/Holder.java with the templates in
 * example/templates; then the example prints that file.
 */
public class TypesExample {

  public static void main(String[] args) throws Exception {
    // The supplier gives each model file a fresh parser; "-modelpath" and "-o" are read as options
    // by GenerationToolParameters.
    GenerationTool tool = new GenerationTool("types", () -> new TypesReferenceTypeMCConcreteParser("model"),
        "-modelpath", "example/models", "-o", "target/example");
    tool.generate("example.Main", "demo.Holder");
    // Prints the generated file, which exists only if the generation above wrote it.
    System.out.print(new String(Files.readAllBytes(Paths.get("target/example/demo/Holder.java"))));
  }
}
