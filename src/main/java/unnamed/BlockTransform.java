package unnamed;

/**
 * One step of the bitsliced network: it rewrites the CipherState its implementation holds.
 */
interface BlockTransform {
    /**
     * Calls that share one CipherState must not overlap, since each rewrites it.
     */
    void transform(byte[] in, byte[] out);
}
