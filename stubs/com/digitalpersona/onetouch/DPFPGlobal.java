/*
 * Stand-in for a fingerprint reader SDK (a device) that no registry serves. Written here from
 * what this project calls; the README names it. See DPFPGlobal for how the stand-in reader works.
 */
package com.digitalpersona.onetouch;

import com.digitalpersona.onetouch.capture.DPFPCapture;
import com.digitalpersona.onetouch.processing.DPFPEnrollment;
import com.digitalpersona.onetouch.processing.DPFPFeatureExtraction;
import com.digitalpersona.onetouch.verification.DPFPVerification;

import java.awt.Image;
import java.awt.image.BufferedImage;

/**
 * The stand-in reader takes each touch from an image file in the folder named by the system
 * property "huellas.carpeta" (default: the folder "huellas" under the working directory), one
 * sample per file. Features are a 16x16 light/dark pattern of the image; enrollment takes four
 * samples; a sample matches a template when its pattern is close to one of the template's.
 */
public final class DPFPGlobal {

    private static final Fabrica FABRICA = new Fabrica();

    public static final class Fabrica {

        public DPFPCapture createCapture() {
            return new DPFPCapture();
        }

        public DPFPEnrollment createEnrollment() {
            return new DPFPEnrollment();
        }

        public DPFPVerification createVerification() {
            return new DPFPVerification();
        }

        public DPFPFeatureExtraction createFeatureExtraction() {
            return new DPFPFeatureExtraction();
        }

        public Image createImage(DPFPSample sample) {
            BufferedImage imagen = sample == null ? null : sample.getImagen();
            return imagen != null ? imagen : new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
        }

        public DPFPTemplate createTemplate(byte[] datos) {
            return new DPFPTemplate(datos);
        }
    }

    public static Fabrica getCaptureFactory() {
        return FABRICA;
    }

    public static Fabrica getEnrollmentFactory() {
        return FABRICA;
    }

    public static Fabrica getVerificationFactory() {
        return FABRICA;
    }

    public static Fabrica getFeatureExtractionFactory() {
        return FABRICA;
    }

    public static Fabrica getSampleConversionFactory() {
        return FABRICA;
    }

    public static Fabrica getTemplateFactory() {
        return FABRICA;
    }
}
