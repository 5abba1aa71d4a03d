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

    private final BufferedImage imagen;

    public DPFPSample(byte[] datos) {
        BufferedImage leida;
        try {
            leida = ImageIO.read(new ByteArrayInputStream(datos));
        } catch (IOException e) {
            leida = null;
        }
        this.imagen = leida;
    }

    /** The decoded image, or null when the bytes are not an image. */
    public BufferedImage getImagen() {
        return imagen;
    }
}
