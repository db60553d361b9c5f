/*
 * Runs su -c id on a worker thread, writes its output as one JSON line to a fixed cache file, then
 * posts a code to the handler: 0 for root, 1 otherwise, or 9 if writing fails.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public record ProbeTask(Context context, Handler handler, ProbeResultCallback callback) implements Runnable {
  public static File file(Context context) {
    return new File(context.getCacheDir(), "root-diagnostics/root-diagnostics.jsonl");
  }

  @Override
  public void run() {
    String answer;
    try {
      answer = new String(new ProcessBuilder("su", "-c", "id").redirectErrorStream(true).start().getInputStream().readAllBytes()).trim();
    } catch (IOException e) {
      // If su cannot be started, the exception text becomes the answer, so it is still written and
      // gives code 1.
      answer = e.toString();
    }
    // For example, "uid=0(root) gid=0(root)" gives 0; any other output gives 1.
    int code = answer.startsWith("uid=0(") ? 0 : 1;
    try {
      File file = file(context);
      // The directory must exist before writing, and Files.write replaces any earlier content.
      file.getParentFile().mkdirs();
      Files.write(file.toPath(), (new JSONObject().put("su", answer) + "\n").getBytes());
    } catch (Exception e) {
      code = 9;
    }
    handler.post(new CallbackRunnable(code, callback));
  }
}
