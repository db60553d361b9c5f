/*
 * Turns a probe code into a status message; every code except 9, which marks a failed write, also
 * records the file and enables the save and share buttons.
 */
package unnamed;

import android.widget.Button;

import com.dordeno.home.RootDiagnosticsActivity;

public record ProbeResultCallback(RootDiagnosticsActivity activity, Button save, Button share) {
  public void onResult(int code) {
    activity.statusView.setText(code == 0 ? "Root disponível." : code == 1 ? "Sem root." : "Falha no diagnóstico.");
    if (code != 9) {
      activity.diagnosticsFile = ProbeTask.file(activity);
      save.setEnabled(true);
      share.setEnabled(true);
    }
  }
}
