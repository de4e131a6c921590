package unnamed;

/**
 * One step that transforms a block; the bit-sliced rounds implement it and work on their
 * CipherState words.
 */
interface BlockTransform {
    /**
     * The result goes into output, an array the caller supplies.
     */
    void transform(byte[] input, byte[] output);
}
