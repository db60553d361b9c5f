/*
 * Robolectric tests that start the activity, wait for the background probe to set the diagnostics
 * file, and then check the status text and the refresh, save, share and back buttons, which are
 * found by their position in the status view's parent.
 */
package com.dordeno.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.*;
import java.nio.file.Files;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class RootDiagnosticsActivityTest {
  private RootDiagnosticsActivity activity;
  private byte[] file;

  @Before
  public void startAndProbe() throws Exception {
    activity = Robolectric.setupActivity(RootDiagnosticsActivity.class);
    // Polls at most 99 times, sleeping 99 ms each time, for about 9.8 seconds in total; idling the
    // main looper lets the posted callback run and set diagnosticsFile.
    for (int i = 0; i < 99 && activity.diagnosticsFile == null; i++) {
      Thread.sleep(99);
      shadowOf(Looper.getMainLooper()).idle();
    }
    file = Files.readAllBytes(activity.diagnosticsFile.toPath());
  }

  /**
   * The tests below use index 1 as the detail text, 2 as refresh, 3 as save, 4 as share and 5 as
   * back.
   */
  private View child(int index) {
    return ((ViewGroup) activity.statusView.getParent()).getChildAt(index);
  }

  @Test
  public void probeFindsRoot() {
    assertEquals("Root disponível.", activity.statusView.getText().toString());
    // This passes only when su -c id reports uid 0 in the test environment.
    assertTrue(new String(file).contains("uid=0(") && child(4).isEnabled());
  }

  @Test
  public void refreshReplacesAdbLine() {
    Settings.Global.putInt(activity.getContentResolver(), Settings.Global.ADB_ENABLED, 1);
    child(2).performClick();
    // The kept lines end with the third detail line, so "ADB: ativado" directly follows "texto.".
    assertTrue(((android.widget.TextView) child(1)).getText().toString().endsWith("texto.\nADB: ativado"));
  }

  @Test
  public void saveCopiesToPickedDocument() throws Exception {
    child(3).performClick();
    assertEquals(701, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    Uri uri = Uri.parse("content://d/1");
    var out = new java.io.ByteArrayOutputStream();
    shadowOf(activity.getContentResolver()).registerOutputStream(uri, out);
    activity.onActivityResult(701, RootDiagnosticsActivity.RESULT_OK, new Intent().setData(uri));
    // The copy runs on another thread, so the test waits before comparing the bytes.
    Thread.sleep(999);
    assertArrayEquals(file, out.toByteArray());
  }

  @Test
  public void shareSendsFileText() {
    child(4).performClick();
    // The chooser carries the original send intent in EXTRA_INTENT.
    Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(new String(file), send.getStringExtra(Intent.EXTRA_TEXT));
  }

  @Test
  public void backFinishes() {
    child(5).performClick();
    assertTrue(activity.isFinishing());
  }
}
