/*
 * Package-private link between OrderingBase and the public Ordering class, adding no members.
 */
package comparison;

abstract class OrderingLevel extends OrderingBase {

}
