/*
 * Stand-in for a fingerprint reader SDK (a device) that no registry serves. Written here from
 * what this project calls; the README names it. See DPFPGlobal for how the stand-in reader works.
 */
package com.digitalpersona.onetouch;

/** The light/dark pattern of one sample, one bit per cell of a 16x16 grid. */
public class DPFPFeatureSet {

    public static final int BYTES = 32;
    private final byte[] patron;

    public DPFPFeatureSet(byte[] patron) {
        this.patron = patron;
    }

    public byte[] getPatron() {
        return patron.clone();
    }

    /** Number of cells that differ from the pattern at offset desde of otro. */
    public int distancia(byte[] otro, int desde) {
        int d = 0;
        for (int i = 0; i < BYTES; i++) {
            d += Integer.bitCount((patron[i] ^ otro[desde + i]) & 0xFF);
        }
        return d;
    }
}
