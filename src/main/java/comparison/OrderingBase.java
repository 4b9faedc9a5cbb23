/*
 * Package-private link that passes NullSafeComparison's static helper down to OrderingLevel.
 */
package comparison;

abstract class OrderingBase extends NullSafeComparison{

}
