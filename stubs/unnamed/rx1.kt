// Stand-in for Compose's Measurable (measure is j); Kotlin, as the served measure takes a value class Java cannot name.
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints

class rx1(val measurable: Measurable) {
    fun j(constraints: Long): om2 = om2(measurable.measure(Constraints(constraints)))
}
