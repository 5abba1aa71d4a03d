/*
 * Stand-in for a fingerprint reader SDK (a device) that no registry serves. Written here from
 * what this project calls; the README names it. See DPFPGlobal for how the stand-in reader works.
 */
package com.digitalpersona.onetouch.processing;

import com.digitalpersona.onetouch.DPFPFeatureSet;
import com.digitalpersona.onetouch.DPFPTemplate;
import com.digitalpersona.onetouch.verification.DPFPVerification;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Takes four samples; they make a template when each is close to the first, else it fails. */
public class DPFPEnrollment {

    public enum TemplateStatus {
        TEMPLATE_STATUS_UNKNOWN, TEMPLATE_STATUS_INSUFFICIENT, TEMPLATE_STATUS_FAILED, TEMPLATE_STATUS_READY
    }

    public static final int MUESTRAS = 4;
    private final List<DPFPFeatureSet> muestras = new ArrayList<>();

    public int getFeaturesNeeded() {
        return Math.max(0, MUESTRAS - muestras.size());
    }

    public void addFeatures(DPFPFeatureSet features) throws DPFPImageQualityException {
        if (features == null) {
            throw new DPFPImageQualityException("Muestra vacia");
        }
        if (muestras.size() < MUESTRAS) {
            muestras.add(features);
        }
    }

    public TemplateStatus getTemplateStatus() {
        if (muestras.isEmpty()) {
            return TemplateStatus.TEMPLATE_STATUS_UNKNOWN;
        }
        if (muestras.size() < MUESTRAS) {
            return TemplateStatus.TEMPLATE_STATUS_INSUFFICIENT;
        }
        byte[] primera = muestras.get(0).getPatron();
        for (DPFPFeatureSet m : muestras) {
            if (m.distancia(primera, 0) > DPFPVerification.UMBRAL) {
                return TemplateStatus.TEMPLATE_STATUS_FAILED;
            }
        }
        return TemplateStatus.TEMPLATE_STATUS_READY;
    }

    /** The template of a READY enrollment, else null. */
    public DPFPTemplate getTemplate() {
        if (getTemplateStatus() != TemplateStatus.TEMPLATE_STATUS_READY) {
            return null;
        }
        ByteArrayOutputStream datos = new ByteArrayOutputStream();
        for (DPFPFeatureSet m : muestras) {
            datos.writeBytes(m.getPatron());
        }
        return new DPFPTemplate(datos.toByteArray());
    }

    public void clear() {
        muestras.clear();
    }
}
