package mc.refactoring;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The refactoring pipeline of generated files: the clients registered for a file extension run in
 * turn on the content of each file with that extension.
 */
public class Refactorizer {

  protected Map<String, List<RefactorizerClient>> clients = new HashMap<String, List<RefactorizerClient>>();

  protected boolean prettyPrint;

  public void addClient(String fileextension, RefactorizerClient client) {
    // A new client gets the current setting, which is how later clients get it.
    client.setPrettyPrint(prettyPrint);
    // Clients of an extension run in the order added; extensions match only exactly.
    clients.computeIfAbsent(fileextension, e -> new ArrayList<RefactorizerClient>()).add(client);
  }

  public boolean hasClients() {
    return !clients.isEmpty();
  }

  /**
   * Hands the setting to every client, also to those added later.
   */
  public void setPrettyPrint(boolean prettyPrint) {
    this.prettyPrint = prettyPrint;
    clients.values().forEach(list -> list.forEach(client -> client.setPrettyPrint(prettyPrint)));
  }

  public StringBuilder refactor(String modelKind, String qualifiedfilename, String fileextension, StringBuilder content) throws RefactorizerParseException {
    StringBuilder result = content;
    // With no client for the extension the content comes back as it is; each client gets the
    // result of the one before.
    for (RefactorizerClient client : clients.getOrDefault(fileextension, new ArrayList<RefactorizerClient>())) {
      result = client.refactor(modelKind, qualifiedfilename, result);
    }
    return result;
  }
}
