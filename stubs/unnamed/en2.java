// Stand-in for Compose's PlatformParagraphStyle, the paragraph part of PlatformTextStyle.
package unnamed;

public class en2 {
}
