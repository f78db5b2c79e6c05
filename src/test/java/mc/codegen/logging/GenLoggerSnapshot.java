package mc.codegen.logging;

import java.util.ArrayList;
import java.util.List;

import mc.codegen.TemplateOperator;

/**
 * The static state of GenLogger as a test found it, so that the test can leave it so: clients it
 * registered must not see the events of other tests.
 */
public class GenLoggerSnapshot extends GenLogger {

  /**
   * Field initializers copy the static state at construction, so create the snapshot before a test
   * registers clients.
   */
  private final List<GenLoggerClient> savedClients = new ArrayList<>(clients);

  private final boolean savedRunStarted = runStarted;

  private final TemplateOperator savedOp = currentOp;

  public static void unregister(GenLoggerClient client) {
    clients.remove(client);
  }

  public static void setRunStarted(boolean started) {
    runStarted = started;
  }

  /**
   * The shared list is refilled in place, not replaced.
   */
  public void restore() {
    clients.clear();
    clients.addAll(savedClients);
    runStarted = savedRunStarted;
    currentOp = savedOp;
  }
}
