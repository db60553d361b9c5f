/*
 * Delivers a probe result code to its callback when posted to a handler.
 */
package unnamed;

public record CallbackRunnable(int code, ProbeResultCallback callback) implements Runnable {
  @Override
  public void run() {
    callback.onResult(code);
  }
}
