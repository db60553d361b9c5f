/*
 * Routes the diagnostics screen's buttons by action number: 0 opens a create-document picker under
 * request code 701, 1 shares the diagnostics file's text through a chooser, and any other value
 * finishes the activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dordeno.home.RootDiagnosticsActivity;

import java.io.IOException;
import java.nio.file.Files;

public record ActionClickListener(RootDiagnosticsActivity activity, int action) implements View.OnClickListener {
  @Override
  public void onClick(View view) {
    if (action == 0) {
      activity.startActivityForResult(
          new Intent(Intent.ACTION_CREATE_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("text/plain"), 701);
    } else if (action == 1) {
      try {
        // The whole file is read into memory on the UI thread; if reading fails, the chooser is
        // not opened.
        activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, new String(Files.readAllBytes(activity.diagnosticsFile.toPath()))), null));
      } catch (IOException e) {
        activity.statusView.setText("Falha ao ler: " + e);
      }
    } else {
      activity.finish();
    }
  }
}
