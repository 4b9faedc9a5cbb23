// Stand-in for the Google Mobile Ads SDK's reward item (not served here).
package k1;

public interface b_2 {
}
