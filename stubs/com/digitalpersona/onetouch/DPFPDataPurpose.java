/*
 * Stand-in for a fingerprint reader SDK (a device) that no registry serves. Written here from
 * what this project calls; the README names it. See DPFPGlobal for how the stand-in reader works.
 */
package com.digitalpersona.onetouch;

public enum DPFPDataPurpose {
    DATA_PURPOSE_ENROLLMENT, DATA_PURPOSE_VERIFICATION
}
