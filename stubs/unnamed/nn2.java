// Stand-in for Compose's PlatformSpanStyle, the span part of PlatformTextStyle.
package unnamed;

public class nn2 {
}
