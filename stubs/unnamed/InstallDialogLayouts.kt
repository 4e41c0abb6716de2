// Stand-in for the install dialog's two layouts: the Compose renderer is not served, so instead of drawing they
// record what they would show (style, options, actions) for the host to read and press.
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect

object InstallDialogLayouts {
    @Volatile
    var shown: Triple<UiStyle, InstallDialogState, InstallDialogActions>? = null
}

@Composable
fun InstallDialogPrimaryLayout(state: InstallDialogState, actions: InstallDialogActions) {
    SideEffect { InstallDialogLayouts.shown = Triple(UiStyle.Primary, state, actions) }
}

@Composable
fun InstallDialogSecondaryLayout(state: InstallDialogState, actions: InstallDialogActions) {
    SideEffect { InstallDialogLayouts.shown = Triple(UiStyle.Secondary, state, actions) }
}
