/*
 * Stand-in for Kotlin's three-argument function type, as composable blocks take it: (receiver,
 * composer, change flags).
 */
package unnamed;

public interface ModifierSource {
    Object invoke(Object receiver, Object composer, Object flags);
}
