/*
 * Public entry type that exposes the static null-first comparison inherited through the
 * package-private chain.
 */
package comparison;

public abstract class Ordering extends OrderingLevel {
}
