package letest.ncertbooks;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Starts the backend replacement once and waits for work that ends on the main looper. */
public final class TestSupport {
  private static BackendServer server;

  public static synchronized void startBackend() {
    if (server == null) {
      try {
        server = BackendServer.start(8765);
      } catch (Exception alreadyRunning) {
        // another sandbox of this JVM started it
      }
    }
  }

  public static void waitFor(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 8000;
    while (true) {
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) {
        return;
      }
      if (System.currentTimeMillis() > end) {
        fail("timed out");
      }
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new RuntimeException(e);
      }
    }
  }
}
