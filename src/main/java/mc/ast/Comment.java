package mc.ast;

/**
 * A source comment attached before or after a node. Two comments are equal when their texts are.
 */
public class Comment {

  protected String text;

  public Comment(String text) {
    this.text = text;
  }

  public String getText() {
    return text;
  }

  @Override
  public boolean equals(Object o) {
    // Two comments without text are equal to each other.
    return o instanceof Comment && (text == null ? ((Comment) o).text == null : text.equals(((Comment) o).text));
  }

  @Override
  public int hashCode() {
    // Consistent with equals: equal texts, including both null, give equal hash codes.
    return text == null ? 0 : text.hashCode();
  }
}
