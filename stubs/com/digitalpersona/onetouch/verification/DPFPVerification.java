/*
 * Stand-in for a fingerprint reader SDK (a device) that no registry serves. Written here from
 * what this project calls; the README names it. See DPFPGlobal for how the stand-in reader works.
 */
package com.digitalpersona.onetouch.verification;

import com.digitalpersona.onetouch.DPFPFeatureSet;
import com.digitalpersona.onetouch.DPFPTemplate;

public class DPFPVerification {

    /** Most cells (of 256) that may differ for two patterns to be the same finger. */
    public static final int UMBRAL = 25;

    /** Verified when the sample is close to one of the template's patterns. */
    public DPFPVerificationResult verify(DPFPFeatureSet features, DPFPTemplate template) {
        if (features == null || template == null) {
            return new DPFPVerificationResult(false);
        }
        byte[] datos = template.serialize();
        for (int i = 0; i + DPFPFeatureSet.BYTES <= datos.length; i += DPFPFeatureSet.BYTES) {
            if (features.distancia(datos, i) <= UMBRAL) {
                return new DPFPVerificationResult(true);
            }
        }
        return new DPFPVerificationResult(false);
    }
}
