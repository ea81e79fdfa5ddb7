/*
 * Robolectric tests of the update check: at start-up with a newer version named, from the personal
 * centre tab when the version is current, and the pure version and URL helpers.
 * startWithNewerVersion sets the shop.version property, mounts external storage and starts
 * MainActivity, then waits for the ConfirmDialog. The tests then press its confirm button and
 * check either the install intent and the downloaded apk's contents or the failure toast.
 */
package com.rensavio.laowa.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.rensavio.laowa.MainActivity;
import com.rensavio.laowa.R;
import com.rensavio.laowa.TestSupport;
import com.rensavio.laowa.dialog.ConfirmDialog;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.zip.ZipFile;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The update check at start-up and from the personal centre, the apk download and its install. */
@RunWith(RobolectricTestRunner.class)
public class UpdateJobsTest {

	/**
	 * Removes the newer version set by startWithNewerVersion so it does not reach the next test.
	 */
	@After
	public void currentVersion() {
		System.clearProperty("shop.version");
	}

	/** The server names a newer version; the start-up check opens the update dialog. */
	private Dialog startWithNewerVersion() {
		TestSupport.server();
		// Set before the activity is built so the start-up check sees version 1.2.0.
		System.setProperty("shop.version", "1.2.0");
		// The apk is written under external storage, so it must be mounted for the download to
		// succeed.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Robolectric.buildActivity(MainActivity.class).setup();
		assertTrue(TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(Arrays.asList("版本更新", "更新说明", "取消", "确定"),
				TestSupport.texts(dialog.getWindow().getDecorView()));
		return dialog;
	}

	@Test
	public void newerVersionDownloadsTheApkAndAsksToInstallIt() throws Exception {
		startWithNewerVersion().findViewById(R.id.dialog_confirm).performClick();

		// A one-element array lets the lambda keep the intent it found.
		Intent[] install = new Intent[1];
		assertTrue(TestSupport.idleUntil(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication())
				.getNextStartedActivity()) != null));
		assertEquals(Intent.ACTION_VIEW, install[0].getAction());
		assertEquals("application/vnd.android.package-archive", install[0].getType());
		File apk = new File(install[0].getData().getPath());
		assertEquals(new File(Environment.getExternalStorageDirectory(), "ansou.apk"), apk);
		try (ZipFile zip = new ZipFile(apk)) {
			// The file holds 1.2.0 in assets/version.txt, showing the install intent points at the
			// apk that was downloaded.
			assertEquals("1.2.0", new String(zip.getInputStream(zip.getEntry("assets/version.txt")).readAllBytes(), "UTF-8"));
		}
	}

	@Test
	public void failedDownloadToastsUpdateFailed() {
		Dialog dialog = startWithNewerVersion();
		// The server goes down only after the dialog is shown, so the check succeeds and just the
		// download fails.
		TestSupport.serverDown();
		dialog.findViewById(R.id.dialog_confirm).performClick();

		assertTrue(TestSupport.idleUntil(() -> "更新失败".equals(ShadowToast.getTextOfLatestToast())));
		// A failed download must start no install.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void currentVersionIsSilentAtStartAndToastedOnManualCheck() throws Exception {
		TestSupport.server();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Tab 4 holds the personal centre with its update button.
		main.getTabHost().setCurrentTab(4);
		main.getCurrentActivity().findViewById(R.id.pcenter_update).performClick();

		assertTrue(TestSupport.idleUntil(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast())));
		// The sleep and the extra idle give a late start-up toast or dialog time to appear;
		// exactly one toast and no dialog proves the start-up check stayed silent.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(1, ShadowToast.shownToastCount());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void versionsCompareNumberBySegmentAndUrlsKeepTheirSeparators() {
		// Segments compare as numbers: 1.1.10 beats 1.1.9 since 10 > 9, an extra segment counts as
		// newer, while 1.1, 1.0.20 and an empty string do not.
		assertTrue(VersionSuccessListener.isNewer("1.2.0", "1.1.9"));
		assertTrue(VersionSuccessListener.isNewer("1.1.10", "1.1.9"));
		assertTrue(VersionSuccessListener.isNewer("1.1.9.1", "1.1.9"));
		assertFalse(VersionSuccessListener.isNewer("1.1.9", "1.1.9"));
		assertFalse(VersionSuccessListener.isNewer("1.1", "1.1.9"));
		assertFalse(VersionSuccessListener.isNewer("1.0.20", "1.1.9"));
		assertFalse(VersionSuccessListener.isNewer("", "1.1.9"));

		// Spaces and non-ASCII characters, including the emoji's surrogate pair, become
		// percent-encoded UTF-8 bytes, while the separators / ? & = stay as they are.
		assertEquals("http://shop.example/app%20v2/%E8%80%81%E5%A8%83.apk?a=1&b=%F0%9F%98%80",
				UrlEncoder.encode("http://shop.example/app v2/老娃.apk?a=1&b=\uD83D\uDE00"));
		assertEquals("http://shop.example/a.apk?c=appuser&a=version",
				UrlEncoder.encode("http://shop.example/a.apk?c=appuser&a=version"));
	}
}
