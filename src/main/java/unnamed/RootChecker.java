/*
 * Starts a task on a new thread and returns false if starting throws.
 */
package unnamed;

public final class RootChecker {
  public static boolean tryStart(Runnable task) {
    try {
      new Thread(task).start();
      return true;
    } catch (Throwable e) {
      return false;
    }
  }
}
