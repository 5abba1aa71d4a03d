/*
 * Stand-in for a fingerprint reader SDK (a device) that no registry serves. Written here from
 * what this project calls; the README names it. See DPFPGlobal for how the stand-in reader works.
 */
package com.digitalpersona.onetouch.verification;

public class DPFPVerificationResult {

    private final boolean verificado;

    public DPFPVerificationResult(boolean verificado) {
        this.verificado = verificado;
    }

    public boolean isVerified() {
        return verificado;
    }
}
