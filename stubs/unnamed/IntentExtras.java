package unnamed;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

/** Stand-in for androidx.core's IntentCompat: the typed stream extras of API 33 and later. */
public final class IntentExtras {
    private IntentExtras() {
    }

    public static ArrayList<Uri> streamList(Intent intent) {
        return intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class);
    }

    public static Object streamUri(Intent intent) {
        return intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
    }
}
