/*
 * Keeps the first keptLines lines of the text view and appends the current ADB setting, so
 * repeated clicks replace the ADB line instead of adding more.
 */
package unnamed;

import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

public record RefreshClickListener(int keptLines, TextView text) implements View.OnClickListener {
  @Override
  public void onClick(View view) {
    boolean on = Settings.Global.getInt(text.getContext().getContentResolver(), Settings.Global.ADB_ENABLED, 0) != 0;
    text.setText(String.join("\n", Arrays.copyOf(text.getText().toString().split("\n"), keptLines)) + "\nADB: " + (on ? "ativado" : "desativado"));
  }
}
