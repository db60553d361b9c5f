/*
 * Copies the source file into the stream the content resolver opens for the URI and closes it
 * afterward; failures are reported through runOnUiThread because views may only be changed there.
 */
package unnamed;

import android.net.Uri;

import com.dordeno.home.RootDiagnosticsActivity;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;

public record FileExportTask(RootDiagnosticsActivity activity, Uri uri, File source) implements Runnable {
  @Override
  public void run() {
    try (OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
      Files.copy(source.toPath(), out);
    } catch (Exception e) {
      activity.runOnUiThread(() -> activity.statusView.setText("Falha ao salvar: " + e));
    }
  }
}
