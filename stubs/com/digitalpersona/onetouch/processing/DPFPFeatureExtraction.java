/*
 * Stand-in for a fingerprint reader SDK (a device) that no registry serves. Written here from
 * what this project calls; the README names it. See DPFPGlobal for how the stand-in reader works.
 */
package com.digitalpersona.onetouch.processing;

import com.digitalpersona.onetouch.DPFPDataPurpose;
import com.digitalpersona.onetouch.DPFPFeatureSet;
import com.digitalpersona.onetouch.DPFPSample;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

public class DPFPFeatureExtraction {

    private static final int LADO = 16;

    /** Scales the image to 16x16 grey cells; a cell darker than the mean is a set bit. */
    public DPFPFeatureSet createFeatureSet(DPFPSample sample, DPFPDataPurpose purpose) throws DPFPImageQualityException {
        BufferedImage imagen = sample == null ? null : sample.getImagen();
        if (imagen == null) {
            throw new DPFPImageQualityException("La muestra no es una imagen");
        }
        BufferedImage gris = new BufferedImage(LADO, LADO, BufferedImage.TYPE_BYTE_GRAY);
        Graphics2D g = gris.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(imagen, 0, 0, LADO, LADO, null);
        g.dispose();
        int[] valores = gris.getRaster().getPixels(0, 0, LADO, LADO, (int[]) null);
        long suma = 0;
        for (int v : valores) {
            suma += v;
        }
        double media = (double) suma / valores.length;
        byte[] patron = new byte[DPFPFeatureSet.BYTES];
        for (int i = 0; i < valores.length; i++) {
            if (valores[i] < media) {
                patron[i / 8] |= 1 << (i % 8);
            }
        }
        return new DPFPFeatureSet(patron);
    }
}
