/*
 * Builds a vertical screen in code with a status line, explanatory text and buttons, then starts a
 * background root probe whose results come back through a main-thread Handler. The probe's result
 * callback receives this activity and the save and share buttons. A document picker result with
 * request code 701 makes a new thread copy the cached JSONL diagnostics file to the chosen URI.
 */
package com.dordeno.home;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;

import unnamed.CallbackRunnable;
import unnamed.ActionClickListener;
import unnamed.ProbeResultCallback;
import unnamed.RefreshClickListener;
import unnamed.DiagnosticMessages;
import unnamed.ProbeTask;
import unnamed.FileExportTask;
import unnamed.RootChecker;

public final class RootDiagnosticsActivity extends Activity {
  /**
   * Public fields can be reached by the listener and callback objects that are given this
   * activity.
   */
  public TextView statusView;
  public File diagnosticsFile;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LinearLayout layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    layout.setPadding(32, 24, 32, 24);

    statusView = new TextView(this);
    statusView.setText("Preparando diagnóstico de root…");
    statusView.setTextSize(20);
    layout.addView(statusView);

    TextView details = new TextView(this);
    details.setText(DiagnosticMessages.firstDetailLine + "\n" + DiagnosticMessages.secondDetailLine + "\n" + DiagnosticMessages.thirdDetailLine
        + "\nADB: a sondagem não solicita autorização. Se o painel pedir, autorize na TV e tente novamente.");
    details.setTextSize(18);
    layout.addView(details);

    Button refresh = new Button(this);
    refresh.setText("Atualizar estado do acesso remoto");
    refresh.setOnClickListener(new RefreshClickListener(3, details));
    layout.addView(refresh);

    Button save = new Button(this);
    save.setText("Salvar arquivo…");
    // Both buttons start disabled; after setup, the probe's result callback is the only shown
    // object that holds them.
    save.setEnabled(false);
    Button share = new Button(this);
    share.setText("Compartilhar arquivo…");
    share.setEnabled(false);
    // One listener class serves three buttons, told apart by the integer code: 0 for save, 1 for
    // share and 2 for back.
    save.setOnClickListener(new ActionClickListener(this, 0));
    share.setOnClickListener(new ActionClickListener(this, 1));
    layout.addView(save);
    layout.addView(share);

    Button back = new Button(this);
    back.setText("Voltar");
    back.setOnClickListener(new ActionClickListener(this, 2));
    layout.addView(back);

    setContentView(layout);

    ProbeResultCallback resultCallback =
        new ProbeResultCallback(this, save, share);
    // A Handler on the main looper lets the probe and the fallback below deliver results on the UI
    // thread.
    Handler mainHandler = new Handler(Looper.getMainLooper());
    // If the probe could not be started, report back on the main thread instead
    if (!RootChecker.tryStart(new ProbeTask(getApplicationContext(), mainHandler, resultCallback))) {
      mainHandler.post(new CallbackRunnable(9, resultCallback));
    }
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any other request code, a cancelled picker or a missing Intent is ignored.
    if (requestCode == 701 && resultCode == RESULT_OK && data != null) {
      Uri uri = data.getData();
      if (uri != null) {
        // The source path is fixed under the cache directory, and the copy runs on a plain Thread
        // so file I/O stays off the main thread.
        File source = ProbeTask.file(this);
        new Thread(new FileExportTask(this, uri, source)).start();
      }
    }
  }
}
