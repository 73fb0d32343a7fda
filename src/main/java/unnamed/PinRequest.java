/*
 * What the lock settings ask of the PIN dialog. BiometricGate.stateFlow holds the pending request,
 * or null when there is none.
 */
package unnamed;

public enum PinRequest {
   CHANGE
}
