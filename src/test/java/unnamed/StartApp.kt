package unnamed

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

/**
 * The README's start: plays the Android host (Robolectric) for the app. It opens the file named by -Dfile as a
 * VIEW intent (or starts with no intent), answers the confirm dialog with -Danswer (confirm, the default, or
 * cancel) and prints the dialog and what was queued.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val file = System.getProperty("file")
        val intent = file?.let { Intent(Intent.ACTION_VIEW, Uri.fromFile(File(it).absoluteFile)) }
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val end = System.currentTimeMillis() + 10_000
        var dialog: AlertDialog? = null
        while (System.currentTimeMillis() < end && dialog == null) {
            shadowOf(Looper.getMainLooper()).idle()
            dialog = (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog?)?.takeIf { it.isShowing }
            Thread.sleep(10)
        }
        if (dialog != null) {
            println("Dialog: " + shadowOf(dialog).title + "\n" + shadowOf(dialog).message)
            val cancel = System.getProperty("answer") == "cancel"
            dialog.getButton(if (cancel) AlertDialog.BUTTON_NEGATIVE else AlertDialog.BUTTON_POSITIVE).performClick()
            println(if (cancel) "Answered: cancel" else "Answered: confirm")
        } else {
            println("No install dialog")
        }
        shadowOf(Looper.getMainLooper()).idle()
        println("Queued: " + activity.installState.flashList)
    }
}
