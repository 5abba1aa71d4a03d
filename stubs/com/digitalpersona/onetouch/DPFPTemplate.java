/*
 * Stand-in for a fingerprint reader SDK (a device) that no registry serves. Written here from
 * what this project calls; the README names it. See DPFPGlobal for how the stand-in reader works.
 */
package com.digitalpersona.onetouch;

/** The enrolled patterns, one after another; any bytes are taken back as they are. */
public class DPFPTemplate {

    private final byte[] datos;

    public DPFPTemplate(byte[] datos) {
        this.datos = datos == null ? new byte[0] : datos.clone();
    }

    public byte[] serialize() {
        return datos.clone();
    }
}
