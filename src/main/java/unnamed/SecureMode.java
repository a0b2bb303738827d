/*
 * Lists three constants, Inherit, SecureOn and SecureOff, for choosing a secure mode.
 */
package unnamed;

public enum SecureMode {
    Inherit,
    SecureOn,
    SecureOff
}
