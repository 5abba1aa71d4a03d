/*
 * Stand-in for a fingerprint reader SDK (a device) that no registry serves. Written here from
 * what this project calls; the README names it. See DPFPGlobal for how the stand-in reader works.
 */
package com.digitalpersona.onetouch;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/** One touch: the bytes of one image file from the reader's folder. */
public class DPFPSample {

    private final byte[] datos;

    public DPFPSample(byte[] datos) {
        this.datos = datos;
    }

    /** The decoded image, or null when the bytes are not an image. */
    public BufferedImage getImagen() {
        try {
            return ImageIO.read(new ByteArrayInputStream(datos));
        } catch (IOException e) {
            return null;
        }
    }
}
